/*
 * One district read from JSON, with id, code and name all kept as strings under their snake_case
 * keys. The getters and setters are plain field access with no checks. A key missing from the JSON
 * leaves its field null.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class District {

    @SerializedName("district_id")
    private String district_id;

    @SerializedName("district_code")
    private String district_code;

    @SerializedName("district_name")
    private String district_name;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
