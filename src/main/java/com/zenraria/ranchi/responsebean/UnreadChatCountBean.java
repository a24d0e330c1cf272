/*
 * Pairs an unread count with the sender_id it belongs to, both as ints. Absent keys read as 0, so
 * a sender_id of 0 can also mean that the key was missing.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnreadChatCountBean implements Serializable {

    @SerializedName("count")
    private int count;
    @SerializedName("sender_id")
    private int sender_id;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }
}
