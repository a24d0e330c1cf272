/*
 * Lists officers with name, type, mobile number and an unread badge, and lets the user dial an
 * officer or open a chat with them. The adapter keeps the owning OfficerListFragment and relies on
 * it for the activity used in the permission check, for starting the dial intent and for opening
 * the chat. Tapping the call icon checks the CALL_PHONE permission through Dexter before dialing.
 * Tapping the row clears that officer's unread count, rebinds every row and then passes the
 * officer to the fragment.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.OfficerListFragment;
import com.zenraria.ranchi.responsebean.OfficerBean;

import java.util.List;

public class OfficerRecyclerAdapter extends RecyclerView.Adapter<OfficerRecyclerAdapter.MyViewHolder> {

    /**
     * The fragment must still be attached when a tap is handled, since the click code calls
     * getActivity and startActivity on it.
     */
    OfficerListFragment fragment;
    List<OfficerBean> officerBeanList;

    public OfficerRecyclerAdapter(OfficerListFragment fragment, List<OfficerBean> officerBeanList) {
        this.fragment = fragment;
        this.officerBeanList = officerBeanList;
    }

    @Override
    public OfficerRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.officer_list_item_adp, parent, false);
        return new OfficerRecyclerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OfficerRecyclerAdapter.MyViewHolder holder, final int position) {
        final OfficerBean officerBean = officerBeanList.get(position);

        holder.tv_name.setText(officerBean.getName());
        holder.tv_type.setText(officerBean.getUsertype());
        holder.tv_mobile.setText(officerBean.getMobile());

        // The badge shows only for a positive count; zero or a negative count hides it and clears
        // its text, which also resets a recycled row that showed a badge before. For example, a
        // count of 3 shows "3".
        if (officerBean.getUnread_count() > 0) {
            // Prepending "" turns the int into text; passing the int itself to setText would make
            // Android treat it as a string resource id.
            holder.tv_unread_count.setText("" + officerBean.getUnread_count());
            holder.tv_unread_count.setVisibility(View.VISIBLE);

        } else {
            holder.tv_unread_count.setText("");
            holder.tv_unread_count.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, replacing the one a recycled row held, so a tap always
        // acts on the officer bound last.
        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dexter checks CALL_PHONE, asks the user when it is not yet granted, and reports
                // the outcome to this listener.
                Dexter.withActivity(fragment.getActivity())
                        .withPermission(android.Manifest.permission.CALL_PHONE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // ACTION_DIAL opens the dialer with the officer's number filled in
                                // and leaves placing the call to the user.
                                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + officerBean.getMobile())));
                            }

                            // A denial ends the tap with no message and no dialer.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            }
                        }).check();


            }
        });

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is reset in the fragment's own list at this position, so the badge
                // clears only when that list holds the same bean as this adapter's list.
                // notifyDataSetChanged then rebinds every row so the cleared badge is hidden.
                fragment.officerBeanList.get(position).setUnread_count(0);
                notifyDataSetChanged();
                // The chat is opened with the bean from this adapter's list, after the count has
                // been reset and the rows rebound.
                fragment.openChatFragment(officerBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return officerBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        ImageView img_call;
        TextView tv_name, tv_type, tv_mobile, tv_unread_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            img_call = itemView.findViewById(R.id.img_call);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_unread_count = itemView.findViewById(R.id.tv_unread_count);

        }
    }
}
