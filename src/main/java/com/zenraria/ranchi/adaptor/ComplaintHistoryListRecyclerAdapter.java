/*
 * Feeds a RecyclerView with the action history of one complaint, one row per ComplaintHistoryBean.
 * Each row shows the acting officer, the remark, the time of the change, and the status before and
 * after the action. Status codes arrive as numeric strings and are mapped to localized labels: 0
 * to open, 2 to wip, 3 to partially_close and 4 to close.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class ComplaintHistoryListRecyclerAdapter extends RecyclerView.Adapter<ComplaintHistoryListRecyclerAdapter.MyViewHolder> {
    List<ComplaintHistoryBean> complaintHistoryBeenList;
    Context context;

    public ComplaintHistoryListRecyclerAdapter(Context context, List<ComplaintHistoryBean> complaintHistoryBeenList) {
        this.context = context;
        this.complaintHistoryBeenList = complaintHistoryBeenList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_agent_name, tv_remark, tv_old_status, tv_new_status;

        public MyViewHolder(View view) {
            super(view);
            tv_agent_name = (TextView) view.findViewById(R.id.tv_agent_name);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_old_status = (TextView) view.findViewById(R.id.tv_old_status);
            tv_new_status = (TextView) view.findViewById(R.id.tv_new_status);
        }
    }

    @Override
    public ComplaintHistoryListRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the item layout's layout
        // parameters and lets RecyclerView attach the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.complaint__history_list_item_adp, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ComplaintHistoryListRecyclerAdapter.MyViewHolder myViewHolder, int i) {
        ComplaintHistoryBean complaintHistoryBean = complaintHistoryBeenList.get(i);
        myViewHolder.tv_agent_name.setText(complaintHistoryBean.getComplain_actions_officer_name());
        myViewHolder.tv_remark.setText(context.getString(R.string.label_agent_remark) + " : " + complaintHistoryBean.getComplain_actions_comment());
        // Appending "000" multiplies the stored value by 1000 as text before Utils.createDate
        // receives it. For example, "1500000000" is parsed as 1500000000000. A value that is not
        // all digits makes Long.parseLong throw NumberFormatException during binding.
        myViewHolder.tv_date.setText(context.getString(R.string.label_complaint_change_date) + " : " + Utils.createDate(Long.parseLong(complaintHistoryBean.getComplain_actions_date() + "000")));

        // Codes other than 0, 2, 3 and 4 set no text, so the view keeps the text it already had,
        // which on a recycled holder is an earlier row's status.
        int pre_action_id = Integer.parseInt(complaintHistoryBean.getComplain_actions_action_prev());
        if (pre_action_id == 0) {
            myViewHolder.tv_old_status.setText(context.getString(R.string.open));
        } else if (pre_action_id == 2) {
            myViewHolder.tv_old_status.setText(context.getString(R.string.wip));
        } else if (pre_action_id == 3) {
            myViewHolder.tv_old_status.setText(context.getString(R.string.partially_close));
        } else if (pre_action_id == 4) {
            myViewHolder.tv_old_status.setText(context.getString(R.string.close));
        }

        // Uses the same code-to-label mapping as the previous status, here applied to the status
        // after the action.
        int new_action_id = Integer.parseInt(complaintHistoryBean.getComplain_actions_action());
        if (new_action_id == 0) {
            myViewHolder.tv_new_status.setText(context.getString(R.string.open));
        } else if (new_action_id == 2) {
            myViewHolder.tv_new_status.setText(context.getString(R.string.wip));
        } else if (new_action_id == 3) {
            myViewHolder.tv_new_status.setText(context.getString(R.string.partially_close));
        } else if (new_action_id == 4) {
            myViewHolder.tv_new_status.setText(context.getString(R.string.close));
        }

    }

    @Override
    public int getItemCount() {
        return complaintHistoryBeenList.size();
    }
}
