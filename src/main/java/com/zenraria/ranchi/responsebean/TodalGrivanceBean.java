/*
 * Holds two totals from the keys Totalgrievance and TotalClose, kept as Strings rather than ints.
 * A caller doing arithmetic must parse them itself and handle text that is null or not a number.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodalGrivanceBean implements Serializable {
    @SerializedName("Totalgrievance")
    private String Totalgrievance;
    @SerializedName("TotalClose")
    private String TotalClose;

    public String getTotalgrievance() {
        return Totalgrievance;
    }

    public void setTotalgrievance(String totalgrievance) {
        Totalgrievance = totalgrievance;
    }

    public String getTotalClose() {
        return TotalClose;
    }

    public void setTotalClose(String totalClose) {
        TotalClose = totalClose;
    }
}
