/*
 * Holds a scheme-list answer that Gson fills from the JSON keys error, msg and data, where data
 * becomes a list of SchemeData read through getData.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllConsumerSchemeResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<SchemeData> data;

    public String getError() {
        return error;
    }

    public List<SchemeData> getData() {
        return data;
    }
}
