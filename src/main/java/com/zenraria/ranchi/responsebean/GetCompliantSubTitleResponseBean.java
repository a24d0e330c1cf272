/*
 * Holds a subtitle-list answer: Gson fills error and msg, and the JSON key data fills
 * compliantSubTitles, a list of CompliantSubTitle read through its getter.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCompliantSubTitleResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<CompliantSubTitle> compliantSubTitles;

    public String getError() {
        return error;
    }

    public List<CompliantSubTitle> getCompliantSubTitles() {
        return compliantSubTitles;
    }
}
