/*
 * Holds one panchyat row from the list in PanchyatModelResponseBean. Each String field is bound to
 * an explicit JSON key that matches its own name. Besides the row's own id, code and name, it
 * carries a district id and a block id, and any field whose key is missing stays null.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PanchyatData implements Serializable {
    /**
     * The id and the code are separate fields, and nothing here ties one to the other. VillageData
     * refers to its panchyat by a code, not by an id.
     */
    @SerializedName("panchyat_master_id")
    String panchyat_master_id;
    @SerializedName("panchyat_master_district_id")
    String panchyat_master_district_id;
    @SerializedName("panchyat_master_block_id")
    String panchyat_master_block_id;
    @SerializedName("panchyat_master_code")
    String panchyat_master_code;
    @SerializedName("panchyat_master_name")
    String panchyat_master_name;

    public String getPanchyat_master_id() {
        return panchyat_master_id;
    }

    public void setPanchyat_master_id(String panchyat_master_id) {
        this.panchyat_master_id = panchyat_master_id;
    }

    public String getPanchyat_master_district_id() {
        return panchyat_master_district_id;
    }

    public void setPanchyat_master_district_id(String panchyat_master_district_id) {
        this.panchyat_master_district_id = panchyat_master_district_id;
    }

    public String getPanchyat_master_block_id() {
        return panchyat_master_block_id;
    }

    public void setPanchyat_master_block_id(String panchyat_master_block_id) {
        this.panchyat_master_block_id = panchyat_master_block_id;
    }

    public String getPanchyat_master_code() {
        return panchyat_master_code;
    }

    public void setPanchyat_master_code(String panchyat_master_code) {
        this.panchyat_master_code = panchyat_master_code;
    }

    public String getPanchyat_master_name() {
        return panchyat_master_name;
    }

    public void setPanchyat_master_name(String panchyat_master_name) {
        this.panchyat_master_name = panchyat_master_name;
    }

}
