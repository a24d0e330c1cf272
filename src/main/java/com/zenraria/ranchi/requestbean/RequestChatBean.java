/*
 * Chat request with the sender and receiver ids as ints under "senderid" and "recieverid". An int
 * cannot be null, so an id that is never set is sent as 0. This happens to the receiver in
 * OfficerListFragment's unread-count call.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class RequestChatBean {

    @SerializedName("senderid")
    private int senderid;

    @SerializedName("recieverid")
    private int recieverid;

    public void setSenderid(int senderid) {
        this.senderid = senderid;
    }

    public void setRecieverid(int recieverid) {
        this.recieverid = recieverid;
    }
}
