/*
 * Pairs an id and a name read from the capitalised JSON keys DeptID and DeptName, both as Strings;
 * either stays null when its key is absent.
 */
package com.zenraria.ranchi.responsebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartmentBean implements Serializable {
    @SerializedName("DeptID")
    private String DeptID;
    @SerializedName("DeptName")
    private String DeptName;

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }
}
