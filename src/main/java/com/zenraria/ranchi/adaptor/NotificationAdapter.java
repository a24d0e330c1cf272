/*
 * Lists notifications, each row showing the gid under the complaint number label, the message text
 * and the formatted timestamp. The message and the timestamp each fall back to their bare label
 * followed by " : " when the value is null or blank, so these two lines never show the word
 * "null". The list is read by reference on each bind and count.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.NotificationBean;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    Context context;
    List<NotificationBean> notificationList;

    public NotificationAdapter(Context context, List<NotificationBean> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item_adp, parent, false);
        return new NotificationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.MyViewHolder holder, final int position) {
        final NotificationBean notificationBean = notificationList.get(position);

        // No null check is made here, so a null gid is shown as the word "null".
        holder.tv_complaint_n.setText(context.getString(R.string.label_complaint_no) + " : " + notificationBean.getGid());

        // Trimming first means a value made only of spaces counts as empty and takes the fallback
        // branch.
        if (notificationBean.getMsgdata() != null && notificationBean.getMsgdata().trim().length() > 0) {
            holder.tv_notification_msg.setText(context.getString(R.string.bottom_bar_notification) + " : " +  notificationBean.getMsgdata());
        } else {
            holder.tv_notification_msg.setText(context.getString(R.string.bottom_bar_notification) + " : ");
        }

        // Only non-blank timestamps reach the date parser, so it never gets null or an empty
        // string from this adapter.
        if (notificationBean.getTimestamp() != null && notificationBean.getTimestamp().trim().length() > 0) {
            holder.tv_notification_date.setText(context.getString(R.string.label_notification_date) + " : " + Utils.parseDateToddMMyyyy(notificationBean.getTimestamp()));
        } else {
            holder.tv_notification_date.setText(context.getString(R.string.label_notification_date) + " : ");
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Caches the row's text views once per inflated row; binding sets only the complaint number,
     * message and date views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_complaint_n, tv_citizen, tv_citizen_address, tv_notification_msg, tv_notification_date;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_complaint_n = itemView.findViewById(R.id.tv_complaint_n);
            tv_citizen = itemView.findViewById(R.id.tv_citizen);
            tv_citizen_address = itemView.findViewById(R.id.tv_citizen_address);
            tv_notification_msg = itemView.findViewById(R.id.tv_notification_msg);
            tv_notification_date = itemView.findViewById(R.id.tv_notification_date);
        }
    }
}
