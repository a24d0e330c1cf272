/*
 * Holds one action record for a complaint, read by Gson from keys pinned by @SerializedName. All
 * values are strings and the accessors only copy references, so a missing key yields null and no
 * value is parsed or validated.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one and
 * breaks deserializing older serialized copies.
 */
public class ComplaintHistoryBean implements Serializable {
    /**
     * The annotation keys equal the field names, so they change nothing today but keep parsing
     * fixed if a field is renamed.
     */
    @SerializedName("complain_actions_id")
    private String complain_actions_id;

    @SerializedName("complain_actions_complain_id")
    private String complain_actions_complain_id;

    @SerializedName("complain_actions_action")
    private String complain_actions_action;

    /**
     * The date stays as text; ordering a history by it needs parsing or a format that sorts
     * lexically.
     */
    @SerializedName("complain_actions_date")
    private String complain_actions_date;


    @SerializedName("complain_actions_officer_holder_id")
    private String complain_actions_officer_holder_id;

    @SerializedName("complain_actions_officer_name")
    private String complain_actions_officer_name;

    /**
     * The mobile value is text, so leading zeros or a plus sign are kept as received.
     */
    @SerializedName("complain_actions_mobile")
    private String complain_actions_mobile;

    @SerializedName("complain_actions_comment")
    private String complain_actions_comment;

    /**
     * The key "complain_actions_lable" must keep this exact spelling, because Gson matches the
     * annotation string, not the field name.
     */
    @SerializedName("complain_actions_lable")
    private String complain_actions_lable;

    /**
     * The two action fields are separate strings from separate keys; nothing here requires them to
     * differ or relates one to the other.
     */
    @SerializedName("complain_actions_action_prev")
    private String complain_actions_action_prev;

    public String getComplain_actions_id() {
        return complain_actions_id;
    }

    public void setComplain_actions_id(String complain_actions_id) {
        this.complain_actions_id = complain_actions_id;
    }

    public String getComplain_actions_complain_id() {
        return complain_actions_complain_id;
    }

    public void setComplain_actions_complain_id(String complain_actions_complain_id) {
        this.complain_actions_complain_id = complain_actions_complain_id;
    }

    public String getComplain_actions_action() {
        return complain_actions_action;
    }

    public void setComplain_actions_action(String complain_actions_action) {
        this.complain_actions_action = complain_actions_action;
    }

    public String getComplain_actions_date() {
        return complain_actions_date;
    }

    public void setComplain_actions_date(String complain_actions_date) {
        this.complain_actions_date = complain_actions_date;
    }

    public String getComplain_actions_officer_holder_id() {
        return complain_actions_officer_holder_id;
    }

    public void setComplain_actions_officer_holder_id(String complain_actions_officer_holder_id) {
        this.complain_actions_officer_holder_id = complain_actions_officer_holder_id;
    }

    public String getComplain_actions_officer_name() {
        return complain_actions_officer_name;
    }

    public void setComplain_actions_officer_name(String complain_actions_officer_name) {
        this.complain_actions_officer_name = complain_actions_officer_name;
    }

    public String getComplain_actions_mobile() {
        return complain_actions_mobile;
    }

    public void setComplain_actions_mobile(String complain_actions_mobile) {
        this.complain_actions_mobile = complain_actions_mobile;
    }

    public String getComplain_actions_comment() {
        return complain_actions_comment;
    }

    public void setComplain_actions_comment(String complain_actions_comment) {
        this.complain_actions_comment = complain_actions_comment;
    }

    public String getComplain_actions_lable() {
        return complain_actions_lable;
    }

    public void setComplain_actions_lable(String complain_actions_lable) {
        this.complain_actions_lable = complain_actions_lable;
    }

    public String getComplain_actions_action_prev() {
        return complain_actions_action_prev;
    }

    public void setComplain_actions_action_prev(String complain_actions_action_prev) {
        this.complain_actions_action_prev = complain_actions_action_prev;
    }
}
