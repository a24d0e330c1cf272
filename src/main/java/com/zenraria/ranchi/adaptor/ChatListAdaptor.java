/*
 * Binds a conversation's ChatBean messages to list rows, drawing each row as an outgoing or an
 * incoming message. The constructor reads the logged-in user once from UserPreference. getView
 * compares each message's sender id with that user's id to pick the side. Outgoing rows are
 * labelled with the localized "you" string and incoming rows with the officer's name, so one
 * adapter instance serves one conversation with one officer. Inflated rows are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.ChatBean;
import com.zenraria.ranchi.responsebean.OfficerBean;
import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import java.util.List;

public class ChatListAdaptor extends BaseAdapter {
    /**
     * The caller's list is stored by reference, so items the caller adds show up after
     * notifyDataSetChanged.
     */
    List<ChatBean> chatBeanList;
    Context context;
    UserBean userBean;
    OfficerBean officerBean;

    public ChatListAdaptor(Context context, List<ChatBean> chatBeanList, OfficerBean officerBean) {
        this.context = context;
        this.chatBeanList = chatBeanList;
        // Read only here, so a user change after construction is not seen by this adapter.
        userBean = UserPreference.getPreference(context);
        this.officerBean = officerBean;
    }

    @Override
    public int getCount() {
        return chatBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as an Integer, not the ChatBean at that position; the data has to
        // be taken from chatBeanList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row, so the layout is inflated and its children
        // are looked up once and cached in the tag; a recycled row reuses that cached holder
        // instead of calling findViewById again.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.chat_list_item_adp, null);
            holder = new ViewHolder();
            holder.tv_receiver = (TextView) view.findViewById(R.id.tv_receiver);
            holder.tv_receive_message = (TextView) view.findViewById(R.id.tv_receive_message);
            holder.tv_receive_date = (TextView) view.findViewById(R.id.tv_receive_date);

            holder.tv_sender = (TextView) view.findViewById(R.id.tv_sender);
            holder.tv_send_message = (TextView) view.findViewById(R.id.tv_send_message);
            holder.tv_send_date = (TextView) view.findViewById(R.id.tv_send_date);

            holder.out_container = (LinearLayout) view.findViewById(R.id.out_container);
            holder.in_container = (LinearLayout) view.findViewById(R.id.in_container);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChatBean chatBean = chatBeanList.get(i);
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric. Both
        // branches set the visibility of both containers, because a recycled row may still show
        // the other side's container from an earlier message.
        if (chatBean.getSender_id() == Integer.parseInt(userBean.getId())) {
            holder.out_container.setVisibility(View.VISIBLE);
            holder.in_container.setVisibility(View.GONE);
            holder.tv_sender.setText(context.getResources().getString(R.string.label_you));
            holder.tv_send_message.setText(chatBean.getMessage());
            holder.tv_send_date.setText(Utils.parseDateToddMMyyyy(chatBean.getTime()));
        } else {
            holder.out_container.setVisibility(View.GONE);
            holder.in_container.setVisibility(View.VISIBLE);
            holder.tv_receiver.setText(officerBean.getName());
            holder.tv_receive_message.setText(chatBean.getMessage());
            holder.tv_receive_date.setText(Utils.parseDateToddMMyyyy(chatBean.getTime()));
        }
        return view;
    }

    class ViewHolder {
        TextView tv_receiver, tv_receive_message, tv_receive_date;
        TextView tv_sender, tv_send_message, tv_send_date;
        LinearLayout out_container, in_container;
    }
}
