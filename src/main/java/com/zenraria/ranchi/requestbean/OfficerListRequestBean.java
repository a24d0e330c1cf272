/*
 * Request body holding only a user id under "userid"; OfficerListFragment fills it from the stored
 * preference.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class OfficerListRequestBean {

    @SerializedName("userid")
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
