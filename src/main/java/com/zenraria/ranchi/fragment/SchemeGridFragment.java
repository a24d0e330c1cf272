/*
 * Fetches the consumer schemes and shows them as a two-column grid; tapping a cell opens a
 * complaint form chosen by the scheme's name. getSchemeList stores the rows in schemeDataList, and
 * the tap handler reads them by position. openComplaintForm picks the form and pushes it through
 * UserMainActivity. Unlike the officer screens, it sets no header on resume or destroy.
 */
package com.zenraria.ranchi.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.adaptor.ConsumerSchemeAdapter;
import com.zenraria.ranchi.responsebean.AllConsumerSchemeResponseBean;
import com.zenraria.ranchi.responsebean.SchemeData;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The citizen's first screen: the schemes in a grid of two columns. A tapped scheme opens its
 * complaint form, the PMAY form for a PMAY scheme and the MGNREGA form otherwise.
 */
public class SchemeGridFragment extends Fragment {
    RecyclerView list_view;
    List<SchemeData> schemeDataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scheme_grid_fragment, container, false);
        list_view = (RecyclerView) view.findViewById(R.id.list_view);
        // Two columns filled left to right, so position 3 is the second cell of the second row.
        list_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), list_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes schemeDataList, which has cells to tap only after a
                // successful response.
                openComplaintForm(schemeDataList.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        getSchemeList();
        return view;
    }

    public void getSchemeList() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        // Builds the service from getClient1(), not from the getClient() used by the officer
        // lists.
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        Call<AllConsumerSchemeResponseBean> call = apiService.getConsumerSchemeList();
        call.enqueue(new Callback<AllConsumerSchemeResponseBean>() {
            @Override
            public void onResponse(Call<AllConsumerSchemeResponseBean> call, Response<AllConsumerSchemeResponseBean> response) {
                AllConsumerSchemeResponseBean responseBean = response.body();
                // Success means an error field of "0", compared after trimming and ignoring case.
                // Any other value, or a null body, leaves the grid empty with no message.
                if (responseBean != null && responseBean.getError().trim().equalsIgnoreCase("0")) {
                    schemeDataList = responseBean.getData();
                    list_view.setAdapter(new ConsumerSchemeAdapter(getActivity(), schemeDataList));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AllConsumerSchemeResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void openComplaintForm(SchemeData schemeData) {
        Fragment fragment;
        // The name is upper-cased before the check, so "pmay-g" and "PMAY" both match; every other
        // name gets ConsumerManregaComplaintForm.
        if (schemeData.getSchemes_name().toUpperCase().contains("PMAY")) {
            fragment = new ConsumerPmayComplaintForm();
        } else {
            fragment = new ConsumerManregaComplaintForm();
        }
        Bundle bundle = new Bundle();
        // The form gets the scheme id and uses the scheme name as its "title" argument.
        bundle.putString("scheme_id", schemeData.getScheme_id());
        bundle.putString("title", schemeData.getSchemes_name());
        fragment.setArguments(bundle);
        ((UserMainActivity) getActivity()).AddFragment(fragment, schemeData.getSchemes_name());
    }
}
