/*
 * Holds one block record as four text values: its own id, code and name, plus the id of the
 * district it belongs to. The accessors only read and write the fields, with no checks, so any of
 * them may be null. With no annotations, a JSON mapper that matches by field name needs keys
 * spelled exactly as these fields.
 */
package com.zenraria.ranchi.responsebean;

public class Block {
    String block_master_code;
    String block_master_district_id;
    String block_master_id;
    String block_master_name;

    public String getBlock_master_id() {
        return block_master_id;
    }

    public void setBlock_master_id(String block_master_id) {
        this.block_master_id = block_master_id;
    }

    public String getBlock_master_district_id() {
        return block_master_district_id;
    }

    public void setBlock_master_district_id(String block_master_district_id) {
        this.block_master_district_id = block_master_district_id;
    }

    public String getBlock_master_code() {
        return block_master_code;
    }

    public void setBlock_master_code(String block_master_code) {
        this.block_master_code = block_master_code;
    }

    public String getBlock_master_name() {
        return block_master_name;
    }

    public void setBlock_master_name(String block_master_name) {
        this.block_master_name = block_master_name;
    }
}
