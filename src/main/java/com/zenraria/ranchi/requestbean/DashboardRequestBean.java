/*
 * Request body with one officer id, fixed in the constructor and sent under "officer_id".
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class DashboardRequestBean {

    @SerializedName("officer_id")
    private String officer_id;

    public DashboardRequestBean(String officer_id) {
        this.officer_id = officer_id;
    }
}
