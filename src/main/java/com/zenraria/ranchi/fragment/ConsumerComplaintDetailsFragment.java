/*
 * Shows one complaint read-only. The ComplaintBean passed as the complaintBean argument is written
 * field by field into labelled TextViews, each value prefixed with a colon. Coded fields are
 * turned into words: gender code 1 becomes Male, status codes become status words, and the
 * recorded time is converted from seconds into a date string. The submit button opens a
 * ComplaintHistoryListFragment that carries the complaint details, and the header follows the same
 * title and oldtitle argument convention as the other screens here.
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
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.Utils;

public class ConsumerComplaintDetailsFragment extends Fragment {
    TextView tv_name, tv_complaint_scheme_name, tv_complaint_father_name, tv_complaint_gender, tv_complaint_mobile, tv_complaint_mobile2, tv_complaint_landmark, tv_complaint_details, tv_complaint_related_to, tv_complaint_source, tv_complaint_recorded_time, tv_complaint_current_status,
            tv_schemes_name, tv_district_name, tv_block_master_name, tv_panchyat_master_name, tv_village_master_name, tv_complaint_title_text, tv_complaint_subtitle_text;
    /**
     * complaintBean is what setComplaints displays. complaintDetailsBean gates the history button
     * and is passed on when it is clicked.
     */
    ComplaintBean complaintBean, complaintDetailsBean;
    TextView btn_submit;
    /**
     * Forwarded to the history screen under the gid key.
     */
    String gid;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consumer_complaint_details_fragment, container, false);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_complaint_scheme_name = (TextView) view.findViewById(R.id.tv_complaint_scheme_id);
        tv_complaint_father_name = (TextView) view.findViewById(R.id.tv_complaint_father_name);
        tv_complaint_gender = (TextView) view.findViewById(R.id.tv_complaint_gender);
        tv_complaint_mobile = (TextView) view.findViewById(R.id.tv_complaint_mobile);
        tv_complaint_mobile2 = (TextView) view.findViewById(R.id.tv_complaint_mobile2);
        tv_complaint_landmark = (TextView) view.findViewById(R.id.tv_complaint_landmark);
        tv_complaint_details = (TextView) view.findViewById(R.id.tv_complaint_details);

        tv_complaint_related_to = (TextView) view.findViewById(R.id.tv_complaint_related_to);
        tv_complaint_source = (TextView) view.findViewById(R.id.tv_complaint_source);
        tv_complaint_recorded_time = (TextView) view.findViewById(R.id.tv_complaint_recorded_time);
        tv_complaint_current_status = (TextView) view.findViewById(R.id.tv_complaint_current_status);
        tv_schemes_name = (TextView) view.findViewById(R.id.tv_schemes_name);
        tv_district_name = (TextView) view.findViewById(R.id.tv_district_name);
        tv_block_master_name = (TextView) view.findViewById(R.id.tv_block_master_name);
        tv_panchyat_master_name = (TextView) view.findViewById(R.id.tv_panchyat_master_name);
        tv_village_master_name = (TextView) view.findViewById(R.id.tv_village_master_name);
        tv_complaint_title_text = (TextView) view.findViewById(R.id.tv_complaint_title_text);
        tv_complaint_subtitle_text = (TextView) view.findViewById(R.id.tv_complaint_subtitle_text);
        btn_submit = (TextView) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without complaintDetailsBean the click does nothing.
                if (complaintDetailsBean != null) {
                    ComplaintHistoryListFragment fragment = new ComplaintHistoryListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.complaint_history));
                    // Hands this screen's title on as oldtitle, the key the fragments here read in
                    // onDestroy to restore the previous header.
                    bundle.putString("oldtitle", getArguments().getString("title"));
                    bundle.putString("gid",gid);
                    bundle.putSerializable("complaintDetailsBean",complaintDetailsBean);
                    fragment.setArguments(bundle);
                    ((MainActivity) getActivity()).AddFragment(fragment, "Complaint History");
                }

            }
        });
        // setComplaints runs only after every view above has been looked up, because it writes
        // into all of them. A missing argument or bean leaves the layout's default text.
        if (getArguments() != null) {
            complaintBean = (ComplaintBean) getArguments().getSerializable("complaintBean");
            if (complaintBean != null) {
                setComplaints(complaintBean);
            }
        }
        // Swallows clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    /**
     * Each getter's value is concatenated after ": ", so a null field shows as ": null" rather
     * than blank. Only the recorded time is null-checked.
     */
    public void setComplaints(ComplaintBean complaints) {
        tv_name.setText(": " + complaints.getComplaint_user_name());
        tv_complaint_scheme_name.setText(": " + complaints.getSchemes_name());
        tv_complaint_father_name.setText(": " + complaints.getComplaint_father_name());
        // Any gender code other than 1, including an empty string, shows Female.
        if (complaints.getComplaint_gender().equalsIgnoreCase("1")) {
            tv_complaint_gender.setText(": Male");
        } else
            tv_complaint_gender.setText(": Female");

        tv_complaint_mobile.setText(": " + complaints.getComplaint_mobile());
        tv_complaint_mobile2.setText(": " + complaints.getComplaint_mobile2());
        tv_complaint_landmark.setText(": " + complaints.getComplaint_landmark());
        tv_complaint_details.setText(": " + complaints.getComplaint_details());

        tv_complaint_related_to.setText(": " + complaints.getComplaint_related_to());
        tv_complaint_source.setText(": " + complaints.getComplaint_source());
        // Codes 0, 2, 3 and 4 map to words. Any other value, such as 1, leaves the status view's
        // existing text in place.
        if (complaints.getComplaint_current_status().equalsIgnoreCase("0")) {
            tv_complaint_current_status.setText(": OPEN");
        } else if (complaints.getComplaint_current_status().equalsIgnoreCase("2")) {
            tv_complaint_current_status.setText(": PENDING");
        } else if (complaints.getComplaint_current_status().equalsIgnoreCase("3")) {
            tv_complaint_current_status.setText(": PARTIALLY CLOSE");
        } else if (complaints.getComplaint_current_status().equalsIgnoreCase("4")) {
            tv_complaint_current_status.setText(": CLOSE");
        }

        // The scheme name is shown twice, here and in tv_complaint_scheme_name.
        tv_schemes_name.setText(": " + complaints.getSchemes_name());
        tv_district_name.setText(": " + complaints.getDistrict_name());
        tv_block_master_name.setText(": " + complaints.getBlock_master_name());
        tv_panchyat_master_name.setText(": " + complaints.getPanchyat_master_name());
        tv_village_master_name.setText(": " + complaints.getVillage_master_name());
        tv_complaint_title_text.setText(": " + complaints.getComplaint_title_text());
        tv_complaint_subtitle_text.setText(": " + complaints.getComplaint_subtitle_text());
        // The time arrives as a count of seconds in a string. Appending three zeros multiplies it
        // by 1000 for Utils.createDate, so "1500000000" becomes 1500000000000 ms. A non-numeric
        // string makes Long.parseLong throw NumberFormatException.
        if (complaints.getComplaint_recorded_time() != null) {
            tv_complaint_recorded_time.setText(": " + Utils.createDate(Long.parseLong(complaints.getComplaint_recorded_time() + "000")));
        } else {
            tv_complaint_recorded_time.setText(": ");
        }
    }
}
