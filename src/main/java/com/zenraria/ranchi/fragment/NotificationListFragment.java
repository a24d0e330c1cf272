/*
 * Lists the signed-in officer's notifications from a single request made as the view is created,
 * using the id from UserPreference.getPreference. A non-empty reply fills the RecyclerView through
 * NotificationAdapter; a null or empty one shows tv_msg instead. onResume sets the header to
 * "title" and onDestroy sets "oldtitle", so the covered screen's header returns when this one goes
 * away.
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
import com.zenraria.ranchi.adaptor.NotificationAdapter;
import com.zenraria.ranchi.requestbean.NotificationListRequestBean;
import com.zenraria.ranchi.responsebean.NotificationBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in officer's notifications. Needs the "title" and "oldtitle" arguments.
 */
public class NotificationListFragment extends Fragment {
    RecyclerView list_view;
    TextView tv_msg;
    /**
     * Replaced by each reply body; null until the first answer arrives.
     */
    List<NotificationBean> notificationList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_list_fragment, container, false);
        list_view = (RecyclerView) view.findViewById(R.id.list_view);
        // The layout manager is set at once, while the adapter is attached only when the reply
        // arrives.
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);

        NotificationListRequestBean requestBean = new NotificationListRequestBean();
        // Needs a stored officer; the id from UserPreference selects whose notifications come
        // back.
        requestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
        getNotification(requestBean);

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
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        // A popped back-stack entry removes and destroys this fragment, so the covered screen's
        // header is restored here; the cast needs MainActivity as host.
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }

    public void getNotification(NotificationListRequestBean requestBean) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        // This request goes through the client from getClient, not the getClient1 one used by the
        // login calls.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<List<NotificationBean>> call = apiService.getNotification(requestBean);
        call.enqueue(new Callback<List<NotificationBean>>() {
            @Override
            public void onResponse(Call<List<NotificationBean>> call, Response<List<NotificationBean>> response) {
                notificationList = response.body();
                // An empty list is treated like a null body: the message shows and no adapter is
                // set.
                if (notificationList != null && notificationList.size() > 0) {
                    tv_msg.setVisibility(View.GONE);
                    // A new adapter is built over the reply list itself.
                    list_view.setAdapter(new NotificationAdapter(getActivity(), notificationList));
                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                }
                // Closes the dialog whichever branch ran.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<NotificationBean>> call, Throwable t) {
                // On failure only the toast appears; tv_msg stays hidden, leaving the list blank.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
