/*
 * Holds only the STATUS key of a reply as a String, which stays null when the key is missing.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendChatResponseBean implements Serializable {

    @SerializedName("STATUS")
    private String STATUS;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
