/*
 * Response wrapper for the district list, with an error flag, a message and the districts. The
 * districts are read from the JSON key "data" into district_data. It is Serializable, so it can be
 * stored in a Bundle.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DistrictModelResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<District> district_data;

    public String getError() {
        return error;
    }

    public List<District> getDistrict_data() {
        return district_data;
    }

    public void setDistrict_data(List<District> district_data) {
        this.district_data = district_data;
    }
}
