/*
 * Outgoing chat message with the sender and receiver ids as ints and the text, under "senderid",
 * "recieverid" and "message". An id that is never set goes out as 0.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class SendChatBean {

    @SerializedName("senderid")
    private int senderid;

    @SerializedName("recieverid")
    private int recieverid;

    @SerializedName("message")
    private String message;

    public void setSenderid(int senderid) {
        this.senderid = senderid;
    }

    public void setRecieverid(int recieverid) {
        this.recieverid = recieverid;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
