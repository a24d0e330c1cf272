/*
 * Shows one entry of a complaint's action history, read from the serialized bean that the history
 * list stores in the arguments under "complaintHistoryBean". onCreateView fills the text fields
 * once. It turns the stored date into milliseconds and the numeric old and new status codes into
 * string resources. onResume puts the "title" argument into the activity header, and onDestroy
 * puts back "oldtitle" so the opening screen's header returns.
 */
package com.zenraria.ranchi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.utils.Utils;

public class ComplaintHistoryDetailsFragment extends Fragment {
    TextView tv_complaint_n, tv_agent_name, tv_old_status, tv_new_status, tv_date, tv_remark;
    TextView btn_submit;
    ComplaintHistoryBean complaintHistoryBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.complaint_history_details_fragment, container, false);

        tv_complaint_n = (TextView) v.findViewById(R.id.tv_complaint_n);
        tv_agent_name = (TextView) v.findViewById(R.id.tv_agent_name);
        tv_old_status = (TextView) v.findViewById(R.id.tv_old_status);
        tv_new_status = (TextView) v.findViewById(R.id.tv_new_status);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_remark = (TextView) v.findViewById(R.id.tv_remark);


        // Without arguments every field keeps its layout text. When arguments are present, the
        // bean is required, because its getters are called directly.
        if (getArguments() != null) {
            complaintHistoryBean = (ComplaintHistoryBean) getArguments().getSerializable("complaintHistoryBean");
            tv_complaint_n.setText(": " + complaintHistoryBean.getComplain_actions_complain_id());
            tv_agent_name.setText(": " + complaintHistoryBean.getComplain_actions_officer_name());
            // The stored date is in seconds. Appending three zeros to its string form multiplies
            // it by 1000 before parsing, so "1500000000" becomes 1500000000000 milliseconds. A
            // non-numeric value makes parseLong throw NumberFormatException.
            tv_date.setText(": " + Utils.createDate(Long.parseLong(complaintHistoryBean.getComplain_actions_date() + "000")));
            tv_remark.setText(complaintHistoryBean.getComplain_actions_comment());
            // Status codes arrive as strings and are parsed to int. A code that matches none of
            // the branches leaves the old-status text as the layout set it.
            int action_prev = Integer.parseInt(complaintHistoryBean.getComplain_actions_action_prev());
            if (action_prev == 0) {
                tv_old_status.setText(": " + getString(R.string.open));
            } else if (action_prev == 2) {
                tv_old_status.setText(": " + getString(R.string.wip));
            } else if (action_prev == 3) {
                tv_old_status.setText(": " + getString(R.string.partially_close));
            } else if (action_prev == 4) {
                tv_old_status.setText(": " + getString(R.string.close));
            }

            // The new status follows the same pattern with codes 1 to 4. Any other code leaves its
            // text unset.
            int action = Integer.parseInt(complaintHistoryBean.getComplain_actions_action());
            if (action == 1) {
                tv_new_status.setText(": " + getString(R.string.open));
            } else if (action == 2) {
                tv_new_status.setText(": " + getString(R.string.wip));
            } else if (action == 3) {
                tv_new_status.setText(": " + getString(R.string.partially_close));
            } else if (action == 4) {
                tv_new_status.setText(": " + getString(R.string.close));
            }

        }

        // The empty listener makes the root view clickable, so taps on blank areas are consumed
        // here instead of reaching views behind this fragment.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return v;
    }

    @Override
    public void onResume() {
        // Requires arguments holding "title" and a host activity that is a MainActivity, since the
        // cast is unconditional.
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        // Restores the header of the screen that opened this one, which that screen passed in as
        // "oldtitle".
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }


}
