/*
 * Holds one subtitle option as four strings: its own id and text plus a scheme id and a title id,
 * using the same field names as ComplaintBean's subtitle group. With no annotations, Gson's
 * default naming needs the JSON keys to equal these names.
 */
package com.zenraria.ranchi.responsebean;

public class CompliantSubTitle {
    String complaint_subtitle_id;
    String complaint_subtitle_scheme_id;
    /**
     * The title id is stored as text and is not checked against any title here.
     */
    String complaint_subtitle_title_id;
    String complaint_subtitle_text;

    public String getComplaint_subtitle_id() {
        return complaint_subtitle_id;
    }

    public void setComplaint_subtitle_id(String complaint_subtitle_id) {
        this.complaint_subtitle_id = complaint_subtitle_id;
    }

    public String getComplaint_subtitle_scheme_id() {
        return complaint_subtitle_scheme_id;
    }

    public void setComplaint_subtitle_scheme_id(String complaint_subtitle_scheme_id) {
        this.complaint_subtitle_scheme_id = complaint_subtitle_scheme_id;
    }

    public String getComplaint_subtitle_title_id() {
        return complaint_subtitle_title_id;
    }

    public void setComplaint_subtitle_title_id(String complaint_subtitle_title_id) {
        this.complaint_subtitle_title_id = complaint_subtitle_title_id;
    }

    public String getComplaint_subtitle_text() {
        return complaint_subtitle_text;
    }

    public void setComplaint_subtitle_text(String complaint_subtitle_text) {
        this.complaint_subtitle_text = complaint_subtitle_text;
    }
}
