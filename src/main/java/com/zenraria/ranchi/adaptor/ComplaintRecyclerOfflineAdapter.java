/*
 * Mirrors ComplaintRecyclerAdapter for ComplaintListFragment but is fed from locally stored
 * ComplaintDBBean records instead of fetched ComplaintBean objects. Each row shows the same
 * labelled complaint fields, a top strip coloured by the list's gtype, and a view button. The
 * button passes the row's ComplaintDBBean, gtype and the "ofline" tag to the fragment's
 * openCompalinDetailsFragment.
 */
package com.zenraria.ranchi.adaptor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.ComplaintListFragment;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class ComplaintRecyclerOfflineAdapter extends RecyclerView.Adapter<ComplaintRecyclerOfflineAdapter.MyViewHolder> {
    /**
     * Rows follow list order: RecyclerView position i reads index i of this list, which the caller
     * owns.
     */
    List<ComplaintDBBean> complaintDBBeanList;
    ComplaintListFragment fragment;
    /**
     * One type for the whole list; it sets every row's strip colour and is handed to the fragment
     * unchanged on each click.
     */
    int gtype;

    public ComplaintRecyclerOfflineAdapter(ComplaintListFragment fragment, List<ComplaintDBBean> complaintDBBeanList, int type) {
        this.fragment = fragment;
        this.complaintDBBeanList = complaintDBBeanList;
        gtype = type;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_complaint_n, tv_scheme, tv_citizen, tv_citizen_num, tv_citizen_address, tv_date, tv_compt, tv_compt_title,
                tv_compt_sub_title, btn_view;
        LinearLayout layout_top_strip, container_view;

        public MyViewHolder(View view) {
            super(view);
            tv_complaint_n = (TextView) view.findViewById(R.id.tv_complaint_n);
            tv_scheme = (TextView) view.findViewById(R.id.tv_scheme);
            tv_citizen = (TextView) view.findViewById(R.id.tv_citizen);
            tv_citizen_num = (TextView) view.findViewById(R.id.tv_citizen_num);
            tv_citizen_address = (TextView) view.findViewById(R.id.tv_citizen_address);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            btn_view = (TextView) view.findViewById(R.id.btn_view);
            tv_compt = (TextView) view.findViewById(R.id.tv_compt);
            tv_compt_title = (TextView) view.findViewById(R.id.tv_compt_title);
            tv_compt_sub_title = (TextView) view.findViewById(R.id.tv_compt_sub_title);
            layout_top_strip = (LinearLayout) view.findViewById(R.id.layout_top_strip);
            container_view = (LinearLayout) view.findViewById(R.id.container_view);

        }
    }

    @Override
    public ComplaintRecyclerOfflineAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same complaint_list_item_adp layout as the online adapter, so both adapters
        // rely on the same view ids.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.complaint_list_item_adp, viewGroup, false);

        return new ComplaintRecyclerOfflineAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ComplaintRecyclerOfflineAdapter.MyViewHolder myViewHolder, final int i) {
        final ComplaintDBBean complaintDBBean = complaintDBBeanList.get(i);
        // Fragment.getResources() needs the fragment attached to an activity. Binding after
        // detach throws IllegalStateException.
        myViewHolder.tv_complaint_n.setText(fragment.getResources().getString(R.string.label_complaint_no) + " : " + complaintDBBean.getComplaint_id());
        myViewHolder.tv_scheme.setText(fragment.getResources().getString(R.string.label_scheme_name) + " : " + complaintDBBean.getSchemes_name());
        myViewHolder.tv_citizen.setText(fragment.getResources().getString(R.string.label_citizen_name) + " : " + complaintDBBean.getComplaint_user_name());
        myViewHolder.tv_citizen_num.setText(fragment.getResources().getString(R.string.label_phone) + " : " + complaintDBBean.getComplaint_mobile());
        myViewHolder.tv_compt_title.setText(fragment.getResources().getString(R.string.label_Complaint_Title) + " : " + complaintDBBean.getComplaint_title_text());
        myViewHolder.tv_compt_sub_title.setText(fragment.getResources().getString(R.string.label_Complaint_Sub_Title) + " : " + complaintDBBean.getComplaint_subtitle_text());
        myViewHolder.tv_citizen_address.setText(fragment.getResources().getString(R.string.label_address) + " : " + complaintDBBean.getComplaint_landmark());
        myViewHolder.tv_date.setText(Utils.parseDateToddMMyyyy(complaintDBBean.getComplaint_dob()));
        // Appending "000" scales the stored time by 1000 as text; for example, "1500000000"
        // becomes 1500000000000. Any non-digit text throws NumberFormatException while the row
        // binds.
        myViewHolder.tv_date.setText(Utils.createDate(Long.parseLong(complaintDBBean.getComplaint_recorded_time()+"000")));
        myViewHolder.tv_compt.setText(fragment.getResources().getString(R.string.label_complaint) + " : " + complaintDBBean.getComplaint_details());
        // Setting the listener on each bind replaces the previous row's listener on a recycled
        // holder.
        myViewHolder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // complaintDBBean is final and captured, so each listener opens the record that
                // was bound when it was created, not a later one.
                fragment.openCompalinDetailsFragment(complaintDBBean, gtype, "ofline");
            }
        });

        // 1 gives blue, 2 orange and 3 yellow; every other value, 0 and 4 among them, falls into
        // the else and gives green. The strip colour is therefore set on every bind.
        if (gtype == 1) {
            myViewHolder.layout_top_strip.setBackgroundColor(fragment.getResources().getColor(R.color.blue));
        } else if (gtype == 2) {
            myViewHolder.layout_top_strip.setBackgroundColor(fragment.getResources().getColor(R.color.orange));
        } else if (gtype == 3) {
            myViewHolder.layout_top_strip.setBackgroundColor(fragment.getResources().getColor(R.color.yellow));
        } else {
            myViewHolder.layout_top_strip.setBackgroundColor(fragment.getResources().getColor(R.color.green));
        }

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now, so changes to that list need an adapter
        // notification before the RecyclerView reflects them.
        return complaintDBBeanList.size();
    }
}
