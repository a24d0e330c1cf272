package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOwnInfoResponseBean implements Serializable {

    @SerializedName("error")
    String error;

    /**
     * Despite the field name, "data" binds to a single OwnInfoData object, and a JSON array under
     * that key fails to parse.
     */
    @SerializedName("data")
    OwnInfoData ownInfoDataList;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public OwnInfoData getOwnInfoDataList() {
        return ownInfoDataList;
    }

    public void setOwnInfoDataList(OwnInfoData ownInfoDataList) {
        this.ownInfoDataList = ownInfoDataList;
    }
}
