/*
 * Holds a title-list answer: Gson fills error and msg, and the JSON key data fills
 * compliantTitles, a list of CompliantTitle read through its getter.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCompliantTitleResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<CompliantTitle> compliantTitles;

    public String getError() {
        return error;
    }

    public List<CompliantTitle> getCompliantTitles() {
        return compliantTitles;
    }
}
