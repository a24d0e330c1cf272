/*
 * Request body for a password change holding the user id, the new password and the old password
 * under the JSON keys given by @SerializedName. It has only setters, so values are filled before
 * the call and never read back here.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestBean {

    @SerializedName("userid")
    private String userid;

    @SerializedName("password")
    private String password;

    @SerializedName("oldpassword")
    private String oldpassword;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }
}
