/*
 * One officer as Gson reads it: id, name, usertype and mobile come from the JSON and only have
 * getters, while unread_count alone has a setter, so it can be changed after parsing.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficerBean implements Serializable {

    /**
     * An int here, unlike the String id that UserBean keeps.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("usertype")
    private String usertype;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Not sent by the server: the officer list fills it from the unread chat counts.
     */
    @SerializedName("unread_count")
    private int unread_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
