/*
 * Lists pending complaints using the same row layout as the complaint report list, with text and
 * colours taken from the owning PendingComplaintListFragment's resources. Every row gets an orange
 * top strip whatever its data. The constructor also reads the user type from UserPreference and
 * builds a level string from the level number, keeping both on the adapter.
 */
package com.zenraria.ranchi.adaptor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.PendingComplaintListFragment;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class PendingComplaintRecyclerAdapter extends RecyclerView.Adapter<PendingComplaintRecyclerAdapter.MyViewHolder> {

    PendingComplaintListFragment fragment;
    List<ComplaintBean> complaintBeanList;
    /**
     * utype comes from UserPreference when the adapter is built; c_level is "L" followed by the
     * level number given to the constructor.
     */
    String utype, c_level;

    /**
     * The fragment must be attached when this runs, since the user type is read through
     * fragment.getActivity().
     */
    public PendingComplaintRecyclerAdapter(PendingComplaintListFragment fragment, List<ComplaintBean> complaintBeanList, int c_level) {
        this.fragment = fragment;
        this.complaintBeanList = complaintBeanList;
        this.utype = UserPreference.getPreference(fragment.getActivity()).getUtype();
        // For example, a level of 2 gives "L2" and a level of 0 gives "L0".
        this.c_level = "L" + c_level;
    }

    @Override
    public PendingComplaintRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complaint_list_item_adp, parent, false);
        return new PendingComplaintRecyclerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PendingComplaintRecyclerAdapter.MyViewHolder holder, final int position) {
        // The position comes from the RecyclerView and stays below getItemCount, so it indexes the
        // list directly.
        final ComplaintBean complaintBean = complaintBeanList.get(position);


        // Fragment.getResources() needs the fragment to be attached whenever rows are
        // bound.
        holder.tv_complaint_n.setText(fragment.getResources().getString(R.string.label_complaint_no) + " : " + complaintBean.getComplaint_id());
        holder.tv_scheme.setText(fragment.getResources().getString(R.string.label_scheme_name) + " : " + complaintBean.getSchemes_name());
        // Nothing here changes the visibility of the citizen name, phone and address, so they
        // appear with whatever visibility the layout gives them.
        holder.tv_citizen.setText(fragment.getResources().getString(R.string.label_citizen_name) + " : " + complaintBean.getComplaint_user_name());
        holder.tv_citizen_num.setText(fragment.getResources().getString(R.string.label_phone) + " : " + complaintBean.getComplaint_mobile());
        holder.tv_citizen_address.setText(fragment.getResources().getString(R.string.label_address) + " : " + complaintBean.getComplaint_landmark());
        // The date carries no label; its text is whatever Utils.parseDateToddMMyyyy returns for
        // the stored value.
        holder.tv_date.setText(Utils.parseDateToddMMyyyy(complaintBean.getComplaint_dob()));
        holder.tv_compt.setText(fragment.getResources().getString(R.string.label_complaint) + " : " + complaintBean.getComplaint_details());


        // Every row gets the same colour, so a recycled row never carries another colour over.
        holder.layout_top_strip.setBackgroundColor(fragment.getResources().getColor(R.color.orange));

    }

    @Override
    public int getItemCount() {
        return complaintBeanList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that each bind only sets
     * text and colour on them.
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
