/*
 * Wraps a complaint list response: Gson puts the "data" array into complaintData as ComplaintBean
 * objects, with "error" and "msg" beside it as text.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsumerCompaintsresponseBean implements Serializable {
    /**
     * error is a String, so a JSON boolean arrives as "true" or "false" text; a missing "data" key
     * leaves the list null rather than empty.
     */
    @SerializedName("error")
    String error;
    @SerializedName("data")
    List<ComplaintBean> complaintData;
    @SerializedName("msg")
    String msg;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<ComplaintBean> getComplaintData() {
        return complaintData;
    }

    public void setComplaintData(List<ComplaintBean> complaintData) {
        this.complaintData = complaintData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
