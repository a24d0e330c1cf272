/*
 * Login request with the mobile number and password under those JSON keys; it has setters only and
 * no getters.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class LoginRequestBean {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("password")
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
