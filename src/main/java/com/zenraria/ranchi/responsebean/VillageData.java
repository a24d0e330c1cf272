/*
 * Holds one village row from the list in VillageModelResponseBean as six Strings with no
 * @SerializedName. Under Gson's default naming each field reads the key spelled exactly like it.
 * Besides the row's own id, code and name, it carries district, block and panchyat codes.
 */
package com.zenraria.ranchi.responsebean;

public class VillageData {

    String village_master_id;
    String village_master_district_code;
    String village_master_block_code;
    /**
     * Parent levels are held here as codes, while PanchyatData holds district and block as ids and
     * keeps its own code separately. Nothing here joins the two, and because these are Strings any
     * comparison is exact, so "05" does not equal "5".
     */
    String village_master_panchyat_code;
    String village_master_village_code;
    String village_master_name;

    public String getVillage_master_id() {
        return village_master_id;
    }

    public void setVillage_master_id(String village_master_id) {
        this.village_master_id = village_master_id;
    }

    public String getVillage_master_district_code() {
        return village_master_district_code;
    }

    public void setVillage_master_district_code(String village_master_district_code) {
        this.village_master_district_code = village_master_district_code;
    }

    public String getVillage_master_block_code() {
        return village_master_block_code;
    }

    public void setVillage_master_block_code(String village_master_block_code) {
        this.village_master_block_code = village_master_block_code;
    }

    public String getVillage_master_panchyat_code() {
        return village_master_panchyat_code;
    }

    public void setVillage_master_panchyat_code(String village_master_panchyat_code) {
        this.village_master_panchyat_code = village_master_panchyat_code;
    }

    public String getVillage_master_village_code() {
        return village_master_village_code;
    }

    public void setVillage_master_village_code(String village_master_village_code) {
        this.village_master_village_code = village_master_village_code;
    }

    public String getVillage_master_name() {
        return village_master_name;
    }

    public void setVillage_master_name(String village_master_name) {
        this.village_master_name = village_master_name;
    }
}
