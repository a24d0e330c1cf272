/*
 * Holds one complaint as a flat set of text fields: the complaint's own values first, then scheme,
 * district, block, panchayat, village, title and subtitle values that arrive in the same record.
 * Gson fills it as an element of ConsumerCompaintsresponseBean's data list, and with no
 * @SerializedName here, Gson's default naming needs each JSON key to equal a field name exactly.
 * The getters and setters only pass references through, with no parsing, trimming or validation,
 * so a missing key leaves its field null and an empty string stays empty.
 */
package com.zenraria.ranchi.responsebean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or renaming a field changes that value, and copies serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class ComplaintBean implements Serializable {
    /**
     * The fields have package access, so other classes in this package can read and write them
     * without the accessors; logic added to a setter would not cover those direct writes.
     */
    String complaint_id;
    String complaint_scheme_id;
    String complaint_user_id;
    String complaint_user_name;
    String complaint_father_name;
    String complaint_gender;
    /**
     * The date of birth stays as received text; nothing here parses it, so sorting or age checks
     * must parse it first and handle null.
     */
    String complaint_dob;
    String complaint_district_id;
    String complaint_location_type;
    String complaint_block;
    String complaint_panchyat;
    String complaint_village;
    /**
     * Both phone numbers are text, so a leading zero or plus sign in the received string is kept;
     * neither is checked for length or format.
     */
    String complaint_mobile;
    String complaint_mobile2;
    String complaint_landmark;
    /**
     * complaint_title and complaint_title_id further down are separate fields read from separate
     * keys; nothing in this class keeps them consistent.
     */
    String complaint_title;
    /**
     * This one field also serves the subtitle group further down: a class can hold only one
     * complaint_subtitle_id, so the complaint's subtitle reference and CompliantSubTitle's id name
     * arrive under the same key and share this value.
     */
    String complaint_subtitle_id;
    String complaint_details;
    /**
     * The field name is spelled as it stands and, under default naming, must match the JSON key
     * character for character; changing its spelling would leave the field null.
     */
    String complaint_mnregs_job_card;
    String complaint_related_to;
    String complaint_source;
    String complaint_created_by;
    /**
     * The recorded time is kept as text; comparing two such strings orders them by time only when
     * the format is fixed-width and runs from the largest unit to the smallest.
     */
    String complaint_recorded_time;
    /**
     * The status is free text with no constants or enum here, so code that branches on it compares
     * raw strings and must allow for null.
     */
    String complaint_current_status;


    /**
     * The scheme values sit beside complaint_scheme_id; scheme_id and complaint_scheme_id are
     * filled independently from different keys and are not compared here.
     */
    String scheme_id;
    String schemes_name;
    /**
     * scheme_image holds only a string; no image is loaded or decoded by this class.
     */
    String scheme_image;
    String schemes_status;

    /**
     * district_id sits beside complaint_district_id with no link enforced between them, so either
     * can be null while the other is set.
     */
    String district_id;
    String district_code;
    String district_name;

    /**
     * These four fields use the same names as Block, so a Block can be filled by copying them one
     * by one; neither class has a conversion method.
     */
    String block_master_id;
    String block_master_district_id;
    String block_master_code;
    String block_master_name;

    /**
     * The panchayat values carry the ids of their district and block alongside their own id, code
     * and name.
     */
    String panchyat_master_id;
    String panchyat_master_district_id;
    String panchyat_master_block_id;
    String panchyat_master_code;
    String panchyat_master_name;

    /**
     * The village's parent references are named as code fields, whereas the panchayat's are named
     * as id fields; nothing here converts between codes and ids.
     */
    String village_master_id;
    String village_master_district_code;
    String village_master_block_code;
    String village_master_panchyat_code;
    String village_master_village_code;
    String village_master_name;


    /**
     * These three fields repeat CompliantTitle's field names, so a CompliantTitle can be built
     * from them by copying.
     */
    String complaint_title_id;
    String complaint_title_scheme_id;
    String complaint_title_text;

    /**
     * These fields repeat CompliantSubTitle's names except its id, which is the
     * complaint_subtitle_id declared above.
     */
    String complaint_subtitle_scheme_id;
    String complaint_subtitle_title_id;


    String complaint_subtitle_text;


    /**
     * Returns the stored reference as is; null means the key was absent or explicitly null in the
     * response, and no default is substituted.
     */
    public String getComplaint_id() {
        return complaint_id;
    }

    /**
     * Stores the given value unchanged, including null or an empty string; there is no uniqueness
     * or format check.
     */
    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getComplaint_scheme_id() {
        return complaint_scheme_id;
    }

    public void setComplaint_scheme_id(String complaint_scheme_id) {
        this.complaint_scheme_id = complaint_scheme_id;
    }

    public String getComplaint_user_id() {
        return complaint_user_id;
    }

    public void setComplaint_user_id(String complaint_user_id) {
        this.complaint_user_id = complaint_user_id;
    }

    public String getComplaint_user_name() {
        return complaint_user_name;
    }

    public void setComplaint_user_name(String complaint_user_name) {
        this.complaint_user_name = complaint_user_name;
    }

    public String getComplaint_father_name() {
        return complaint_father_name;
    }

    public void setComplaint_father_name(String complaint_father_name) {
        this.complaint_father_name = complaint_father_name;
    }

    public String getComplaint_gender() {
        return complaint_gender;
    }

    public void setComplaint_gender(String complaint_gender) {
        this.complaint_gender = complaint_gender;
    }

    public String getComplaint_dob() {
        return complaint_dob;
    }

    public void setComplaint_dob(String complaint_dob) {
        this.complaint_dob = complaint_dob;
    }

    public String getComplaint_district_id() {
        return complaint_district_id;
    }

    public void setComplaint_district_id(String complaint_district_id) {
        this.complaint_district_id = complaint_district_id;
    }

    public String getComplaint_location_type() {
        return complaint_location_type;
    }

    public void setComplaint_location_type(String complaint_location_type) {
        this.complaint_location_type = complaint_location_type;
    }

    /**
     * complaint_block and block_master_id are filled from different keys and are not compared
     * here, so they can disagree.
     */
    public String getComplaint_block() {
        return complaint_block;
    }

    public void setComplaint_block(String complaint_block) {
        this.complaint_block = complaint_block;
    }

    public String getComplaint_panchyat() {
        return complaint_panchyat;
    }

    public void setComplaint_panchyat(String complaint_panchyat) {
        this.complaint_panchyat = complaint_panchyat;
    }

    public String getComplaint_village() {
        return complaint_village;
    }

    public void setComplaint_village(String complaint_village) {
        this.complaint_village = complaint_village;
    }

    public String getComplaint_mobile() {
        return complaint_mobile;
    }

    public void setComplaint_mobile(String complaint_mobile) {
        this.complaint_mobile = complaint_mobile;
    }

    public String getComplaint_mobile2() {
        return complaint_mobile2;
    }

    public void setComplaint_mobile2(String complaint_mobile2) {
        this.complaint_mobile2 = complaint_mobile2;
    }

    public String getComplaint_landmark() {
        return complaint_landmark;
    }

    public void setComplaint_landmark(String complaint_landmark) {
        this.complaint_landmark = complaint_landmark;
    }

    public String getComplaint_title() {
        return complaint_title;
    }

    public void setComplaint_title(String complaint_title) {
        this.complaint_title = complaint_title;
    }

    public String getComplaint_subtitle_id() {
        return complaint_subtitle_id;
    }

    public void setComplaint_subtitle_id(String complaint_subtitle_id) {
        this.complaint_subtitle_id = complaint_subtitle_id;
    }

    public String getComplaint_details() {
        return complaint_details;
    }

    public void setComplaint_details(String complaint_details) {
        this.complaint_details = complaint_details;
    }

    public String getComplaint_mnregs_job_card() {
        return complaint_mnregs_job_card;
    }

    public void setComplaint_mnregs_job_card(String complaint_mnregs_job_card) {
        this.complaint_mnregs_job_card = complaint_mnregs_job_card;
    }

    public String getComplaint_related_to() {
        return complaint_related_to;
    }

    public void setComplaint_related_to(String complaint_related_to) {
        this.complaint_related_to = complaint_related_to;
    }

    public String getComplaint_source() {
        return complaint_source;
    }

    public void setComplaint_source(String complaint_source) {
        this.complaint_source = complaint_source;
    }

    public String getComplaint_created_by() {
        return complaint_created_by;
    }

    public void setComplaint_created_by(String complaint_created_by) {
        this.complaint_created_by = complaint_created_by;
    }

    public String getComplaint_recorded_time() {
        return complaint_recorded_time;
    }

    public void setComplaint_recorded_time(String complaint_recorded_time) {
        this.complaint_recorded_time = complaint_recorded_time;
    }

    /**
     * The result may be null, so a comparison is safer written as constant.equals(result) than
     * result.equals(constant), which would throw NullPointerException.
     */
    public String getComplaint_current_status() {
        return complaint_current_status;
    }

    public void setComplaint_current_status(String complaint_current_status) {
        this.complaint_current_status = complaint_current_status;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public String getSchemes_name() {
        return schemes_name;
    }

    public void setSchemes_name(String schemes_name) {
        this.schemes_name = schemes_name;
    }

    public String getScheme_image() {
        return scheme_image;
    }

    public void setScheme_image(String scheme_image) {
        this.scheme_image = scheme_image;
    }

    public String getSchemes_status() {
        return schemes_status;
    }

    public void setSchemes_status(String schemes_status) {
        this.schemes_status = schemes_status;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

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

    public String getComplaint_title_id() {
        return complaint_title_id;
    }

    public void setComplaint_title_id(String complaint_title_id) {
        this.complaint_title_id = complaint_title_id;
    }

    public String getComplaint_title_scheme_id() {
        return complaint_title_scheme_id;
    }

    public void setComplaint_title_scheme_id(String complaint_title_scheme_id) {
        this.complaint_title_scheme_id = complaint_title_scheme_id;
    }

    public String getComplaint_title_text() {
        return complaint_title_text;
    }

    public void setComplaint_title_text(String complaint_title_text) {
        this.complaint_title_text = complaint_title_text;
    }

    public String getComplaint_subtitle_scheme_id() {
        return complaint_subtitle_scheme_id;
    }

    public void setComplaint_subtitle_scheme_id(String complaint_subtitle_scheme_id) {
        this.complaint_subtitle_scheme_id = complaint_subtitle_scheme_id;
    }

    public String getComplaint_subtitle_title_id() {
        return complaint_subtitle_title_id;
    }

    public void setComplaint_subtitle_title_id(String complaint_subtitle_title_id) {
        this.complaint_subtitle_title_id = complaint_subtitle_title_id;
    }

    public String getComplaint_subtitle_text() {
        return complaint_subtitle_text;
    }

    public void setComplaint_subtitle_text(String complaint_subtitle_text) {
        this.complaint_subtitle_text = complaint_subtitle_text;
    }
}
