/*
 * Groups a citizen id, a complaint type and a page number, all given at construction; the setters
 * can change them afterwards.
 */
package com.zenraria.ranchi.requestbean;

public class ConsumerCompaintsrequestBean {

    String citizen_id;
    String complain_type;
    int page_no;

    /**
     * This is the only constructor, so the class has no no-arg constructor and a caller cannot
     * build one without choosing all three values, the page number included.
     */
    public ConsumerCompaintsrequestBean(String citizen_id, String complain_type, int page_no) {
        this.citizen_id = citizen_id;
        this.complain_type = complain_type;
        this.page_no = page_no;
    }

    public String getCitizen_id() {
        return citizen_id;
    }

    public void setCitizen_id(String citizen_id) {
        this.citizen_id = citizen_id;
    }

    public String getComplain_type() {
        return complain_type;
    }

    public void setComplain_type(String complain_type) {
        this.complain_type = complain_type;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }
}
