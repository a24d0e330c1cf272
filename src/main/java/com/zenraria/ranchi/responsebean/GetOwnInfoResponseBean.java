/*
 * Wraps a reply in two parts: the error key is kept as a String, and the data object is parsed
 * into an OwnInfoData. getOwnInfoData() returns null when the reply carries no data object.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOwnInfoResponseBean implements Serializable {

    @SerializedName("error")
    String error;

    @SerializedName("data")
    OwnInfoData ownInfoData;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public OwnInfoData getOwnInfoData() {
        return ownInfoData;
    }

    public void setOwnInfoData(OwnInfoData ownInfoData) {
        this.ownInfoData = ownInfoData;
    }
}
