/*
 * Shows one complaint type for the signed-in citizen as a list that grows as the user scrolls. The
 * first page is requested as the view is created, and each later one when the scroll listener
 * calls onLoadMore. A successful reply advances p_n and appends to complaintDataList, which the
 * adapter shares; a null body or non-"0" error sets isEnd and stops paging. A failed call calls
 * forgetLastAsk, shows tv_msg and leaves p_n unchanged. Row taps index complaintDataList by
 * position to open the details screen.
 */
package com.zenraria.ranchi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.adaptor.ComplaintListAdaptor;
import com.zenraria.ranchi.requestbean.ConsumerCompaintsrequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ConsumerCompaintsresponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.widget.EndlessRecyclerOnScrollListener;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of ConsumerCompaintsTabFragment: the signed-in citizen's complaints of one type,
 * "gtype", paged from the server. Tapping a row opens ConsumerComplaintDetailsFragment.
 */
public class ConsumerComplaintListFragment extends Fragment {

    /**
     * Fixed for the tab; every page request sends the same value.
     */
    String gtype;

    RecyclerView list_view;
    ComplaintListAdaptor mAdapter;
    ProgressBar item_progress_bar;
    TextView tv_msg;
    /**
     * Set once the server answers with a non-"0" error. After that, scrolling requests no more
     * pages.
     */
    boolean isEnd = false;
    /**
     * The next page to request, from 0.
     */
    int p_n = 0;
    EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Created with the fragment and handed to the adapter, so appending and notifying updates the
     * rows without a new adapter.
     */
    List<ComplaintBean> complaintDataList = new ArrayList<ComplaintBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complaint_list_fragment, container, false);
        item_progress_bar = (ProgressBar) view.findViewById(R.id.item_progress_bar);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        // Stays hidden until a reply shows there is nothing to list or the call fails.
        tv_msg.setVisibility(View.GONE);
        // A fragment created without arguments throws here.
        gtype = getArguments().getString("gtype");
        list_view = (RecyclerView) view.findViewById(R.id.list_view);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a field so onFailure can call forgetLastAsk on it.
        list_view.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isEnd) {
                    // Uses the current p_n, which rises only on success; e.g. after pages 0 and 1
                    // have arrived, this asks for page 2.
                    getConsumerComplaints(new ConsumerCompaintsrequestBean(UserPreference.getConsumerPreference(getActivity()).getId(), gtype, p_n));
                }
            }
        });
        list_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes complaintDataList directly; the adapter shows that same
                // list in the same order.
                openCompalinDetailsFragment(complaintDataList.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // First request, with p_n still 0.
        getConsumerComplaints(new ConsumerCompaintsrequestBean(UserPreference.getConsumerPreference(getActivity()).getId(), gtype, p_n));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tab gets no "title"; the tab screen's own header stays then.
        if (getArguments().getString("title") != null) {
            ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
        }
    }

    /**
     * Fetches one page of complaints and appends it to complaintDataList. The first success builds
     * the adapter; later successes only notify it.
     */
    public void getConsumerComplaints(ConsumerCompaintsrequestBean requestBean) {
        // Shown for each request and hidden again on success, server error and failure.
        item_progress_bar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);

        Call<ConsumerCompaintsresponseBean> callRetrofitMethod = apiService.getConsumerComplaint(requestBean);
        callRetrofitMethod.enqueue(new Callback<ConsumerCompaintsresponseBean>() {
            @Override
            public void onResponse(Call<ConsumerCompaintsresponseBean> call, Response<ConsumerCompaintsresponseBean> response) {
                ConsumerCompaintsresponseBean responseBean = response.body();
                // A null body is handled like a server error: it ends paging.
                if (responseBean != null && responseBean.getError().trim().equalsIgnoreCase("0")) {
                    List<ComplaintBean> list = responseBean.getComplaintData();
                    // Advanced only here, so a failed page keeps its number and the next
                    // onLoadMore asks for it again.
                    p_n++;
                    complaintDataList.addAll(list);
                    if (mAdapter == null) {
                        // gtype is parsed here, so it must be a decimal integer string such as
                        // "2"; anything else throws NumberFormatException.
                        mAdapter = new ComplaintListAdaptor(ConsumerComplaintListFragment.this, complaintDataList, Integer.parseInt(gtype));
                        list_view.setItemAnimator(new DefaultItemAnimator());
                        list_view.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    // An empty successful page leaves tv_msg as it was and does not set isEnd.
                    if (list.size() > 0) {
                        tv_msg.setVisibility(View.GONE);
                    }
                } else {
                    isEnd = true;
                    // Nothing at all for this tab.
                    if (complaintDataList.size() <= 0) {
                        tv_msg.setVisibility(View.VISIBLE);
                    }
                }
                item_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ConsumerCompaintsresponseBean> call, Throwable t) {
                Log.e("Compaintsresponse", "" + t.getMessage());
                // p_n is unchanged on failure, so a later onLoadMore repeats the page that failed.
                scrollListener.forgetLastAsk();
                // Shown even when earlier pages are on screen.
                tv_msg.setVisibility(View.VISIBLE);
                item_progress_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the details of one complaint over the tab screen; its title comes back when the
     * details close.
     */
    public void openCompalinDetailsFragment(ComplaintBean data) {
        ConsumerComplaintDetailsFragment fragment = new ConsumerComplaintDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.label_complaint_details));
        // Needs this fragment to sit inside a parent fragment that has arguments;
        // getParentFragment returns null for a fragment added straight to the activity.
        bundle.putString("oldtitle", getParentFragment().getArguments().getString("title"));
        bundle.putSerializable("complaintBean", data);
        fragment.setArguments(bundle);
        ((UserMainActivity) getActivity()).AddFragment(fragment, "Complaint Details");
    }
}
