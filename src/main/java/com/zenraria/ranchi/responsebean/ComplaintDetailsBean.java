/*
 * Holds the detail record of one grievance, filled by Gson from keys fixed by the @SerializedName
 * annotations. A Java field can be renamed without affecting parsing, but each annotation string
 * must match the server's key, including letter case. Every value is text and the accessors pass
 * references straight through, leaving absent keys as null.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields change, and older
 * serialized copies stop deserializing.
 */
public class ComplaintDetailsBean implements Serializable {
    public String getSmsdata() {
        return smsdata;
    }

    public void setSmsdata(String smsdata) {
        this.smsdata = smsdata;
    }

    /**
     * The annotation applies to the next field declaration despite the blank line, so it binds the
     * key "smsdata" to the field below.
     */
    @SerializedName("smsdata")

    private String smsdata;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;
    @SerializedName("grievance_srno")
    private String grievance_srno;
    @SerializedName("department")
    private String department;
    @SerializedName("schemeName")
    private String schemeName;
    @SerializedName("zone")
    private String zone;
    @SerializedName("ward")
    private String ward;
    @SerializedName("street")
    private String street;
    /**
     * Gson matches keys case-sensitively, so "CitizenPhone" and "officerPhone" must keep their
     * differing capitalisation to be read.
     */
    @SerializedName("CitizenPhone")
    private String CitizenPhone;
    @SerializedName("ResidencePhone")
    private String ResidencePhone;
    @SerializedName("officername")
    private String officername;
    @SerializedName("officerPhone")
    private String officerPhone;
    /**
     * The date is the received string; nothing here parses or validates it.
     */
    @SerializedName("date")
    private String date;



    @SerializedName("CitizenAddress")
    private String CitizenAddress;
    @SerializedName("GDescription")
    private String GDescription;
    /**
     * Status and sub-status are two independent strings from two keys; no combination of them is
     * checked.
     */
    @SerializedName("GrievanceStatus")
    private String GrievanceStatus;
    @SerializedName("GSUBSTATUS")
    private String GSUBSTATUS;
    @SerializedName("solution")
    private String solution;

    public String getGrievance_srno() {
        return grievance_srno;
    }

    public void setGrievance_srno(String grievance_srno) {
        this.grievance_srno = grievance_srno;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCitizenPhone() {
        return CitizenPhone;
    }

    public void setCitizenPhone(String citizenPhone) {
        // No this. is needed: the parameter citizenPhone differs in case from the field
        // CitizenPhone, and Java names are case-sensitive, so the assignment targets the field.
        CitizenPhone = citizenPhone;
    }

    public String getResidencePhone() {
        return ResidencePhone;
    }

    public void setResidencePhone(String residencePhone) {
        ResidencePhone = residencePhone;
    }

    public String getOfficername() {
        return officername;
    }

    public void setOfficername(String officername) {
        this.officername = officername;
    }

    public String getOfficerPhone() {
        return officerPhone;
    }

    public void setOfficerPhone(String officerPhone) {
        this.officerPhone = officerPhone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCitizenAddress() {
        return CitizenAddress;
    }

    public void setCitizenAddress(String citizenAddress) {
        CitizenAddress = citizenAddress;
    }

    public String getGDescription() {
        return GDescription;
    }

    /**
     * Here the parameter has the field's exact name, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setGDescription(String GDescription) {
        this.GDescription = GDescription;
    }

    public String getGrievanceStatus() {
        return GrievanceStatus;
    }

    public void setGrievanceStatus(String grievanceStatus) {
        GrievanceStatus = grievanceStatus;
    }

    public String getGSUBSTATUS() {
        return GSUBSTATUS;
    }

    public void setGSUBSTATUS(String GSUBSTATUS) {
        this.GSUBSTATUS = GSUBSTATUS;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
