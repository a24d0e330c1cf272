/*
 * Request body holding only a user id, sent under the key "userid".
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class NotificationListRequestBean {

    @SerializedName("userid")
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
