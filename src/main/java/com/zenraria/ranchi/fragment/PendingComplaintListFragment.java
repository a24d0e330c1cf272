/*
 * Lists the pending complaints for one scheme and level and opens a complaint's details when a row
 * is tapped. onCreateView reads the request bean and level from the arguments, attaches the tap
 * listener and starts getComplaints. The callback stores the rows in complaintBeanList, and the
 * tap handler looks rows up there by position. The level goes to the row adapter as well as
 * travelling inside the request bean.
 */
package com.zenraria.ranchi.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zenraria.ranchi.adaptor.PendingComplaintRecyclerAdapter;
import com.zenraria.ranchi.requestbean.WorkInProgressReportBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending complaints of one scheme at one level, for the "workInProgressReportBean" argument
 * (with schemeid and level set) and the "level" argument. Tapping a row opens
 * ComplaintDetailsFragment.
 */
public class PendingComplaintListFragment extends Fragment {
    TextView tv_msg;
    RecyclerView list_view;
    WorkInProgressReportBean workInProgressReportBean;
    int level;
    List<ComplaintBean> complaintBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.complaint_list_fragment, container, false);
        workInProgressReportBean = (WorkInProgressReportBean) getArguments().getSerializable("workInProgressReportBean");
        // Bundle.getInt returns 0 when "level" is absent.
        level = getArguments().getInt("level");
        list_view = (RecyclerView) v.findViewById(R.id.list_view);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);

        // Taps are caught by a touch listener on the RecyclerView rather than in the adapter.
        // Positions index complaintBeanList, which has rows to tap only after getComplaints has
        // filled it.
        list_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                ComplaintDetailsFragment fragment = new ComplaintDetailsFragment();
                Bundle b = new Bundle();
                // The details screen gets its own title, this screen's title as "oldtitle", the
                // tapped complaint, the fixed mode "online" and that complaint's current status as
                // "gtype".
                b.putString("title", getResources().getString(R.string.label_complaint_details));
                b.putString("oldtitle", getArguments().getString("title"));
                b.putSerializable("complaintBean", complaintBeanList.get(position));
                b.putString("mode", "online");
                b.putString("gtype", complaintBeanList.get(position).getComplaint_current_status());
                fragment.setArguments(b);
                ((MainActivity) getActivity()).AddFragment(fragment, "Complaint Details");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Started after the tap listener is attached; rows appear only when the response arrives.
        getComplaints(workInProgressReportBean);

        // An empty handler so taps on blank areas stop here instead of reaching the screen
        // underneath.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    /**
     * Sends the whole bean, including its scheme id and level, to the pending-report call. A null
     * or empty body shows the empty message instead of a list.
     */
    public void getComplaints(WorkInProgressReportBean requestBean) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<List<ComplaintBean>> call = apiService.getComplaintsPEndingReport(requestBean);
        call.enqueue(new Callback<List<ComplaintBean>>() {
            @Override
            public void onResponse(Call<List<ComplaintBean>> call, Response<List<ComplaintBean>> response) {
                complaintBeanList = response.body();
                if (complaintBeanList != null && complaintBeanList.size() > 0) {
                    tv_msg.setVisibility(View.GONE);
                    // The adapter gets this fragment and the level along with the rows.
                    list_view.setAdapter(new PendingComplaintRecyclerAdapter(PendingComplaintListFragment.this, complaintBeanList, level));
                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ComplaintBean>> call, Throwable t) {
                // Failures show a long toast with the exception message and leave the list empty.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
