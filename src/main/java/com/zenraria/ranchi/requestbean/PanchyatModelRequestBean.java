/*
 * Carries a single block_id string, which stays null until setBlock_id is called.
 */
package com.zenraria.ranchi.requestbean;

public class PanchyatModelRequestBean {

    String block_id;

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }
}
