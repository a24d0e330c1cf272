/*
 * Holds one citizen profile as seventeen String fields, each with a getter and a setter, and is
 * the type that Gson fills from the data object of GetOwnInfoResponseBean. No field carries
 * @SerializedName, so under Gson's default naming each field binds to a JSON key spelled exactly
 * like it, underscores included. Renaming a field therefore changes which key it reads, and a key
 * absent from the reply leaves its field null.
 */
package com.zenraria.ranchi.responsebean;

public class OwnInfoData {

    /**
     * Every value is kept as text, ids and dates included, and nothing here converts or checks it.
     * Comparing ids therefore means comparing strings, where "07" and "7" differ.
     */
    String citizen_id;
    String citizen_name;
    String citizen_father_name;
    String citizen_gender;
    /**
     * citizen_dob and citizen_created_date hold the date text exactly as sent, with no format
     * enforced, so any date parsing falls to the code that reads them.
     */
    String citizen_dob;
    /**
     * These five fields name location levels that PanchyatData and VillageData also carry as ids
     * or codes. This class holds them as plain text and keeps no link to those rows.
     */
    String citizen_district_id;
    String citizen_location_type;
    String citizen_block;
    String citizen_panchyat;
    String citizen_village;
    /**
     * The two mobile fields are independent Strings, and either stays null when its key is absent.
     */
    String citizen_mobile;
    String citizen_mobile2;
    String citizen_password;
    String citizen_landmark;
    String citizen_android_device_id;
    String citizen_created_date;
    String citizen_status;


    /**
     * Each getter returns the stored reference as it is and each setter overwrites it, so a null
     * passes through both unchanged.
     */
    public String getCitizen_id() {
        return citizen_id;
    }

    public void setCitizen_id(String citizen_id) {
        this.citizen_id = citizen_id;
    }

    public String getCitizen_name() {
        return citizen_name;
    }

    public void setCitizen_name(String citizen_name) {
        this.citizen_name = citizen_name;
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

    public String getCitizen_location_type() {
        return citizen_location_type;
    }

    public void setCitizen_location_type(String citizen_location_type) {
        this.citizen_location_type = citizen_location_type;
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

    public String getCitizen_mobile() {
        return citizen_mobile;
    }

    public void setCitizen_mobile(String citizen_mobile) {
        this.citizen_mobile = citizen_mobile;
    }

    public String getCitizen_mobile2() {
        return citizen_mobile2;
    }

    public void setCitizen_mobile2(String citizen_mobile2) {
        this.citizen_mobile2 = citizen_mobile2;
    }

    public String getCitizen_password() {
        return citizen_password;
    }

    public void setCitizen_password(String citizen_password) {
        this.citizen_password = citizen_password;
    }

    public String getCitizen_landmark() {
        return citizen_landmark;
    }

    public void setCitizen_landmark(String citizen_landmark) {
        this.citizen_landmark = citizen_landmark;
    }

    public String getCitizen_android_device_id() {
        return citizen_android_device_id;
    }

    public void setCitizen_android_device_id(String citizen_android_device_id) {
        this.citizen_android_device_id = citizen_android_device_id;
    }

    public String getCitizen_created_date() {
        return citizen_created_date;
    }

    public void setCitizen_created_date(String citizen_created_date) {
        this.citizen_created_date = citizen_created_date;
    }

    public String getCitizen_status() {
        return citizen_status;
    }

    public void setCitizen_status(String citizen_status) {
        this.citizen_status = citizen_status;
    }
}
