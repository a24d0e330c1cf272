/*
 * Carries a single district_id string, which stays null until setDistrict_id is called.
 */
package com.zenraria.ranchi.requestbean;

public class BlockModelRequestBean {

    String district_id;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }
}
