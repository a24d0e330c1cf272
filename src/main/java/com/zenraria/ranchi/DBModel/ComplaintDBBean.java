/*
 * Holds one locally stored complaint as a ReactiveAndroid row in table ConsumerCompaintsDatas of
 * AppDatabase, with saving and loading inherited from Model. The row is flat: besides the
 * complaint's own fields it carries scheme, district, block, panchayat, village, title and
 * subtitle fields side by side, and nothing in this class links or checks them against one
 * another. Every value except the key is a String, so ids, dates, phone numbers and statuses are
 * kept as text exactly as set. Implementing Serializable lets an instance be written through Java
 * serialization as well as stored as a row.
 */
package com.zenraria.ranchi.DBModel;

import com.zenraria.ranchi.utils.AppDatabase;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import java.io.Serializable;

@Table(database = AppDatabase.class,name = "ConsumerCompaintsDatas")
public class ComplaintDBBean extends Model implements Serializable
{

    /**
     * Row key, boxed as Long so it can be null on an object that has not yet been given a key; it
     * is the only private field, while all the column fields below are package-private and can be
     * set directly from this package without the setters.
     */
    @PrimaryKey
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "complaint_id")
    String complaint_id;
    @Column(name = "complaint_scheme_id")
    String complaint_scheme_id;
    @Column(name = "complaint_user_id")
    String complaint_user_id;
    @Column(name = "complaint_assign_officer_id")
    String complaint_assign_officer_id;
    @Column(name = "complaint_user_name")
    String complaint_user_name;
    @Column(name = "complaint_father_name")
    String complaint_father_name;
    @Column(name = "complaint_gender")
    String complaint_gender;
    @Column(name = "complaint_dob")
    String complaint_dob;
    /**
     * complaint_district_id, complaint_block, complaint_panchyat and complaint_village hold the
     * complaint's location as chosen, separate from the district, block, panchayat and village
     * fields further down.
     */
    @Column(name = "complaint_district_id")
    String complaint_district_id;
    @Column(name = "complaint_location_type")
    String complaint_location_type;
    @Column(name = "complaint_block")
    String complaint_block;
    @Column(name = "complaint_panchyat")
    String complaint_panchyat;
    @Column(name = "complaint_village")
    String complaint_village;
    /**
     * Mobile numbers are text, so leading zeros or a plus sign are kept as given and no length or
     * digit check is made here.
     */
    @Column(name = "complaint_mobile")
    String complaint_mobile;
    @Column(name = "complaint_mobile2")
    String complaint_mobile2;
    @Column(name = "complaint_landmark")
    String complaint_landmark;
    /**
     * complaint_title and complaint_subtitle_id sit beside the separate complaint_title_id,
     * complaint_title_text and complaint_subtitle_text fields below; the class does not keep them
     * in step.
     */
    @Column(name = "complaint_title")
    String complaint_title;
    @Column(name = "complaint_subtitle_id")
    String complaint_subtitle_id;
    @Column(name = "complaint_details")
    String complaint_details;
    @Column(name = "complaint_mnregs_job_card")
    String complaint_mnregs_job_card;
    @Column(name = "complaint_related_to")
    String complaint_related_to;
    @Column(name = "complaint_source")
    String complaint_source;
    @Column(name = "complaint_created_by")
    String complaint_created_by;
    /**
     * Recorded time, like the date of birth above, is stored as free text with no format enforced,
     * so any sorting or comparison on it is by string order.
     */
    @Column(name = "complaint_recorded_time")
    String complaint_recorded_time;
    @Column(name = "complaint_current_status")
    String complaint_current_status;
    /**
     * Scheme fields are held on the complaint row itself, next to complaint_scheme_id, rather than
     * looked up from another table.
     */
    @Column(name = "scheme_id")
    String scheme_id;
    @Column(name = "schemes_name")
    String schemes_name;
    @Column(name = "scheme_image")
    String scheme_image;
    @Column(name = "schemes_status")
    String schemes_status;
    /**
     * District, block, panchayat and village groups each repeat an id or code with a name, so a
     * name can be shown straight from this row.
     */
    @Column(name = "district_id")
    String district_id;
    @Column(name = "district_code")
    String district_code;
    @Column(name = "district_name")
    String district_name;
    @Column(name = "block_master_id")
    String block_master_id;
    @Column(name = "block_master_district_id")
    String block_master_district_id;
    @Column(name = "block_master_code")
    String block_master_code;
    @Column(name = "block_master_name")
    String block_master_name;
    /**
     * Panchayat rows point to their parents by district and block ids, while the village group
     * below points by district, block and panchayat codes instead, so the two use different kinds
     * of key.
     */
    @Column(name = "panchyat_master_id")
    String panchyat_master_id;
    @Column(name = "panchyat_master_district_id")
    String panchyat_master_district_id;
    @Column(name = "panchyat_master_block_id")
    String panchyat_master_block_id;
    @Column(name = "panchyat_master_code")
    String panchyat_master_code;
    @Column(name = "panchyat_master_name")
    String panchyat_master_name;
    @Column(name = "village_master_id")
    String village_master_id;
    @Column(name = "village_master_district_code")
    String village_master_district_code;
    @Column(name = "village_master_block_code")
    String village_master_block_code;
    @Column(name = "village_master_panchyat_code")
    String village_master_panchyat_code;
    @Column(name = "village_master_village_code")
    String village_master_village_code;
    @Column(name = "village_master_name")
    String village_master_name;

    /**
     * Title and subtitle fields each carry a scheme id as well, so a title or subtitle belongs to
     * a scheme on its own, apart from the complaint's scheme.
     */
    @Column(name = "complaint_title_id")
    String complaint_title_id;
    @Column(name = "complaint_title_scheme_id")
    String complaint_title_scheme_id;
    @Column(name = "complaint_title_text")
    String complaint_title_text;
    @Column(name = "complaint_subtitle_scheme_id")
    String complaint_subtitle_scheme_id;

    @Column(name = "complaint_subtitle_title_id")
    String complaint_subtitle_title_id;

    /**
     * These subtitle-text accessors come before their field; Java does not care about declaration
     * order, so they behave like all the other accessors.
     */
    public String getComplaint_subtitle_text() {
        return complaint_subtitle_text;
    }

    public void setComplaint_subtitle_text(String complaint_subtitle_text) {
        this.complaint_subtitle_text = complaint_subtitle_text;
    }

    /**
     * Last column of the row; as with every String field, it stays null until set and is saved as
     * null.
     */
    @Column(name = "complaint_subtitle_text")
    String complaint_subtitle_text;

    /**
     * The ORM creates instances itself when it reads rows back, which needs this public
     * no-argument constructor; every field starts null.
     */
    public ComplaintDBBean() {

    }


    /**
     * From here on each accessor passes the value straight through, with no trimming, validation
     * or null check, so what a caller sets is exactly what gets stored.
     */
    public String getComplaint_id() {
        return complaint_id;
    }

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

    public String getComplaint_assign_officer_id() {
        return complaint_assign_officer_id;
    }

    public void setComplaint_assign_officer_id(String complaint_assign_officer_id) {
        this.complaint_assign_officer_id = complaint_assign_officer_id;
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

    /**
     * The date of birth is plain text, so the class does not check its format or whether it is a
     * real date.
     */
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

    /**
     * The job card value is optional text; an unset value stays null, not empty.
     */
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
     * Status is a String, so callers must compare it by string value, and any value can be set.
     */
    public String getComplaint_current_status() {
        return complaint_current_status;
    }

    public void setComplaint_current_status(String complaint_current_status) {
        this.complaint_current_status = complaint_current_status;
    }

    /**
     * Scheme accessors read and write only this row's copy; changing them does not affect
     * complaint_scheme_id.
     */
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

    /**
     * Block accessors; the block's district id is stored here separately from district_id and is
     * not checked against it.
     */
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

    /**
     * Village accessors expose codes, not ids, for the parent district, block and panchayat.
     */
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

    /**
     * Title accessors; complaint_title_id and complaint_title_text are set independently of
     * complaint_title.
     */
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

    /**
     * Subtitle parent link, set independently of complaint_subtitle_id and complaint_title_id.
     */
    public String getComplaint_subtitle_title_id() {
        return complaint_subtitle_title_id;
    }

    public void setComplaint_subtitle_title_id(String complaint_subtitle_title_id) {
        this.complaint_subtitle_title_id = complaint_subtitle_title_id;
    }
}
