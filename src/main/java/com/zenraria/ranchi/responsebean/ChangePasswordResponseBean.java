/*
 * Carries the reply to a password change: Gson fills Status from the JSON key "error" and msg from
 * "msg", so getStatus returns the server's error value, not a separate status key.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordResponseBean implements Serializable {

    @SerializedName("error")
    private String Status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
