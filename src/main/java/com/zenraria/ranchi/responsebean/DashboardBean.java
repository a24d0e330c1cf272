/*
 * Holds four integer counts that Gson reads from JSON. The total_pending and total_resolve keys
 * land in the fields named lambit and nirakrit, so those two Java names differ from their keys,
 * and a key missing from the reply leaves its count at 0.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts arrive under the total_* keys.
 */
public class DashboardBean implements Serializable {
    @SerializedName("total_open")
    private int open;
    @SerializedName("total_pending")
    private int lambit;
    @SerializedName("total_resolve")
    private int nirakrit;
    @SerializedName("total_close")
    private int close;

    /**
     * Arguments run in the order open, lambit, nirakrit, close, so new DashboardBean(5, 2, 1, 3)
     * makes getLambit() return 2 and getNirakrit() return 1.
     */
    public DashboardBean(int open, int lambit, int nirakrit, int close) {
        this.open = open;
        this.lambit = lambit;
        this.nirakrit = nirakrit;
        this.close = close;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLambit() {
        return lambit;
    }

    public void setLambit(int lambit) {
        this.lambit = lambit;
    }

    public int getNirakrit() {
        return nirakrit;
    }

    public void setNirakrit(int nirakrit) {
        this.nirakrit = nirakrit;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }


}
