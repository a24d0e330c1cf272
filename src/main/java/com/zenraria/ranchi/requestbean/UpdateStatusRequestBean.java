/*
 * Packages a status change for one complaint, with an officer id, status, sub-status and comment,
 * as a Gson-serializable bean.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every Java name here differs from its wire key: userid→officer_id, grievance_id→complain_id,
 * newstatus→status, substatus→sub_status, remark→comment.
 */
public class UpdateStatusRequestBean implements Serializable {
    /**
     * Callers use the Java accessor names while the JSON uses the annotated keys, so changing a
     * key means editing only the annotation, not the getters or setters.
     */
    @SerializedName("officer_id")
    private String userid;

    @SerializedName("complain_id")
    private String grievance_id;

    @SerializedName("status")
    private String newstatus;

    /**
     * substatus and remark travel under keys separate from status; leaving them unset keeps them
     * null.
     */
    @SerializedName("sub_status")
    private String substatus;

    @SerializedName("comment")
    private String remark;

    /**
     * Takes no arguments; every field starts null and is filled through the setters.
     */
    public UpdateStatusRequestBean() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGrievance_id() {
        return grievance_id;
    }

    public void setGrievance_id(String grievance_id) {
        this.grievance_id = grievance_id;
    }

    public String getNewstatus() {
        return newstatus;
    }

    public void setNewstatus(String newstatus) {
        this.newstatus = newstatus;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
