/*
 * Holds a citizen's sign-up answer: error and msg, then id, name, mobile, users_gender and dob,
 * all as strings. The same object serves as the citizen session: the tests store it with
 * UserPreference.setPreferenceConsumer and read its id back through getConsumerPreference. Every
 * profile field has a setter, while error and msg only have getters.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSignUpResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("users_gender")
    private String users_gender;

    @SerializedName("dob")
    private String dob;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsers_gender() {
        return users_gender;
    }

    public void setUsers_gender(String users_gender) {
        this.users_gender = users_gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
