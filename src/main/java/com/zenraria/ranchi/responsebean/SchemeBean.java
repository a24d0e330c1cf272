/*
 * Holds a scheme's name and id as Strings, plus five integer counts under the JSON keys L1 to L5.
 * Each field name matches its key, capitals included, and an absent count reads as 0.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchemeBean implements Serializable {

    @SerializedName("SchemeName")
    private String SchemeName;
    @SerializedName("SchemeID")
    private String SchemeID;
    /**
     * The five counts are separate fields, not an array, so a total means adding getL1() through
     * getL5(). With L1=2, L2=0, L3=1, L4=4 and L5=3, the total is 10.
     */
    @SerializedName("L1")
    private int L1;
    @SerializedName("L2")
    private int L2;
    @SerializedName("L3")
    private int L3;
    @SerializedName("L4")
    private int L4;
    @SerializedName("L5")
    private int L5;

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public int getL1() {
        return L1;
    }

    public void setL1(int l1) {
        L1 = l1;
    }

    public int getL2() {
        return L2;
    }

    public void setL2(int l2) {
        L2 = l2;
    }

    public int getL3() {
        return L3;
    }

    public void setL3(int l3) {
        L3 = l3;
    }

    public int getL4() {
        return L4;
    }

    public void setL4(int l4) {
        L4 = l4;
    }

    public int getL5() {
        return L5;
    }

    public void setL5(int l5) {
        L5 = l5;
    }


}
