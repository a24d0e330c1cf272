/*
 * Wraps a list reply. The error key is kept as a String and the data array is parsed into
 * PanchyatData rows in array order. A missing data key leaves the list null, while an empty array
 * gives an empty list.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PanchyatModelResponseBean implements Serializable {

    @SerializedName("error")
    String error;

    @SerializedName("data")
    List<PanchyatData> panchyatData;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<PanchyatData> getPanchyatData() {
        return panchyatData;
    }

    public void setPanchyatData(List<PanchyatData> panchyatData) {
        this.panchyatData = panchyatData;
    }
}
