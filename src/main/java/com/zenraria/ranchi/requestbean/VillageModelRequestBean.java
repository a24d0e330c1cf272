/*
 * Carries a single panchyat_id string, which stays null until setPanchyat_id is called.
 */
package com.zenraria.ranchi.requestbean;

public class VillageModelRequestBean {

    String panchyat_id;

    public String getPanchyat_id() {
        return panchyat_id;
    }

    public void setPanchyat_id(String panchyat_id) {
        this.panchyat_id = panchyat_id;
    }
}
