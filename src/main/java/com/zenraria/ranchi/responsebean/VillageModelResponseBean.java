/*
 * Has the same shape as PanchyatModelResponseBean but holds VillageData rows. The error key stays
 * a String, the data array becomes a list in reply order, and a missing data key leaves
 * getVillagedata() returning null.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VillageModelResponseBean implements Serializable {

    @SerializedName("error")
    String error;

    @SerializedName("data")
    List<VillageData> villagedata;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<VillageData> getVillagedata() {
        return villagedata;
    }

    public void setVillagedata(List<VillageData> villagedata) {
        this.villagedata = villagedata;
    }
}
