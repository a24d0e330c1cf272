/*
 * Shows the signed-in user's officer list and then, in a second request, adds each officer's
 * unread chat count. onCreateView builds the request from the stored user id and starts
 * getOfficerList. Its success callback fills the shared officerBeanList and mAdapter and only then
 * calls getUnreadChatList, whose callback writes counts into those same beans and refreshes the
 * adapter. Both requests run asynchronously through Retrofit's enqueue, so the view appears before
 * either finishes. The header shows the "title" argument while this screen is resumed and switches
 * to "oldtitle" when it is destroyed.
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
import com.zenraria.ranchi.adaptor.OfficerRecyclerAdapter;
import com.zenraria.ranchi.requestbean.OfficerListRequestBean;
import com.zenraria.ranchi.requestbean.RequestChatBean;
import com.zenraria.ranchi.responsebean.OfficerBean;
import com.zenraria.ranchi.responsebean.UnreadChatCountBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The officer directory with each officer's unread chat count. A row opens the chat with that
 * officer. Needs the "title" and "oldtitle" arguments.
 */
public class OfficerListFragment extends Fragment {
    RecyclerView list_view;
    TextView tv_msg;
    /**
     * Set only once a non-empty officer list arrives; getUnreadChatList refreshes it, so that call
     * must come after this is assigned.
     */
    OfficerRecyclerAdapter mAdapter;
    /**
     * The adapter's rows; OfficerRecyclerAdapter clears an officer's count here when the row is
     * tapped.
     */
    public List<OfficerBean> officerBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.officer_list_fragment, container, false);
        list_view = (RecyclerView) view.findViewById(R.id.list_view);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        // Hidden until a response shows the list is empty, so the empty message does not show
        // while loading.
        tv_msg.setVisibility(View.GONE);

        OfficerListRequestBean requestBean = new OfficerListRequestBean();
        // The only value sent is the user id kept in UserPreference.
        requestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
        getOfficerList(requestBean);

        // consume clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Done in onResume rather than onCreateView so the header is set again each time this
        // screen comes back to the front.
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        // Puts back the header passed in as "oldtitle" once this screen is gone.
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    /**
     * Loads the officers, then their unread counts.
     */
    public void getOfficerList(OfficerListRequestBean requestBean) {
        // Each call gets its own dialog, and both callbacks dismiss it only if it is still
        // showing.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<List<OfficerBean>> call = apiService.getOfficerList(requestBean);
        call.enqueue(new Callback<List<OfficerBean>>() {
            @Override
            public void onResponse(Call<List<OfficerBean>> call, Response<List<OfficerBean>> response) {
                officerBeanList = response.body();
                // A null body, which Retrofit gives for an unsuccessful HTTP status, is handled
                // like an empty list: the message shows and no count request follows.
                if (officerBeanList != null && officerBeanList.size() > 0) {
                    tv_msg.setVisibility(View.GONE);
                    mAdapter = new OfficerRecyclerAdapter(OfficerListFragment.this, officerBeanList);
                    list_view.setAdapter(mAdapter);
                    // Called here and not in onCreateView because its callback loops over
                    // officerBeanList and notifies mAdapter, which both exist only from this
                    // point.
                    getUnreadChatList();
                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<OfficerBean>> call, Throwable t) {
                // Network or parsing failures show the exception message as a long toast, and no
                // adapter is set.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Puts on each officer the count of unread messages that officer sent to the signed-in one.
     */
    public void getUnreadChatList() {
        RequestChatBean requestChatBean = new RequestChatBean();
        // The stored id is a string but the chat request takes an int, so it must be numeric or
        // parseInt throws NumberFormatException.
        requestChatBean.setSenderid(Integer.parseInt(UserPreference.getPreference(getActivity()).getId()));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<List<UnreadChatCountBean>> call = apiService.getUnreadChatList(requestChatBean);
        call.enqueue(new Callback<List<UnreadChatCountBean>>() {
            @Override
            public void onResponse(Call<List<UnreadChatCountBean>> call, Response<List<UnreadChatCountBean>> response) {
                List<UnreadChatCountBean> countList = response.body();
                if (countList != null) {
                    // Each officer takes the count of every entry whose sender_id matches its id,
                    // so a later duplicate overwrites an earlier one and an officer with no entry
                    // keeps its current count. Example: officers 3 and 7 with counts [{sender 7,
                    // count 2}] leave officer 3 unchanged and set officer 7 to 2.
                    for (OfficerBean officerBean : officerBeanList) {
                        for (UnreadChatCountBean countBean : countList) {
                            if (countBean.getSender_id() == officerBean.getId()) {
                                officerBean.setUnread_count(countBean.getCount());
                            }
                        }
                    }
                    // One full refresh after all counts are written, not one per match; a null
                    // body skips both the loop and the refresh.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<UnreadChatCountBean>> call, Throwable t) {
                // On failure the counts stay as they were and the list already shown is untouched.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hands the officer over as a Serializable argument and this screen's title as the chat's
     * "oldtitle"; the officer's name is also passed to AddFragment.
     */
    public void openChatFragment(OfficerBean officerBean) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("officerBean", officerBean);
        bundle.putString("oldtitle", getArguments().getString("title"));
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).AddFragment(fragment, officerBean.getName());
    }
}
