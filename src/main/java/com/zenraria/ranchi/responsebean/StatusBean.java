/*
 * Keeps the Status key, with a capital S, as a String. A reply that spells the key status leaves
 * the field null.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusBean implements Serializable {

    @SerializedName("Status")
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
