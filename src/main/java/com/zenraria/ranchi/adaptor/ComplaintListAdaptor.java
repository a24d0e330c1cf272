/*
 * Lists a consumer's grievances in a RecyclerView, and every row is styled for the single
 * grievance type given at construction. onBindViewHolder fills the grievance number, details,
 * phone, landmark and recording time from each ComplaintBean, using fixed English labels. It then
 * picks one status icon and the tint colours from gtype, taking the colours from the owning
 * ConsumerComplaintListFragment's resources. changeDataFormate is a standalone string reformatter
 * that keeps no state between calls.
 */
package com.zenraria.ranchi.adaptor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.ConsumerComplaintListFragment;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ComplaintListAdaptor extends RecyclerView.Adapter<ComplaintListAdaptor.MyViewHolder> {
    List<ComplaintBean> complaintBeanList;
    ConsumerComplaintListFragment fragment;
    /**
     * Grievance type for the whole list. Each of 0, 2, 3 and 4 shows one status icon, and any
     * other value leaves the icons and colours as the layout was inflated.
     */
    int gtype;

    public ComplaintListAdaptor(ConsumerComplaintListFragment fragment, List<ComplaintBean> complaintBeanList, int type) {
        this.complaintBeanList = complaintBeanList;
        this.fragment = fragment;
        gtype = type;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sn, tv_complaint_n, tv_citizen_num, tv_citizen_address, tv_date, tv_status, tv_compt;
        ImageView open, in_progress, partially_close, relative_close, grievance_image, phone_image, address_image;

        public MyViewHolder(View view) {
            super(view);
            tv_complaint_n = (TextView) view.findViewById(R.id.tv_complaint_n);
            tv_citizen_num = (TextView) view.findViewById(R.id.tv_citizen_num);
            tv_citizen_address = (TextView) view.findViewById(R.id.tv_citizen_address);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_compt = (TextView) view.findViewById(R.id.tv_compt);
            open = (ImageView) view.findViewById(R.id.open);
            in_progress = (ImageView) view.findViewById(R.id.in_progress);
            partially_close = (ImageView) view.findViewById(R.id.partially_close);
            relative_close = (ImageView) view.findViewById(R.id.relative_close);
            grievance_image = (ImageView) view.findViewById(R.id.grievance_image);
            phone_image = (ImageView) view.findViewById(R.id.phone_image);
            address_image = (ImageView) view.findViewById(R.id.address_image);
        }
    }

    @Override
    public ComplaintListAdaptor.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed for layout parameters, but the view is not attached, because
        // RecyclerView adds it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.complaint_consumer_list_item_adp, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ComplaintListAdaptor.MyViewHolder myViewHolder, final int i) {
        final ComplaintBean complaintBean = complaintBeanList.get(i);
        myViewHolder.tv_complaint_n.setText("Grievance no : " + complaintBean.getComplaint_id());
        myViewHolder.tv_compt.setText("About Grievance : " + complaintBean.getComplaint_details());
        myViewHolder.tv_citizen_num.setText("Phone no : " + complaintBean.getComplaint_mobile());
        // Lowercases using the device's default locale; a null landmark throws
        // NullPointerException here.
        myViewHolder.tv_citizen_address.setText(" Address : " + complaintBean.getComplaint_landmark().toLowerCase());
        // The "000" suffix scales the stored value by 1000 as text before
        // Utils.getDateFromTimestamp receives it as a string. For example, "1500000000" becomes
        // "1500000000000".
        myViewHolder.tv_date.setText(" Date of application : " + Utils.getDateFromTimestamp(complaintBean.getComplaint_recorded_time() + "000"));

        // Only the status icon matching the grievance type is shown
        if (gtype == 0) {
            // All four branches apply the same colour resource to the number text and the three
            // icons. Only which status icon is visible differs between them.
            myViewHolder.tv_complaint_n.setTextColor(fragment.getResources().getColor(R.color.color_relative_partially_close));
            myViewHolder.grievance_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.phone_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.address_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));

            // Each branch sets all four status icons, not just the visible one, so the result does
            // not depend on the visibility the layout was inflated with.
            myViewHolder.open.setVisibility(View.VISIBLE);
            myViewHolder.in_progress.setVisibility(View.GONE);
            myViewHolder.partially_close.setVisibility(View.GONE);
            myViewHolder.relative_close.setVisibility(View.GONE);
        } else if (gtype == 2) {
            myViewHolder.tv_complaint_n.setTextColor(fragment.getResources().getColor(R.color.color_relative_partially_close));
            myViewHolder.grievance_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.phone_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.address_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));

            myViewHolder.in_progress.setVisibility(View.VISIBLE);
            myViewHolder.open.setVisibility(View.GONE);
            myViewHolder.partially_close.setVisibility(View.GONE);
            myViewHolder.relative_close.setVisibility(View.GONE);
        } else if (gtype == 3) {
            // This branch passes a ColorStateList to setTextColor rather than a single colour int;
            // TextView has overloads for both.
            myViewHolder.tv_complaint_n.setTextColor(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.grievance_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.phone_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.address_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));

            myViewHolder.partially_close.setVisibility(View.VISIBLE);
            myViewHolder.in_progress.setVisibility(View.GONE);
            myViewHolder.open.setVisibility(View.GONE);
            myViewHolder.relative_close.setVisibility(View.GONE);
        } else if (gtype == 4) {
            myViewHolder.tv_complaint_n.setTextColor(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.grievance_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.phone_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));
            myViewHolder.address_image.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.color_relative_partially_close));

            myViewHolder.relative_close.setVisibility(View.VISIBLE);
            myViewHolder.partially_close.setVisibility(View.GONE);
            myViewHolder.in_progress.setVisibility(View.GONE);
            myViewHolder.open.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return complaintBeanList.size();
    }

    /**
     * Parses with yyyy-MM-dd hh:mm:ss and reformats as dd-MM-yyyy hh:mm:ss a, so the day and year
     * swap places and an AM/PM marker is appended. hh is the 12-hour field, and the parse runs in
     * SimpleDateFormat's default lenient mode. An hour of 13 is accepted and comes out as 01 with
     * PM.
     */
    public String changeDataFormate(String oldstring) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(oldstring);
        } catch (ParseException e) {
            e.printStackTrace();
            return oldstring;
        }
        // Both formatters are created on each call with the default locale, so the AM/PM text
        // follows the device language.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        String newstring = df.format(date);

        return newstring;
    }
}
