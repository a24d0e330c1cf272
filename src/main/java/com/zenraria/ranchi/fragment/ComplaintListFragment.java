/*
 * Shows one type of complaint, named by the "gtype" argument, in a scrolling list. Online, it
 * pages the rows in from the server; offline, it shows the copy stored in AppDatabase. When
 * online, the first request and the endless-scroll listener both go through getConsumerComplaints.
 * That method appends each successful page to complaintDataList and advances p_n, and a reply
 * other than success sets isEnd so paging stops. A separate request with gtype "-1" and page -1 is
 * sent whether or not the network was seen at start, and its success reply replaces the stored
 * rows that setComplainData reads. The public changeStatusInActivity and
 * openCompalinDetailsFragment overloads open other fragments through MainActivity, passing the
 * current title and gtype in their arguments.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.ComplaintRecyclerAdapter;
import com.zenraria.ranchi.adaptor.ComplaintRecyclerOfflineAdapter;
import com.zenraria.ranchi.requestbean.ComplaintRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ConsumerCompaintsresponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.AppDatabase;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;
import com.zenraria.ranchi.widget.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintListFragment extends Fragment {

    /**
     * Complaint type from the arguments. It is parsed with Integer.parseInt wherever an adapter is
     * built, so it must be a number string there, and setComplainData calls equalsIgnoreCase on
     * it, so it must be non-null offline.
     */
    String gtype;

    RecyclerView list_view;
    /**
     * Online adapter, built on the first successful page and then reused; later pages only notify
     * it.
     */
    ComplaintRecyclerAdapter mAdapter;
    /**
     * Adapter over the rows read from the database, used only on the offline path.
     */
    ComplaintRecyclerOfflineAdapter mAdapteroffline;
    ProgressBar item_progress_bar;
    TextView tv_msg;
    /**
     * Set once a page reply is not a success; onLoadMore checks it and stops asking. Nothing in
     * this class sets it back to false.
     */
    boolean isEnd = false;
    /**
     * Next page number to ask for. It starts at 0 and grows only on a success reply, so after
     * pages 0 and 1 succeed it is 2, and a failed page is asked again with the same number.
     */
    int p_n = 0;
    /**
     * Kept so the failure callback can call forgetLastAsk; it is assigned only on the online path.
     */
    EndlessRecyclerOnScrollListener scrollListener;
    /**
     * All rows from every page loaded so far, in arrival order; this same list object is handed to
     * mAdapter when it is built.
     */
    List<ComplaintBean> complaintDataList = new ArrayList<ComplaintBean>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complaint_list_fragment, container, false);
        item_progress_bar = (ProgressBar) view.findViewById(R.id.item_progress_bar);
        // getArguments() must be non-null here, and again in onResume and in the navigation
        // methods.
        gtype = getArguments().getString("gtype");
        list_view = (RecyclerView) view.findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        list_view.setLayoutManager(linearLayoutManager);
        // Connectivity is checked once, when the view is made; the choice between server paging
        // and stored rows is not revisited later.
        if (Utils.isNetworkConnected(getActivity())) {
            list_view.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // The listener asks again only once the list has grown or a page has failed, so
                    // a page that is still on its way (p_n changes only when a response arrives) is
                    // not asked twice.
                    if (!isEnd) {
                        ComplaintRequestBean complaintRequestBean = new ComplaintRequestBean();
                        complaintRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                        complaintRequestBean.setGtype(gtype);
                        complaintRequestBean.setPage_no(p_n);
                        getConsumerComplaints(complaintRequestBean);
                    }
                }
            });
            // The first page is asked for only when a type was given; later pages come from scroll
            // events through onLoadMore.
            if (gtype != null) {
                ComplaintRequestBean complaintRequestBean = new ComplaintRequestBean();
                complaintRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                complaintRequestBean.setGtype(gtype);
                complaintRequestBean.setPage_no(p_n);
                getConsumerComplaints(complaintRequestBean);
            }
        }
        else {
            // No network: the list is filled from stored rows, and no scroll listener is added, so
            // no paging happens.
            setComplainData();
        }
        // Fetch all complaints (no type, no paging) to refresh the offline copy
        ComplaintRequestBean complaintRequestBean = new ComplaintRequestBean();
        complaintRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
        complaintRequestBean.setGtype("-1");
        complaintRequestBean.setPage_no(-1);

        // This refresh is sent on both paths. Offline it usually fails, and its onFailure shows a
        // toast and tv_msg while the stored list stays visible.
        getConsumerComplaintsAllComplain(complaintRequestBean);

        // The callbacks of the two requests above use tv_msg, so they depend on running after this
        // assignment.
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);
        // An empty listener makes the root clickable, so touches on blank areas are consumed here
        // and do not reach views behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return  view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows the progress bar and enqueues one page request built by the caller. On success it
     * appends the rows and advances p_n; on a non-success reply it marks the end of paging; on a
     * network failure it shows tv_msg and frees the listener to ask again.
     */
    public void getConsumerComplaints(ComplaintRequestBean complaintRequestBean) {
        try {
            item_progress_bar.setVisibility(View.VISIBLE);
            ApiInterface apiService =
                    ApiClient.getClient1().create(ApiInterface.class);

            Call<ConsumerCompaintsresponseBean> callRetrofitMethod = apiService.getComplaint(complaintRequestBean);
            callRetrofitMethod.enqueue(new Callback<ConsumerCompaintsresponseBean>() {
                @Override
                public void onResponse(Call<ConsumerCompaintsresponseBean> call, Response<ConsumerCompaintsresponseBean> response) {
                    // An answer that arrives after the user left this screen is dropped.
                    if (!isAdded()) return;
                    ConsumerCompaintsresponseBean responseBean = response.body();
                    // An error value of "0", after trimming and ignoring case, means success. Any
                    // other value, or no body (an HTTP error), is treated as the end of the data.
                    if (responseBean != null && responseBean.getError().trim().equalsIgnoreCase("0")) {
                        List<ComplaintBean> list = responseBean.getComplaintData();
                        // An empty success page still advances p_n and leaves isEnd false, so the
                        // next scroll asks for the page after it.
                        p_n++;

                        complaintDataList.addAll(list);

                        if(mAdapter == null) {
                            // gtype is parsed here, so a non-numeric type throws on the first
                            // successful page.
                            mAdapter = new ComplaintRecyclerAdapter(ComplaintListFragment.this,complaintDataList,Integer.parseInt(gtype));
                            // The layout manager set in onCreateView is replaced by a new one
                            // built on the application context.
                            Context lcontext = getActivity().getApplicationContext();
                            LinearLayoutManager llm = new LinearLayoutManager(lcontext);
                            list_view.setLayoutManager(llm);
                            list_view.setItemAnimator(new DefaultItemAnimator());
                            list_view.setAdapter(mAdapter);
                        }
                        else {
                            mAdapter.notifyDataSetChanged();
                        }
                        // tv_msg is hidden only when this page brought rows; an empty page leaves
                        // it as it was.
                        if (list.size()>0){
                            tv_msg.setVisibility(View.GONE);
                        }

                    } else {
                        isEnd = true;
                        // The "no complaint" dialog appears only if nothing has loaded at all. Its
                        // OK button restarts MainActivity, so an empty first page ends this
                        // screen.
                        if(complaintDataList.size()<=0) {
                            showAlertDialog(getString(R.string.label_no_complaint));
                        }
                    }
                    item_progress_bar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ConsumerCompaintsresponseBean> call, Throwable t) {
                    // p_n is unchanged after a failure, so the retry that the next scroll allows
                    // asks for the same page.
                    scrollListener.forgetLastAsk();
                    Log.e("Compaintsresponse", "" + t.getMessage());
                    tv_msg.setVisibility(View.VISIBLE);
                    item_progress_bar.setVisibility(View.GONE);
                }
            });

        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }


    /**
     * Reads the stored rows for the current type. Only "0", "2", "3" and "4" query the database;
     * any other type leaves the list empty, and gtype is still parsed for the adapter.
     */
    public void setComplainData(){
        List<ComplaintDBBean> complaintDBBeanList =  new ArrayList<>();

        if(gtype.equalsIgnoreCase("0")){

            complaintDBBeanList= AppDatabase.getAllConsumerComplainData(gtype);
        }
        else  if(gtype.equalsIgnoreCase("2")){

            complaintDBBeanList= AppDatabase.getAllConsumerComplainData(gtype);
        }
        else  if(gtype.equalsIgnoreCase("3")){

            complaintDBBeanList= AppDatabase.getAllConsumerComplainData(gtype);
        }
        else  if(gtype.equalsIgnoreCase("4")){

            complaintDBBeanList= AppDatabase.getAllConsumerComplainData(gtype);
        }

        // A new offline adapter and layout manager are set each time this runs.
        mAdapteroffline = new ComplaintRecyclerOfflineAdapter(ComplaintListFragment.this, complaintDBBeanList, Integer.parseInt(gtype));
        Context lcontext = getActivity().getApplicationContext();
        LinearLayoutManager llm = new LinearLayoutManager(lcontext);
        list_view.setLayoutManager(llm);
        list_view.setItemAnimator(new DefaultItemAnimator());
        list_view.setAdapter(mAdapteroffline);
    }



    /**
     * Asks for every complaint at once and, on success, replaces the whole stored table with the
     * reply. Each row is copied field by field into a ComplaintDBBean and saved one at a time.
     */
    public void getConsumerComplaintsAllComplain(ComplaintRequestBean complaintRequestBean) {
        try {
            item_progress_bar.setVisibility(View.VISIBLE);
            ApiInterface apiService =
                    ApiClient.getClient1().create(ApiInterface.class);

            Call<ConsumerCompaintsresponseBean> callRetrofitMethod = apiService.getComplaint(complaintRequestBean);
            callRetrofitMethod.enqueue(new Callback<ConsumerCompaintsresponseBean>() {
                @Override
                public void onResponse(Call<ConsumerCompaintsresponseBean> call, Response<ConsumerCompaintsresponseBean> response) {
                    if (!isAdded()) return;
                    ConsumerCompaintsresponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getError().trim().equalsIgnoreCase("0")) {
                        // Old rows are deleted only after a success reply, so a failed, empty or
                        // non-"0" answer keeps the previous copy.
                        AppDatabase.deleteOfficerConsumerComplainData();


                        List<ComplaintBean> list = responseBean.getComplaintData();
                        // An empty success list still clears the table, which leaves no stored
                        // rows.
                        for (ComplaintBean complaint : list) {
                            ComplaintDBBean complaintDBBean = new ComplaintDBBean();
                            complaintDBBean.setComplaint_id(complaint.getComplaint_id());
                            complaintDBBean.setComplaint_scheme_id(complaint.getComplaint_scheme_id());
                            complaintDBBean.setComplaint_user_id(complaint.getComplaint_user_id());
                            // The assigned-officer id is taken from the logged-in user's
                            // preference, not from the reply.
                            complaintDBBean.setComplaint_assign_officer_id(UserPreference.getPreference(getActivity()).getId());
                            complaintDBBean.setComplaint_user_name(complaint.getComplaint_user_name());
                            complaintDBBean.setComplaint_father_name(complaint.getComplaint_father_name());
                            complaintDBBean.setComplaint_gender(complaint.getComplaint_gender());
                            complaintDBBean.setComplaint_dob(complaint.getComplaint_dob());
                            complaintDBBean.setComplaint_district_id(complaint.getComplaint_district_id());
                            complaintDBBean.setComplaint_location_type(complaint.getComplaint_location_type());
                            complaintDBBean.setComplaint_block(complaint.getComplaint_block());
                            complaintDBBean.setComplaint_panchyat(complaint.getComplaint_panchyat());
                            complaintDBBean.setComplaint_village(complaint.getComplaint_village());
                            complaintDBBean.setComplaint_mobile(complaint.getComplaint_mobile());
                            complaintDBBean.setComplaint_mobile2(complaint.getComplaint_mobile2());
                            complaintDBBean.setComplaint_landmark(complaint.getComplaint_landmark());
                            complaintDBBean.setComplaint_title(complaint.getComplaint_title());
                            complaintDBBean.setComplaint_subtitle_id(complaint.getComplaint_subtitle_id());
                            complaintDBBean.setComplaint_details(complaint.getComplaint_details());
                            complaintDBBean.setComplaint_mnregs_job_card(complaint.getComplaint_mnregs_job_card());
                            complaintDBBean.setComplaint_related_to(complaint.getComplaint_related_to());
                            complaintDBBean.setComplaint_source(complaint.getComplaint_source());
                            complaintDBBean.setComplaint_created_by(complaint.getComplaint_created_by());
                            complaintDBBean.setComplaint_recorded_time(complaint.getComplaint_recorded_time());
                            complaintDBBean.setComplaint_current_status(complaint.getComplaint_current_status());
                            complaintDBBean.setScheme_id(complaint.getScheme_id());
                            complaintDBBean.setSchemes_name(complaint.getSchemes_name());
                            complaintDBBean.setScheme_image(complaint.getScheme_image());
                            complaintDBBean.setSchemes_status(complaint.getSchemes_status());

                            complaintDBBean.setDistrict_id(complaint.getDistrict_id());
                            complaintDBBean.setDistrict_code(complaint.getDistrict_code());
                            complaintDBBean.setDistrict_name(complaint.getDistrict_name());
                            complaintDBBean.setBlock_master_id(complaint.getBlock_master_id());
                            complaintDBBean.setBlock_master_district_id(complaint.getBlock_master_district_id());
                            complaintDBBean.setBlock_master_code(complaint.getBlock_master_code());
                            complaintDBBean.setBlock_master_name(complaint.getBlock_master_name());
                            complaintDBBean.setPanchyat_master_id(complaint.getPanchyat_master_id());
                            complaintDBBean.setPanchyat_master_district_id(complaint.getPanchyat_master_district_id());
                            complaintDBBean.setPanchyat_master_block_id(complaint.getPanchyat_master_block_id());
                            complaintDBBean.setPanchyat_master_code(complaint.getPanchyat_master_code());
                            complaintDBBean.setPanchyat_master_name(complaint.getPanchyat_master_name());
                            complaintDBBean.setVillage_master_id(complaint.getVillage_master_id());
                            complaintDBBean.setVillage_master_district_code(complaint.getVillage_master_district_code());
                            complaintDBBean.setVillage_master_block_code(complaint.getVillage_master_block_code());
                            complaintDBBean.setVillage_master_panchyat_code(complaint.getVillage_master_panchyat_code());
                            complaintDBBean.setVillage_master_village_code(complaint.getVillage_master_village_code());
                            complaintDBBean.setVillage_master_name(complaint.getVillage_master_name());
                            complaintDBBean.setComplaint_title_id(complaint.getComplaint_title_id());
                            complaintDBBean.setComplaint_title_scheme_id(complaint.getComplaint_title_scheme_id());
                            complaintDBBean.setComplaint_title_text(complaint.getComplaint_title_text());
                            complaintDBBean.setComplaint_subtitle_scheme_id(complaint.getComplaint_subtitle_scheme_id());
                            complaintDBBean.setComplaint_subtitle_title_id(complaint.getComplaint_subtitle_title_id());
                            complaintDBBean.setComplaint_subtitle_text(complaint.getComplaint_subtitle_text());
                            // Each row is saved as it is built, so an exception partway through
                            // leaves the rows saved up to that point.
                            complaintDBBean.save();

                        }
                    }
                    item_progress_bar.setVisibility(View.GONE);
                 }

                @Override
                public void onFailure(Call<ConsumerCompaintsresponseBean> call, Throwable t) {
                    // UI work is skipped when the fragment is no longer attached.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                     tv_msg.setVisibility(View.VISIBLE);
                     item_progress_bar.setVisibility(View.GONE);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Opens the status screen for an online row; "mode" is "online" and the row travels as a
     * Serializable under "complaintBean".
     */
    public void changeStatusInActivity(ComplaintBean complaintBean) {
        ChangeComplainStatusFragment changeComplainStatusFragment = new ChangeComplainStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("complaintBean",complaintBean);
        bundle.putString("title", getString(R.string.update_status));
        bundle.putString("oldtitle", getArguments().getString("title"));
        bundle.putString("gtype", gtype);
        bundle.putString("mode", "online");
        changeComplainStatusFragment.setArguments(bundle);
        ((MainActivity) getActivity()).AddFragment(changeComplainStatusFragment, "Update Status");
    }

    /**
     * Offline twin of the method above; the row goes under "complaintDBBean" and "mode" is passed
     * as the literal "ofline".
     */
    public void changeStatusInActivity(ComplaintDBBean complaintDBBean) {
        ChangeComplainStatusFragment changeComplainStatusFragment = new ChangeComplainStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("complaintDBBean",complaintDBBean);
        bundle.putString("title", getString(R.string.update_status));
        bundle.putString("oldtitle", getArguments().getString("title"));
        bundle.putString("gtype", gtype);
        bundle.putString("mode", "ofline");
        changeComplainStatusFragment.setArguments(bundle);
        ((MainActivity) getActivity()).AddFragment(changeComplainStatusFragment, "Update Status");
    }


    /**
     * The int type is turned back into a string for the arguments; the caller supplies the mode.
     */
    public void openCompalinDetailsFragment(ComplaintBean data, int gtype,String mode) {

        ComplaintDetailsFragment complaintDetailsFragment = new ComplaintDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",getResources().getString(R.string.label_complaint_details));
        bundle.putString("oldtitle", getArguments().getString("title"));
        bundle.putString("mode", mode);
        bundle.putString("gtype",String.valueOf(gtype));
        bundle.putSerializable("complaintBean",data);
        complaintDetailsFragment.setArguments(bundle);
        ((MainActivity) getActivity()).AddFragment(complaintDetailsFragment, "Complaint Details");
    }

    public void openCompalinDetailsFragment(ComplaintDBBean data, int gtype,String mode) {

        ComplaintDetailsFragment complaintDetailsFragment = new ComplaintDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",getResources().getString(R.string.label_complaint_details));
        bundle.putString("oldtitle", getArguments().getString("title"));
        bundle.putString("mode", mode);
        bundle.putString("gtype",String.valueOf(gtype));
        bundle.putSerializable("complaintDBBean",data);

        complaintDetailsFragment.setArguments(bundle);
        ((MainActivity) getActivity()).AddFragment(complaintDetailsFragment, "Complaint Details");
    }


    /**
     * Long snackbar with white text and a dismiss action that closes it early.
     */
    public void showTost( View view, String message) {
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        TextView tv = (TextView) snack.getView().findViewById(android.support.design.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    /**
     * OK dismisses the dialog passed in; the alert itself closes on the button press, as
     * AlertDialog buttons do.
     */
    public void showAlertDialog(final Dialog dialog, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog1, int which) {
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Not cancelable, so OK is the only way out, and it restarts MainActivity and finishes the
     * current activity.
     */
    public void showAlertDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog1, int which) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }
}
