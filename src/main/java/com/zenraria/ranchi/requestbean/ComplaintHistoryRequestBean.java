/*
 * Request body carrying only a grievance id, sent under the JSON key "grievance_id".
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

public class ComplaintHistoryRequestBean {

    @SerializedName("grievance_id")
    private String grievance_id;

    public void setGrievance_id(String grievance_id) {
        this.grievance_id = grievance_id;
    }
}
