/*
 * Shows the full details of one complaint, taken either from a server bean ("complaintBean") or
 * from a locally stored bean ("complaintDBBean"); the "mode" argument picks which one.
 * setComplaints and setComplaintsOffline fill the same labels in the same way, turning gender and
 * status codes into words. The "gtype" argument decides whether the update button is shown. The
 * two buttons push the history screen or the status-update screen through
 * MainActivity.AddFragment, and pass on this screen's "title" as "oldtitle". The header is set
 * from "title" in onResume and set back from "oldtitle" in onDestroy.
 */
package com.zenraria.ranchi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.Utils;

public class ComplaintDetailsFragment extends Fragment {
    TextView tv_complaint_n,tv_complaint_scheme_name,tv_complaint_subtitle_text,tv_complaint_title_text,tv_village_master_name,tv_panchyat_master_name,
            tv_block_master_name,tv_district_name,tv_schemes_name,tv_complaint_current_status,tv_complaint_source,tv_complaint_related_to,tv_complaint_details,
    tv_complaint_landmark,tv_complaint_mobile2,tv_complaint_mobile,tv_complaint_gender,tv_complaint_father_name,tv_complaint_recorded_time,tv_name;
    /**
     * Filled only when the history button is pressed, from the shown complaint's id, and then
     * passed on as "gid".
     */
    String gid;
    TextView btn_submit,btn_update;
    /**
     * In "online" mode only complaintBean is set; in any other mode only complaintDBBean is set.
     */
    ComplaintBean complaintBean;
    ComplaintDBBean complaintDBBean;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.complaint_details_fragment,container,false);
        tv_complaint_n=(TextView)rootview.findViewById(R.id.tv_complaint_n);
        tv_name=(TextView)rootview.findViewById(R.id.tv_name);
        tv_complaint_scheme_name=(TextView)rootview.findViewById(R.id.tv_complaint_scheme_id);
        tv_complaint_father_name=(TextView)rootview.findViewById(R.id.tv_complaint_father_name);
        tv_complaint_gender=(TextView)rootview.findViewById(R.id.tv_complaint_gender);
        tv_complaint_mobile=(TextView)rootview.findViewById(R.id.tv_complaint_mobile);
        tv_complaint_mobile2=(TextView)rootview.findViewById(R.id.tv_complaint_mobile2);
        tv_complaint_landmark=(TextView)rootview.findViewById(R.id.tv_complaint_landmark);
        tv_complaint_details=(TextView)rootview.findViewById(R.id.tv_complaint_details);
        tv_complaint_related_to=(TextView)rootview.findViewById(R.id.tv_complaint_related_to);
        tv_complaint_source=(TextView)rootview.findViewById(R.id.tv_complaint_source);
        tv_complaint_recorded_time=(TextView)rootview.findViewById(R.id.tv_complaint_recorded_time);
        tv_complaint_current_status=(TextView)rootview.findViewById(R.id.tv_complaint_current_status);
        tv_schemes_name=(TextView)rootview.findViewById(R.id.tv_schemes_name);
        tv_district_name=(TextView)rootview.findViewById(R.id.tv_district_name);
        tv_block_master_name=(TextView)rootview.findViewById(R.id.tv_block_master_name);
        tv_panchyat_master_name=(TextView)rootview.findViewById(R.id.tv_panchyat_master_name);
        tv_village_master_name=(TextView)rootview.findViewById(R.id.tv_village_master_name);
        tv_complaint_title_text=(TextView)rootview.findViewById(R.id.tv_complaint_title_text);
        tv_complaint_subtitle_text=(TextView)rootview.findViewById(R.id.tv_complaint_subtitle_text);
        btn_update=(TextView)rootview.findViewById(R.id.btn_update);
        btn_submit=(TextView)rootview.findViewById(R.id.btn_submit);
        // With no arguments nothing is filled in, and the update button keeps whatever visibility
        // the layout gives it.
        if(getArguments()!=null){
            // "mode" must be present; it is compared without regard to case, and every value other
            // than "online" takes the stored-bean path.
            if(getArguments().getString("mode").equalsIgnoreCase("online")){
                complaintBean=(ComplaintBean)getArguments().getSerializable("complaintBean");
                if(complaintBean!=null){
                    setComplaints(complaintBean);
                }
            }else {
                complaintDBBean=(ComplaintDBBean)getArguments().getSerializable("complaintDBBean");
                if(complaintDBBean!=null){
                    setComplaintsOffline(complaintDBBean);
                }
            }

            // gtype "0" or "2" shows the update button; "3" or any other value hides it. The
            // "gtype" argument must be present whenever there are arguments.
            if(getArguments().getString("gtype").equalsIgnoreCase("0")){
                    btn_update.setVisibility(View.VISIBLE);
            }else if(getArguments().getString("gtype").equalsIgnoreCase("2")){
                  btn_update.setVisibility(View.VISIBLE);
            }else if(getArguments().getString("gtype").equalsIgnoreCase("3")){
              btn_update.setVisibility(View.GONE);
            }else {
                btn_update.setVisibility(View.GONE);
            }
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until one of the two beans has been loaded.
                if(complaintBean!=null || complaintDBBean!=null){
                    // Only "online" and the exact spelling "ofline" (either case) open the history
                    // screen; any other mode does nothing here, even though the details were
                    // filled from the stored bean.
                    if(getArguments().getString("mode").equalsIgnoreCase("online")){
                        gid=complaintBean.getComplaint_id();
                        ComplaintHistoryListFragment complaintHistoryListFragment=new ComplaintHistoryListFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("title",getString(R.string.complaint_history));
                        // This screen's title becomes the next screen's "oldtitle", the same key
                        // this fragment reads in onDestroy to restore the previous header.
                        bundle.putString("oldtitle",getArguments().getString("title"));
                        bundle.putString("gid",gid);
                        bundle.putString("mode","online");
                        // The whole bean is passed under "complaintDetailsBean"; the online path
                        // passes a ComplaintBean and the stored path a ComplaintDBBean under that
                        // same key.
                        bundle.putSerializable("complaintDetailsBean",complaintBean);
                        complaintHistoryListFragment.setArguments(bundle);
                        (( MainActivity) getActivity()).AddFragment(complaintHistoryListFragment,"Complaint History");
                    }else if(getArguments().getString("mode").equalsIgnoreCase("ofline")){
                        gid=complaintDBBean.getComplaint_id();
                        ComplaintHistoryListFragment complaintHistoryListFragment=new ComplaintHistoryListFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("title",getString(R.string.complaint_history));
                        bundle.putString("oldtitle",getArguments().getString("title"));
                        bundle.putString("gid",gid);
                        bundle.putString("mode","ofline");
                        bundle.putSerializable("complaintDetailsBean",complaintDBBean);
                        complaintHistoryListFragment.setArguments(bundle);
                        (( MainActivity) getActivity()).AddFragment(complaintHistoryListFragment,"Complaint History");
                    }

                }

            }
        });

        // Opens the status-update screen with the bean that matches the mode, forwarding "gtype".
        // On the stored path, mode is always sent as "ofline", whatever this screen's mode was.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getArguments()==null){
                    return;
                }else {
                    if(getArguments().getString("mode").equalsIgnoreCase("online")){
                        ChangeComplainStatusFragment changeComplainStatusFragment=new ChangeComplainStatusFragment();
                        Bundle bundle=new Bundle();
                        // In online mode this can be null when the arguments had no
                        // "complaintBean"; it is passed on as it is.
                        bundle.putSerializable("complaintBean",complaintBean);
                        bundle.putString("title",getString(R.string.update_status));
                        bundle.putString("oldtitle",getArguments().getString("title"));
                        bundle.putString("gtype",getArguments().getString("gtype"));
                        bundle.putString("mode",getArguments().getString("mode"));
                        changeComplainStatusFragment.setArguments(bundle);
                        ( ( MainActivity) getActivity()).AddFragment(changeComplainStatusFragment,"Update Status");
                    }else {
                        ChangeComplainStatusFragment changeComplainStatusFragment=new ChangeComplainStatusFragment();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("complaintDBBean",complaintDBBean);
                        bundle.putString("title",getString(R.string.update_status));
                        bundle.putString("oldtitle",getArguments().getString("title"));
                        bundle.putString("gtype",getArguments().getString("gtype"));
                        bundle.putString("mode","ofline");
                        changeComplainStatusFragment.setArguments(bundle);
                        ( ( MainActivity) getActivity()).AddFragment(changeComplainStatusFragment,"Update Status");
                    }

                }
            }
        });

        // consume clicks so they don't reach views underneath
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    /**
     * Fills every label from a server bean, each prefixed with ": ". A null text field is joined
     * as the word "null". Gender and status must be non-null, because equalsIgnoreCase is called
     * on them.
     */
    public void setComplaints(ComplaintBean complaints){
        tv_complaint_n.setText(": "+complaints.getComplaint_id());
        tv_name.setText(": "+complaints.getComplaint_user_name());

        tv_complaint_scheme_name.setText(": "+complaints.getSchemes_name());
        tv_complaint_father_name.setText(": "+complaints.getComplaint_father_name());
        // Gender "1" shows Male; every other value, including an empty one, shows Female.
        if(complaints.getComplaint_gender().equalsIgnoreCase("1")){
            tv_complaint_gender.setText(": Male");
        }else {
            tv_complaint_gender.setText(": Female");
        }
        tv_complaint_mobile.setText(": "+complaints.getComplaint_mobile());
        tv_complaint_mobile2.setText(": "+complaints.getComplaint_mobile2());
        tv_complaint_landmark.setText(": "+complaints.getComplaint_landmark());
        tv_complaint_details.setText(": "+complaints.getComplaint_details());
        tv_complaint_related_to.setText(": "+complaints.getComplaint_related_to());
        tv_complaint_source.setText(": "+complaints.getComplaint_source());
        // Status "0" shows OPEN, "2" PENDING, "3" PARTIALLY CLOSE and "4" CLOSE; any other value,
        // "1" included, leaves the label with the text it already had.
        if(complaints.getComplaint_current_status().equalsIgnoreCase("0")){
            tv_complaint_current_status.setText(": OPEN");
        }else {
            if(complaints.getComplaint_current_status().equalsIgnoreCase("2")){
                tv_complaint_current_status.setText(": PENDING");
            }else {
                if(complaints.getComplaint_current_status().equalsIgnoreCase("3")){
                    tv_complaint_current_status.setText(": PARTIALLY CLOSE");
                }else {
                    if(complaints.getComplaint_current_status().equalsIgnoreCase("4")){
                        tv_complaint_current_status.setText(": CLOSE");
                    }
                }
            }
        }
        tv_schemes_name.setText(": "+complaints.getSchemes_name());
        tv_district_name.setText(": "+complaints.getDistrict_name());
        tv_block_master_name.setText(": "+complaints.getBlock_master_name());
        tv_panchyat_master_name.setText(": "+complaints.getPanchyat_master_name());
        tv_village_master_name.setText(": "+complaints.getVillage_master_name());
        tv_complaint_title_text.setText(": "+complaints.getComplaint_title_text());
        tv_complaint_subtitle_text.setText(": "+complaints.getComplaint_subtitle_text());
        // recorded time is in seconds; appending "000" turns it into milliseconds
        if(complaints.getComplaint_recorded_time()!=null){
            // For example, "1234" becomes 1234000 ms before it is formatted; text that is not a
            // whole number throws NumberFormatException from Long.parseLong.
            tv_complaint_recorded_time.setText(": "+ Utils.createDate(Long.parseLong(complaints.getComplaint_recorded_time()+"000")));
        }else {
            tv_complaint_recorded_time.setText(": ");
        }

    }

    /**
     * Same mapping as setComplaints, but for the stored bean, with the same gender and status
     * codes and the same non-null needs; a change to one label or code should be made in both
     * methods, so the two modes keep showing the same thing.
     */
    public void setComplaintsOffline(ComplaintDBBean complaints){
        tv_complaint_n.setText(": "+complaints.getComplaint_id());
        tv_name.setText(": "+complaints.getComplaint_user_name());
        tv_complaint_scheme_name.setText(": "+complaints.getSchemes_name());
        tv_complaint_father_name.setText(": "+complaints.getComplaint_father_name());
        // "1" is Male and any other value Female, as in the online method.
        if(complaints.getComplaint_gender().equalsIgnoreCase("1")){
            tv_complaint_gender.setText(": Male");
        }else {
            tv_complaint_gender.setText(": Female");
        }
        tv_complaint_mobile.setText(": "+complaints.getComplaint_mobile());
        tv_complaint_mobile2.setText(": "+complaints.getComplaint_mobile2());
        tv_complaint_landmark.setText(": "+complaints.getComplaint_landmark());
        tv_complaint_details.setText(": "+complaints.getComplaint_details());
        tv_complaint_related_to.setText(": "+complaints.getComplaint_related_to());
        tv_complaint_source.setText(": "+complaints.getComplaint_source());
        // Same status codes as the online path; an unlisted code keeps the label's current text.
        if(complaints.getComplaint_current_status().equalsIgnoreCase("0")){
            tv_complaint_current_status.setText(": OPEN");
        }else {
            if(complaints.getComplaint_current_status().equalsIgnoreCase("2")){
                tv_complaint_current_status.setText(": PENDING");
            }else {
                if(complaints.getComplaint_current_status().equalsIgnoreCase("3")){
                    tv_complaint_current_status.setText(": PARTIALLY CLOSE");
                }else {
                    if(complaints.getComplaint_current_status().equalsIgnoreCase("4")){
                        tv_complaint_current_status.setText(": CLOSE");
                    }
                }
            }
        }
        tv_schemes_name.setText(": "+complaints.getSchemes_name());
        tv_district_name.setText(": "+complaints.getDistrict_name());
        tv_block_master_name.setText(": "+complaints.getBlock_master_name());
        tv_panchyat_master_name.setText(": "+complaints.getPanchyat_master_name());
        tv_village_master_name.setText(": "+complaints.getVillage_master_name());
        tv_complaint_title_text.setText(": "+complaints.getComplaint_title_text());
        tv_complaint_subtitle_text.setText(": "+complaints.getComplaint_subtitle_text());
        // recorded time is in seconds; appending "000" turns it into milliseconds
        if(complaints.getComplaint_recorded_time()!=null){
            // Seconds become milliseconds here in the same way; a null time leaves just ": ".
            tv_complaint_recorded_time.setText(": "+ Utils.createDate(Long.parseLong(complaints.getComplaint_recorded_time()+"000")));
        }else {
            tv_complaint_recorded_time.setText(": ");
        }

    }


}
