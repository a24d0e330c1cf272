/*
 * Drives a RecyclerView of complaints fetched online for ComplaintListFragment; each row shows
 * labelled complaint fields and a view button. Labels come from string resources through the
 * fragment, and the recorded time goes from a numeric string to display text through
 * Utils.createDate. Tapping the view button passes the row's ComplaintBean, the list's gtype and
 * the "online" tag to the fragment's openCompalinDetailsFragment. gtype also sets the colour of
 * each row's top strip.
 */
package com.zenraria.ranchi.adaptor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.ComplaintListFragment;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class ComplaintRecyclerAdapter extends RecyclerView.Adapter<ComplaintRecyclerAdapter.MyViewHolder> {
    List<ComplaintBean> complaintBeanList;
    ComplaintListFragment fragment;
    /**
     * Fixed for the whole adapter, so every row gets the same strip colour and every click passes
     * on the same type.
     */
    int gtype;

    public ComplaintRecyclerAdapter(ComplaintListFragment fragment, List<ComplaintBean> complaintBeanList, int type) {
        this.complaintBeanList = complaintBeanList;
        this.fragment = fragment;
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
    public ComplaintRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the item keeps its layout parameters
        // and RecyclerView adds it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.complaint_list_item_adp, viewGroup, false);

        return new ComplaintRecyclerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ComplaintRecyclerAdapter.MyViewHolder myViewHolder, final int i) {
        final ComplaintBean complaintBean = complaintBeanList.get(i);
        // Fragment.getResources() needs the fragment attached to an activity. Binding after
        // detach throws IllegalStateException.
        myViewHolder.tv_complaint_n.setText(fragment.getResources().getString(R.string.label_complaint_no) + " : " + complaintBean.getComplaint_id());
        myViewHolder.tv_scheme.setText(fragment.getResources().getString(R.string.label_scheme_name) + " : " + complaintBean.getSchemes_name());
        myViewHolder.tv_citizen.setText(fragment.getResources().getString(R.string.label_citizen_name) + " : " + complaintBean.getComplaint_user_name());
        myViewHolder.tv_citizen_num.setText(fragment.getResources().getString(R.string.label_phone) + " : " + complaintBean.getComplaint_mobile());
        myViewHolder.tv_compt_title.setText(fragment.getResources().getString(R.string.label_Complaint_Title) + " : " + complaintBean.getComplaint_title_text());
        myViewHolder.tv_compt_sub_title.setText(fragment.getResources().getString(R.string.label_Complaint_Sub_Title) + " : " + complaintBean.getComplaint_subtitle_text());
        myViewHolder.tv_citizen_address.setText(fragment.getResources().getString(R.string.label_address) + " : " + complaintBean.getComplaint_landmark());
        // Appending "000" multiplies the stored time by 1000 as text, so "1500000000" is parsed as
        // 1500000000000. Text that is not all digits throws NumberFormatException during binding.
        myViewHolder.tv_date.setText(Utils.createDate(Long.parseLong(complaintBean.getComplaint_recorded_time() + "000")));
        myViewHolder.tv_compt.setText(fragment.getResources().getString(R.string.label_complaint) + " : " + complaintBean.getComplaint_details());
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // This way a recycled button always opens the bean it now shows, which the final
        // complaintBean captures.
        myViewHolder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.openCompalinDetailsFragment(complaintBean, gtype, "online");
            }
        });

        // 1 gives blue, 2 orange and 3 yellow; any other value, including 0 and 4, gives green.
        // Because of the final else, every bind sets the strip colour.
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
        // Reads the caller's list directly, so after the caller changes that list the adapter has
        // to be notified before rows match it again.
        return complaintBeanList.size();
    }
}
