/*
 * Loads the complaints matching a report filter, lists them, and opens a complaint-detail screen
 * for a tapped row. The filter arrives as the serialized "reportRequestBean" argument and is sent
 * unchanged to the report endpoint. Its status string is also parsed and passed to the adapter.
 * The fetched list is stored in complaintBeanList, which the tap handler indexes by position. Two
 * helpers show a snackbar and a non-cancellable alert, and the alert's OK button closes a given
 * dialog and reloads with the stored filter.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.ComplaintReportRecyclerAdapter;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintListForReportFragment extends Fragment {
    TextView tv_msg;
    RecyclerView list_view;
    ReportRequestBean reportRequestBean;
    List<ComplaintBean> complaintBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.complaint_list_fragment, container, false);
        // Read first because the fetch started later in this method needs it, so this fragment
        // requires arguments.
        reportRequestBean = (ReportRequestBean) getArguments().getSerializable("reportRequestBean");
        list_view = (RecyclerView) v.findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list_view.setLayoutManager(layoutManager);

        // Row positions index complaintBeanList, the same list the adapter was built from, so the
        // detail screen receives the complaint the user tapped.
        list_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                ComplaintDetailsFragment fragment = new ComplaintDetailsFragment();
                Bundle b = new Bundle();
                b.putString("title", getResources().getString(R.string.label_complaint_details));
                b.putString("oldtitle", getArguments().getString("title"));
                b.putSerializable("complaintBean", complaintBeanList.get(position));
                // Every complaint opened from this report is passed in "online" mode, and its
                // current status is also sent as "gtype".
                b.putString("mode", "online");
                b.putString("gtype", complaintBeanList.get(position).getComplaint_current_status());
                fragment.setArguments(b);

                ((MainActivity) getActivity()).AddFragment(fragment, "Complaint Details");

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The request is only queued here. Its callbacks run on the main thread after onCreateView
        // returns, so tv_msg, assigned just below, is set before any response is handled.
        getComplaints(reportRequestBean);

        tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);
        // Makes the root clickable so taps on empty space are consumed here instead of reaching
        // the screen beneath.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return v;

    }

    @Override
    public void onResume() {
        // Requires a "title" argument and a MainActivity host. onDestroy restores "oldtitle" the
        // same way.
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    /**
     * A new progress dialog is created for each call and captured by both callbacks, which dismiss
     * it on either outcome.
     */
    public void getComplaints(final ReportRequestBean reportRequestBean) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


            Call<List<ComplaintBean>> call = apiService.getComplaintForReport(reportRequestBean);
            call.enqueue(new Callback<List<ComplaintBean>>() {
                @Override
                public void onResponse(Call<List<ComplaintBean>> call, Response<List<ComplaintBean>> response) {
                    // A null body covers unsuccessful HTTP responses. Together with an empty list,
                    // it shows tv_msg and leaves the current adapter in place.
                    complaintBeanList = response.body();
                    if (complaintBeanList != null && complaintBeanList.size() > 0) {
                        tv_msg.setVisibility(View.GONE);
                        // The filter's status must be a numeric string, because it is parsed to an
                        // int for the adapter.
                        list_view.setAdapter(new ComplaintReportRecyclerAdapter(getActivity(), complaintBeanList,Integer.parseInt(reportRequestBean.getStatus())));



                    } else {
                        tv_msg.setVisibility(View.VISIBLE);
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<ComplaintBean>> call, Throwable t) {
                    // A failure that arrives after the user left this screen is dropped.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows msg in a long snackbar on the given view. It recolors the design library's
     * snackbar_text view to white, and the dismiss action closes the snackbar before its timeout.
     */
    public void showTost(View view, String msg) {
        final Snackbar snack = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        View sbView = snack.getView();
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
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
     * Shows a non-cancellable alert. OK first dismisses dialogToClose and then reloads the list
     * with the reportRequestBean field read in onCreateView, so the original filter is reused.
     */
    public void showAlertDialog(final Dialog dialogToClose, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogToClose.dismiss();
                getComplaints(reportRequestBean);
            }
        });
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }


}
