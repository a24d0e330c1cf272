/*
 * Holds the fields of a complaint registration as a Gson-serializable bean: the citizen id, the
 * complainant's personal and location details, the complaint's title, subtitle, scheme, type and
 * text, and work, bill and beneficiary details. Each @SerializedName key matches its field name,
 * so the key stays fixed even if the Java name changes. All 25 fields are Strings filled through
 * setters after the no-arg constructor, and any field never set stays null.
 */
package com.zenraria.ranchi.requestbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsumerRegisterComplainRequestBean implements Serializable {

    /**
     * Identifies the submitting citizen; the document's ConsumerCompaintsrequestBean carries a
     * field with the same name.
     */
    @SerializedName("citizen_id")
    String citizen_id;

    /**
     * The name, father name, gender and dob fields match UserSignUpRequestBean's citizen_name,
     * citizen_father_name, citizen_gender and citizen_dob under a complaint_ prefix.
     */
    @SerializedName("complaint_user_name")
    String complaint_user_name;
    @SerializedName("complaint_father_name")
    String complaint_father_name;
    @SerializedName("complaint_gender")
    String complaint_gender;
    /**
     * Kept as a String, so the date format is whatever the caller supplies; nothing here parses or
     * checks it.
     */
    @SerializedName("complaint_dob")
    String complaint_dob;
    /**
     * District, block, panchyat and village come in the same order as the district_id, block_id
     * and panchyat_id inputs of the document's Block, Panchyat and Village request beans.
     */
    @SerializedName("complaint_district_id")
    String complaint_district_id;
    @SerializedName("complaint_block")
    String complaint_block;
    @SerializedName("complaint_panchyat")
    String complaint_panchyat;
    @SerializedName("complaint_village")
    String complaint_village;
    /**
     * Both mobile fields are independent Strings; nothing here fills one from the other.
     */
    @SerializedName("complaint_mobile")
    String complaint_mobile;
    @SerializedName("complaint_mobile2")
    String complaint_mobile2;
    /**
     * Title, subtitle id and scheme id parallel the scheme_id and title_id inputs of the
     * document's GetCompliantTitleRequestBean and GetCompliantSubTitleRequestBean; the title key
     * has no _id suffix, unlike the other two.
     */
    @SerializedName("complaint_title")
    String complaint_title;
    @SerializedName("complaint_subtitle_id")
    String complaint_subtitle_id;
    @SerializedName("complaint_scheme_id")
    String complaint_scheme_id;
    @SerializedName("complaint_details")
    String complaint_details;
    /**
     * Spelled complaint_type here, while ComplaintRequestBean and ConsumerCompaintsrequestBean use
     * complain_type, so the keys are not interchangeable.
     */
    @SerializedName("complaint_type")
    String complaint_type;
    /**
     * benificiary_name, job_card and fto also appear in ViewComplainIndividualDataBean under
     * identical names.
     */
    @SerializedName("benificiary_name")
    String benificiary_name;
    @SerializedName("job_card")
    String job_card;
    @SerializedName("work_name")
    String work_name;
    @SerializedName("work_code")
    String work_code;
    @SerializedName("bill_number")
    String bill_number;
    @SerializedName("fto")
    String fto;
    /**
     * fto and work_fto are separate keys, so setting one leaves the other null.
     */
    @SerializedName("work_fto")
    String work_fto;
    /**
     * The two pmay fields are independent; either can be set without the other.
     */
    @SerializedName("pmay_id")
    String pmay_id;
    @SerializedName("pmay_name")
    String pmay_name;

    /**
     * The bean is built empty here and filled through setters; there is no constructor that takes
     * field values.
     */
    public ConsumerRegisterComplainRequestBean() {
    }

    public String getCitizen_id() {
        return citizen_id;
    }

    public void setCitizen_id(String citizen_id) {
        this.citizen_id = citizen_id;
    }

    /**
     * The scheme id accessors sit ahead of the other getters, out of field order; this has no
     * effect on Gson output, which reads fields rather than accessors.
     */
    public String getComplaint_scheme_id() {
        return complaint_scheme_id;
    }

    public void setComplaint_scheme_id(String complaint_scheme_id) {
        this.complaint_scheme_id = complaint_scheme_id;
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

    public String getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(String complaint_type) {
        this.complaint_type = complaint_type;
    }

    public String getBenificiary_name() {
        return benificiary_name;
    }

    public void setBenificiary_name(String benificiary_name) {
        this.benificiary_name = benificiary_name;
    }

    public String getJob_card() {
        return job_card;
    }

    public void setJob_card(String job_card) {
        this.job_card = job_card;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getFto() {
        return fto;
    }

    public void setFto(String fto) {
        this.fto = fto;
    }

    public String getWork_fto() {
        return work_fto;
    }

    public void setWork_fto(String work_fto) {
        this.work_fto = work_fto;
    }

    public String getPmay_id() {
        return pmay_id;
    }

    public void setPmay_id(String pmay_id) {
        this.pmay_id = pmay_id;
    }

    public String getPmay_name() {
        return pmay_name;
    }

    public void setPmay_name(String pmay_name) {
        this.pmay_name = pmay_name;
    }
}
