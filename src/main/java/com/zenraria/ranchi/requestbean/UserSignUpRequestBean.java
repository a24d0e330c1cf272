/*
 * Bundles a citizen's registration details, from name, mobile and password through personal data
 * and district-to-village location, plus an android_id, into one bean with no-arg construction and
 * setters. It has no @SerializedName annotations, so any key a serializer writes comes from the
 * field names unless its naming policy changes them. All eleven fields are Strings and stay null
 * until set.
 */
package com.zenraria.ranchi.requestbean;

public class UserSignUpRequestBean {

    /**
     * Field names mirror ConsumerRegisterComplainRequestBean's complaint_* fields under a citizen_
     * prefix, so the same person's details line up field by field.
     */
    String citizen_name;
    String citizen_mobile;
    /**
     * The password is held as an ordinary String with no processing in this class; the bean
     * carries whatever value the caller sets.
     */
    String citizen_password;
    String citizen_father_name;
    String citizen_gender;
    String citizen_dob;
    String citizen_district_id;
    String citizen_block;
    String citizen_panchyat;
    String citizen_village;
    /**
     * android_id is the only field with no counterpart in the complaint registration bean.
     */
    String android_id;


    public UserSignUpRequestBean() {
    }

    public String getCitizen_name() {
        return citizen_name;
    }

    public void setCitizen_name(String citizen_name) {
        this.citizen_name = citizen_name;
    }

    public String getCitizen_mobile() {
        return citizen_mobile;
    }

    public void setCitizen_mobile(String citizen_mobile) {
        this.citizen_mobile = citizen_mobile;
    }

    public String getCitizen_password() {
        return citizen_password;
    }

    public void setCitizen_password(String citizen_password) {
        this.citizen_password = citizen_password;
    }

    public String getCitizen_father_name() {
        return citizen_father_name;
    }

    public void setCitizen_father_name(String citizen_father_name) {
        this.citizen_father_name = citizen_father_name;
    }

    public String getCitizen_gender() {
        return citizen_gender;
    }

    public void setCitizen_gender(String citizen_gender) {
        this.citizen_gender = citizen_gender;
    }

    public String getCitizen_dob() {
        return citizen_dob;
    }

    public void setCitizen_dob(String citizen_dob) {
        this.citizen_dob = citizen_dob;
    }

    public String getCitizen_district_id() {
        return citizen_district_id;
    }

    public void setCitizen_district_id(String citizen_district_id) {
        this.citizen_district_id = citizen_district_id;
    }

    public String getCitizen_block() {
        return citizen_block;
    }

    public void setCitizen_block(String citizen_block) {
        this.citizen_block = citizen_block;
    }

    public String getCitizen_panchyat() {
        return citizen_panchyat;
    }

    public void setCitizen_panchyat(String citizen_panchyat) {
        this.citizen_panchyat = citizen_panchyat;
    }

    public String getCitizen_village() {
        return citizen_village;
    }

    public void setCitizen_village(String citizen_village) {
        this.citizen_village = citizen_village;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }
}
