/*
 * Shows complaints as cards, one per ComplaintBean, each inflated from the complaint list layout
 * and filled with localized label prefixes. The colour of each card's top strip comes from the
 * gtype given to the constructor, so every row of one adapter gets the same colour. The list is
 * held by reference and read on each bind and count, so a caller that changes it must notify the
 * adapter before the RecyclerView reads it again.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class ComplaintReportRecyclerAdapter extends RecyclerView.Adapter<ComplaintReportRecyclerAdapter.MyViewHolder> {

    Context context;
    List<ComplaintBean> complaintBeanList;
    /**
     * Chooses the top strip colour for every row: 0 is blue, 2 is orange, 3 is yellow, and any
     * other value, including 1 or a negative number, falls through to green.
     */
    int gtype;

    public ComplaintReportRecyclerAdapter(Context context, List<ComplaintBean> complaintBeanList, int gtype) {
        this.context = context;
        this.complaintBeanList = complaintBeanList;
        this.gtype = gtype;
    }

    @Override
    public ComplaintReportRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complaint_list_item_adp, parent, false);
        return new ComplaintReportRecyclerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ComplaintReportRecyclerAdapter.MyViewHolder holder, final int position) {
        // The position always comes from the RecyclerView and stays below getItemCount, so it
        // indexes the list directly.
        final ComplaintBean complaintBean = complaintBeanList.get(position);

        // Each text is built as the localized label, " : ", then the bean value; a null value is
        // rendered by string concatenation as the word "null".
        holder.tv_complaint_n.setText(context.getResources().getString(R.string.label_complaint_no) + " : " + complaintBean.getComplaint_id());
        holder.tv_scheme.setText(context.getResources().getString(R.string.label_scheme_name) + " : " + complaintBean.getSchemes_name());
        holder.tv_citizen.setText(context.getResources().getString(R.string.label_citizen_name) + " : " + complaintBean.getComplaint_user_name());
        holder.tv_citizen_num.setText(context.getResources().getString(R.string.label_phone) + " : " + complaintBean.getComplaint_mobile());
        holder.tv_citizen_address.setText(context.getResources().getString(R.string.label_address) + " : " + complaintBean.getComplaint_landmark());
        // The date has no label prefix; its text is whatever Utils.parseDateToddMMyyyy returns for
        // the stored value.
        holder.tv_date.setText(Utils.parseDateToddMMyyyy(complaintBean.getComplaint_dob()));
        holder.tv_compt.setText(context.getResources().getString(R.string.label_complaint) + " : " + complaintBean.getComplaint_details());

        // The citizen name, phone and address are filled above but hidden on every bind, so this
        // list never shows them; making them visible means changing these three calls.
        holder.tv_citizen.setVisibility(View.GONE);
        holder.tv_citizen_num.setVisibility(View.GONE);
        holder.tv_citizen_address.setVisibility(View.GONE);

        // For example, an adapter built with gtype 3 paints every strip yellow, and one built with
        // gtype 5 paints them green.
        if (gtype == 0) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.blue));
        } else if (gtype == 2) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.orange));
        } else if (gtype == 3) {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.layout_top_strip.setBackgroundColor(context.getResources().getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return complaintBeanList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that each later bind only
     * sets text and colours on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_complaint_n, tv_dept, tv_scheme, tv_citizen, tv_citizen_num, tv_citizen_address, tv_date, btn_view, tv_compt;
        LinearLayout layout_top_strip;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_complaint_n = itemView.findViewById(R.id.tv_complaint_n);
            tv_dept = itemView.findViewById(R.id.tv_dept);
            tv_scheme = itemView.findViewById(R.id.tv_scheme);
            tv_citizen = itemView.findViewById(R.id.tv_citizen);
            tv_citizen_num = itemView.findViewById(R.id.tv_citizen_num);
            tv_citizen_address = itemView.findViewById(R.id.tv_citizen_address);
            tv_date = itemView.findViewById(R.id.tv_date);
            btn_view = itemView.findViewById(R.id.btn_view);
            tv_compt = itemView.findViewById(R.id.tv_compt);
            layout_top_strip = itemView.findViewById(R.id.layout_top_strip);

        }
    }
}
