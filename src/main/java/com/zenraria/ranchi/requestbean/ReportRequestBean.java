/*
 * Report filter holding the user, department, date range and status, with getters and setters for
 * each. It is Serializable because it travels whole through a Bundle;
 * WorkInProgress1ComplaintListFragment reads it with getSerializable under "reportRequestBean".
 * The dates are plain strings, so their format is whatever the caller sets.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportRequestBean implements Serializable {

    @SerializedName("userid")
    private String userid;

    @SerializedName("departmentid")
    private String departmentid;

    @SerializedName("fromdate")
    private String fromdate;

    @SerializedName("todate")
    private String todate;

    /**
     * Not copied into the WorkInProgressReportBean that WorkInProgress1ComplaintListFragment
     * builds from this bean.
     */
    @SerializedName("status")
    private String status;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
