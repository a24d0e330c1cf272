/*
 * Holds one status update as a row in table UpdateStatus that Gson can also turn into and out of
 * JSON. Each field's @SerializedName and @Column use the same name, so the JSON key and the column
 * match even where the Java name differs, such as grievance_id with complain_id, userid with
 * officer_id and remark with comment.
 */
package com.zenraria.ranchi.DBModel;

import com.google.gson.annotations.SerializedName;
import com.zenraria.ranchi.utils.AppDatabase;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import java.io.Serializable;

@Table(database = AppDatabase.class,name = "UpdateStatus")
public class UpdateStatusRequestDBBean extends Model implements Serializable
{
    @PrimaryKey
    private Long id;
    @SerializedName("complain_id")
    @Column(name = "complain_id")
    private String grievance_id;
    @SerializedName("status")
    @Column(name = "status")
    private String newstatus;
    /**
     * Sub-status is text and separate from status; the class does not check that the two fit
     * together.
     */
    @SerializedName("sub_status")
    @Column(name = "sub_status")
    private String substatus ;
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Declared after its accessors, which Java allows; it maps to officer_id in both JSON and the
     * table.
     */
    @SerializedName("officer_id")
    @Column(name = "officer_id")
    private String userid ;

    public String getGrievance_id() {
        return grievance_id;
    }

    public void setGrievance_id(String grievance_id) {
        this.grievance_id = grievance_id;
    }

    public String getNewstatus() {
        return newstatus;
    }

    public void setNewstatus(String newstatus) {
        this.newstatus = newstatus;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Last mapped field, also declared after its accessors; like the others it stays null until
     * set.
     */
    @SerializedName("comment")
    @Column(name = "comment")
    private String remark;
}
