/*
 * Shows the work-in-progress report as one row per scheme and opens the pending complaints of a
 * chosen level. onCreateView turns the incoming ReportRequestBean into a WorkInProgressReportBean
 * kept in a field, and getScheme fetches the rows with it. openTab copies that field's values into
 * a new bean, adds the scheme and level, and passes it to PendingComplaintListFragment. The header
 * follows the "title" and "oldtitle" arguments, as on the other officer screens.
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
import com.zenraria.ranchi.adaptor.SchemeListForReportRecyclerAdapter;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.requestbean.WorkInProgressReportBean;
import com.zenraria.ranchi.responsebean.SchemeBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Work-in-progress report: one row per scheme with its pending counts at levels L1 to L5, for the
 * department and dates of the "reportRequestBean" argument. A tapped count opens that level's
 * pending complaints.
 */
public class WorkInProgress1ComplaintListFragment extends Fragment {
    TextView tv_msg;
    RecyclerView list_view;
    ReportRequestBean reportRequestBean;
    WorkInProgressReportBean workInProgressReportBean;
    List<SchemeBean> schemeBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.complaint_list_fragment, container, false);
        reportRequestBean = (ReportRequestBean) getArguments().getSerializable("reportRequestBean");
        list_view = (RecyclerView) v.findViewById(R.id.list_view);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);

        // Copies the user id, the department as d_id and the from and to dates as d1 and d2; the
        // report bean's status is not carried over.
        workInProgressReportBean = new WorkInProgressReportBean();
        workInProgressReportBean.setUserid(reportRequestBean.getUserid());
        workInProgressReportBean.setD_id(reportRequestBean.getDepartmentid());
        workInProgressReportBean.setD1(reportRequestBean.getFromdate());
        workInProgressReportBean.setD2(reportRequestBean.getTodate());
        // Scheme and level stay unset here; they are added per tap in openTab.
        getScheme(workInProgressReportBean);

        // An empty handler so taps on blank areas do not reach the screen underneath.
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

    public void getScheme(WorkInProgressReportBean requestBean) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<List<SchemeBean>> call = apiService.getScheme(requestBean);
        call.enqueue(new Callback<List<SchemeBean>>() {
            @Override
            public void onResponse(Call<List<SchemeBean>> call, Response<List<SchemeBean>> response) {
                schemeBeanList = response.body();
                // A null body, from an unsuccessful response, is treated like an empty list and
                // shows the message.
                if (schemeBeanList != null && schemeBeanList.size() > 0) {
                    tv_msg.setVisibility(View.GONE);
                    // The adapter gets this fragment and the "dept_name" argument along with the
                    // rows.
                    list_view.setAdapter(new SchemeListForReportRecyclerAdapter(WorkInProgress1ComplaintListFragment.this, schemeBeanList, getArguments().getString("dept_name")));
                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<SchemeBean>> call, Throwable t) {
                // Failures show a long toast with the exception message and no list.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the pending complaints of one scheme at one level (1 to 5).
     */
    public void openTab(int level, SchemeBean schemeBean, String title) {
        // A new bean on each call keeps scheme and level out of the shared field, so every later
        // tap starts from the same user, department and dates.
        WorkInProgressReportBean requestBean = new WorkInProgressReportBean();
        requestBean.setUserid(workInProgressReportBean.getUserid());
        requestBean.setD_id(workInProgressReportBean.getD_id());
        requestBean.setD1(workInProgressReportBean.getD1());
        requestBean.setD2(workInProgressReportBean.getD2());
        requestBean.setSchemeid(schemeBean.getSchemeID());
        // The level is sent as a string, so 3 becomes "3", while the int goes into the arguments
        // for the next screen.
        requestBean.setLevel(String.valueOf(level));

        PendingComplaintListFragment fragment = new PendingComplaintListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // This screen's title becomes the next screen's "oldtitle", so its header can be set back
        // when that screen is destroyed.
        args.putString("oldtitle", getArguments().getString("title"));
        args.putInt("level", level);
        args.putSerializable("workInProgressReportBean", requestBean);
        fragment.setArguments(args);
        ((MainActivity) getActivity()).AddFragment(fragment, title);
    }
}
