/*
 * Static query helpers over a ReactiveAndroid database that holds dashboard rows, complaints with
 * a status column, and stored status-update requests; each runs synchronously on the caller's
 * thread.
 */
package com.zenraria.ranchi.utils;

import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.DBModel.DashboardDBBean;
import com.zenraria.ranchi.DBModel.UpdateStatusRequestDBBean;
import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.reactiveandroid.query.Update;

import java.util.List;

@Database(name = "MyDatabase",version = 2)
public class AppDatabase {


    public static void deleteOfficerDashboardata(){
        Delete.from(DashboardDBBean.class).execute();
    }

    /*** Consumer Complaint table data DAO ***/

    public static List<ComplaintDBBean> getAllConsumerComplainData(String status){

            // Status is bound as a parameter and must match the stored string exactly.
            return Select.from(ComplaintDBBean.class).where("complaint_current_status = ?", status).fetch();

    }

    public static void deleteOfficerConsumerComplainData(){
        Delete.from(ComplaintDBBean.class).execute();
    }


    /**
     * Changes every row whose complaint_id matches; when none does, nothing happens and no row is
     * inserted.
     */
    public static void updateOfficerConsumerComplainData(String status,String complainID){
        Update.table(ComplaintDBBean.class)
                .set("complaint_current_status = ?", status)
                .where("complaint_id = ?", complainID).execute();
    }




    public static int getOfficerOfflineDashboardComplain(String status){
       // Uses the same filter as getAllConsumerComplainData, so for a given status it equals that
       // list's size without loading any rows.
       return Select.from(ComplaintDBBean.class).where("complaint_current_status = ?", status).count();

    }



    public static List<UpdateStatusRequestDBBean> getComplainUpdatedData(){

        return Select.from(UpdateStatusRequestDBBean.class).fetch();
    }

}
