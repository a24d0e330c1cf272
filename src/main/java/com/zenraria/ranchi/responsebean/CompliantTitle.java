/*
 * Holds one complaint title option as three strings (an id, a scheme id and the text), named as in
 * ComplaintBean's title group; the accessors only store and return references, so unset fields are
 * null.
 */
package com.zenraria.ranchi.responsebean;

public class CompliantTitle {
    String complaint_title_id;
    String complaint_title_scheme_id;
    String complaint_title_text;

    public String getComplaint_title_id() {
        return complaint_title_id;
    }

    public void setComplaint_title_id(String complaint_title_id) {
        this.complaint_title_id = complaint_title_id;
    }

    public String getComplaint_title_scheme_id() {
        return complaint_title_scheme_id;
    }

    public void setComplaint_title_scheme_id(String complaint_title_scheme_id) {
        this.complaint_title_scheme_id = complaint_title_scheme_id;
    }

    public String getComplaint_title_text() {
        return complaint_title_text;
    }

    public void setComplaint_title_text(String complaint_title_text) {
        this.complaint_title_text = complaint_title_text;
    }
}
