/*
 * One chat message as Gson reads it: sender and receiver ids as ints, and the message text and its
 * time as strings, exposed through getters only.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBean implements Serializable {

    @SerializedName("sender_id")
    private int sender_id;

    @SerializedName("reciever_id")
    private int reciever_id;

    @SerializedName("message")
    private String message;

    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    @SerializedName("time")
    private String time;

    public int getSender_id() {
        return sender_id;
    }

    public int getReciever_id() {
        return reciever_id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
