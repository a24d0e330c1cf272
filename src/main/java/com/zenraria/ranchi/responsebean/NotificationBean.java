/*
 * Holds one message record. The gid key arrives as a JSON number in an int and reads 0 when
 * missing. The msgdata and timestamp keys stay as raw Strings, so any parsing or formatting of the
 * time is left to the caller.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationBean implements Serializable {

    @SerializedName("gid")
    private int gid;
    @SerializedName("msgdata")
    private String msgdata;
    @SerializedName("timestamp")
    private String timestamp;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getMsgdata() {
        return msgdata;
    }

    public void setMsgdata(String msgdata) {
        this.msgdata = msgdata;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


}
