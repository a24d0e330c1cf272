/*
 * Fetches and lists the action history of one complaint, and opens a detail screen for the tapped
 * entry. onCreateView reads the mode, the complaint bean and the grievance id "gid" from the
 * arguments. It then starts getComplaintHistoryList, or, with no network, shows an error dialog
 * whose retry button repeats the same check. The fetched list is kept in complaintHistoryBeenList,
 * which both feeds the adapter and is indexed by the tap handler, so a tapped row and its detail
 * screen match. Header titles are set in onResume and restored in onDestroy from the "title" and
 * "oldtitle" arguments.
 */
package com.zenraria.ranchi.fragment;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.ComplaintHistoryListRecyclerAdapter;
import com.zenraria.ranchi.requestbean.ComplaintHistoryRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.Utils;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintHistoryListFragment extends Fragment {
    RecyclerView list_view;
    TextView tv_msg;
    ComplaintBean complaintBean;
    List<ComplaintHistoryBean> complaintHistoryBeenList;
    ComplaintDBBean complaintDBBean;
    String gid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.complaint_history_list_fragment, container, false);

        list_view = (RecyclerView) v.findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list_view.setLayoutManager(layoutManager);
        // Taps are resolved by position against complaintHistoryBeenList. Rows appear only after a
        // response has filled that list and set the adapter built from it, so a tap refers to an
        // entry of the displayed list.
        list_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                ComplaintHistoryDetailsFragment fragment = new ComplaintHistoryDetailsFragment();
                Bundle b = new Bundle();
                b.putString("title", getString(R.string.label_agent_remark));
                // This screen's own title becomes the detail screen's "oldtitle", which the detail
                // screen restores in its onDestroy.
                b.putString("oldtitle", getArguments().getString("title"));
                b.putString("comp_number", gid);
                b.putSerializable("complaintHistoryBean", complaintHistoryBeenList.get(position));
                fragment.setArguments(b);

                ((MainActivity) getActivity()).AddFragment(fragment, "Remark");


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        // The empty-list message starts hidden and is made visible only when a response arrives
        // with no entries.
        tv_msg.setVisibility(View.GONE);


        if (getArguments() != null) {
            if (Utils.isNetworkConnected(getActivity())) {

                // Both modes fetch by the same gid. They differ only in whether the
                // "complaintBean" argument is cast to ComplaintBean or to ComplaintDBBean. A mode
                // matching neither string fetches nothing and leaves the list empty.
                if (getArguments().getString("mode").equalsIgnoreCase("online")) {
                    complaintBean = (ComplaintBean) getArguments().getSerializable("complaintBean");
                    gid = getArguments().getString("gid");
                    getComplaintHistoryList(gid);
                } else if (getArguments().getString("mode").equalsIgnoreCase("ofline")) {
                    complaintDBBean = (ComplaintDBBean) getArguments().getSerializable("complaintBean");
                    gid = getArguments().getString("gid");
                    getComplaintHistoryList(gid);
                }
            }else {
                // With no network nothing is fetched now. The dialog's retry button runs the same
                // mode check later.
                showNoConectivityDialog(getActivity());
            }
        }

        // Makes the root clickable so taps on empty space stop here rather than passing through to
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
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }


    /**
     * Sends the grievance id to the history endpoint and fills the list asynchronously. The
     * progress dialog is shown before the call is queued. It is dismissed in both the success and
     * failure callbacks, and isShowing guards each dismissal.
     */
    public void getComplaintHistoryList(String gid) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();

            ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);

            ComplaintHistoryRequestBean complaintHistoryRequestBean = new ComplaintHistoryRequestBean();
            complaintHistoryRequestBean.setGrievance_id(gid);
            Call<List<ComplaintHistoryBean>> call = apiService.getComplaintHistoryList(complaintHistoryRequestBean);
            // enqueue returns at once, and Retrofit delivers these callbacks later on the main
            // thread. The surrounding try/catch therefore covers only building and queuing the
            // request, not exceptions raised inside the callbacks.
            call.enqueue(new Callback<List<ComplaintHistoryBean>>() {
                @Override
                public void onResponse(Call<List<ComplaintHistoryBean>> call, Response<List<ComplaintHistoryBean>> response) {
                    complaintHistoryBeenList = response.body();
                    // A null body, as Retrofit returns for an unsuccessful HTTP status, and an
                    // empty list both show tv_msg. The adapter is replaced only when at least one
                    // entry came back.
                    if (complaintHistoryBeenList != null && complaintHistoryBeenList.size() > 0) {
                        tv_msg.setVisibility(View.GONE);
                        list_view.setAdapter(new ComplaintHistoryListRecyclerAdapter(getActivity(), complaintHistoryBeenList));

                    } else {
                        tv_msg.setVisibility(View.VISIBLE);
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<ComplaintHistoryBean>> call, Throwable t) {
                    // The throwable's message is shown as a long toast. The list keeps whatever
                    // adapter it had before the call.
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
     * Builds an error dialog whose single button retries loading the history.
     */
    public void showNoConectivityDialog(Context context) {
        new AwesomeErrorDialog(context)
                .setTitle(R.string.app_name)
                .setMessage("No Internet Connection ")
                .setColoredCircle(R.color.dialogErrorBackgroundColor)
                .setDialogIconAndColor(R.drawable.ic_dialog_error, R.color.white)
                .setCancelable(true)
                .setButtonText(context.getString(R.string.dialog_ok_button))
                .setButtonBackgroundColor(R.color.dialogErrorBackgroundColor)
                .setButtonText("Retry")
                .setErrorButtonClick(new Closure() {
                    @Override
                    public void exec() {
                        // Retry re-checks connectivity. If the device is still offline, it opens a
                        // fresh dialog, so the user can keep retrying until a network appears. A
                        // successful check repeats the mode dispatch from onCreateView.
                        if (Utils.isNetworkConnected(getActivity())) {

                            if (getArguments().getString("mode").equalsIgnoreCase("online")) {
                                complaintBean = (ComplaintBean) getArguments().getSerializable("complaintBean");
                                gid = getArguments().getString("gid");
                                getComplaintHistoryList(gid);
                            } else if (getArguments().getString("mode").equalsIgnoreCase("ofline")) {
                                complaintDBBean = (ComplaintDBBean) getArguments().getSerializable("complaintBean");
                                gid = getArguments().getString("gid");
                                getComplaintHistoryList(gid);
                            }
                        }else {
                            showNoConectivityDialog(getActivity());
                        }


                    }
                })
                .show();
    }


}
