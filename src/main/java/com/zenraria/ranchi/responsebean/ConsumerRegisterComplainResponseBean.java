/*
 * Holds the answer to filing a complaint: the error code, a message and complain_id, the new
 * complaint's id, which fileComplaint in the tests reads through getComplain_id.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsumerRegisterComplainResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("complain_id")
    private String complain_id;

    public String getError() {
        return error;
    }

    public String getComplain_id() {
        return complain_id;
    }
}
