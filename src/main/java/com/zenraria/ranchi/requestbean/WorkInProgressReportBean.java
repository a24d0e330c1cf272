/*
 * Holds six String parameters for a report request, each serialized by Gson under a key identical
 * to its field name, including the uppercase D1 and D2.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkInProgressReportBean implements Serializable {

    @SerializedName("userid")
    private String userid;

    @SerializedName("schemeid")
    private String schemeid;

    @SerializedName("d_id")
    private String d_id;

    /**
     * The key is uppercase D1, matching the field; Gson keys are case-sensitive, so a lowercase d1
     * in the JSON would not map here.
     */
    @SerializedName("D1")
    private String D1;

    @SerializedName("D2")
    private String D2;
    @SerializedName("level")
    private String level;

    public WorkInProgressReportBean() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD1() {
        return D1;
    }

    /**
     * The parameter is lowercase d1 while the field is D1, so the assignment needs no this
     * qualifier; the same holds for setD2.
     */
    public void setD1(String d1) {
        D1 = d1;
    }

    public String getD2() {
        return D2;
    }

    public void setD2(String d2) {
        D2 = d2;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
