/*
 * Holds four integer counts read from the JSON keys open, wip, partialclose and close. Unlike
 * DashboardBean, which reads total_* keys into fields with other names, each field here has the
 * same name as its key, and a key absent from the reply leaves its count at 0.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportBean implements Serializable {
    @SerializedName("open")
    private int open;
    @SerializedName("wip")
    private int wip;
    @SerializedName("partialclose")
    private int partialclose;
    @SerializedName("close")
    private int close;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getWip() {
        return wip;
    }

    public void setWip(int wip) {
        this.wip = wip;
    }

    public int getPartialclose() {
        return partialclose;
    }

    public void setPartialclose(int partialclose) {
        this.partialclose = partialclose;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

}
