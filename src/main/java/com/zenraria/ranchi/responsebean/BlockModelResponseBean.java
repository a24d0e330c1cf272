/*
 * Holds a block-list answer that Gson fills from the keys error, msg and data; setData lets a
 * caller replace the parsed list of Block after parsing.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BlockModelResponseBean implements Serializable {

    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<Block> data;

    public String getError() {
        return error;
    }

    public List<Block> getData() {
        return data;
    }

    public void setData(List<Block> data) {
        this.data = data;
    }
}
