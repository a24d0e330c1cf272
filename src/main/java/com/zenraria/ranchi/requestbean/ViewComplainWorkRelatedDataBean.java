/*
 * Serializable holder for work details: work name, work code, bill number and fto, all strings
 * with plain getters and setters. With no @SerializedName, Gson would use these field names as the
 * JSON keys. The explicit empty constructor keeps a no-argument way to create it.
 */
package com.zenraria.ranchi.requestbean;

import java.io.Serializable;

public class ViewComplainWorkRelatedDataBean implements Serializable {
    String work_name;
    String work_code;
    String bill_number;
    String fto;

    public ViewComplainWorkRelatedDataBean() {
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getFto() {
        return fto;
    }

    public void setFto(String fto) {
        this.fto = fto;
    }
}
