/*
 * Carries an officer id, a complaint type and a page number for a Gson-serialized request, with
 * Java names that differ from the JSON keys.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComplaintRequestBean implements Serializable {
    /**
     * Gson writes this field under officer_id, so renaming the Java field leaves the JSON key
     * unchanged.
     */
    @SerializedName("officer_id")
    private String userid;

    @SerializedName("complain_type")
    private String gtype;

    /**
     * As an int, an unset page is sent as 0 rather than left out.
     */
    @SerializedName("page_no")
    private int page_no;

    public ComplaintRequestBean() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }
}
