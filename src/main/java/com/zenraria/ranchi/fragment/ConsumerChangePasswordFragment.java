/*
 * Lets a consumer change their password. Submit trims the three fields and checks them in order,
 * and only valid input sends the user id, old password and new password through changePassword. A
 * progress dialog stays up while the request runs. Status "0" shows a success alert whose OK
 * closes this screen through UserMainActivity; any other status shows the server message in an
 * alert that only closes itself. The host activity must be UserMainActivity.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.requestbean.ChangePasswordRequestBean;
import com.zenraria.ranchi.responsebean.ChangePasswordResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerChangePasswordFragment extends Fragment {

    /**
     * Old, new and confirm password inputs; the confirm field's id is spelled as in the layout.
     */
    EditText ed_old_password, ed_new_password,ed_cinfirm_password;
    TextView btn_submit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pwd_fragment, container, false);

        ed_old_password = (EditText) view.findViewById(R.id.ed_old_password);
        ed_new_password = (EditText) view.findViewById(R.id.ed_new_password);
        ed_cinfirm_password = (EditText) view.findViewById(R.id.ed_cinfirm_password);

        btn_submit = (TextView)view.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming means "  abc " is checked and sent as "abc".
                String oldPassword = ed_old_password.getText().toString().trim();
                String newPassword = ed_new_password.getText().toString().trim();
                String conformPassword = ed_cinfirm_password.getText().toString().trim();

                // Checks run in order and the first failure shows a snackbar. For example, old
                // "x", new "abc" and confirm "abd" give the mismatch message. An empty confirm
                // field with a non-empty new password fails the equality check.
                if (oldPassword.length() <= 0) {
                    showTost(v, getString(R.string.enter_old_password_message));
                } else if (newPassword.length() <= 0) {
                    showTost(v,getString(R.string.enter_new_password_message));
                } else if (!newPassword.equals(conformPassword)) {
                    showTost(v,getString(R.string.ol_new_password__not_match_message));
                }
                else {
                    ChangePasswordRequestBean bean = new ChangePasswordRequestBean();
                    // The id comes from the consumer preference, not from the officer one.
                    bean.setUserid(UserPreference.getConsumerPreference(getActivity()).getId());
                    bean.setPassword(newPassword);
                    bean.setOldpassword(oldPassword);
                    changePassword(bean);
                }
            }
        });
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
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }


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
     * Error alert; OK does nothing beyond closing it.
     */
    public void showAlertDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {}
        });

        builder.setCancelable(false);
        builder.show();
    }


    public void showSuccessAlertDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                ((UserMainActivity) getActivity()).closeFragment();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * The progress dialog is shown before the request is enqueued and is dismissed in both
     * callbacks, whatever the result.
     */
    public void changePassword(ChangePasswordRequestBean bean){

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        ApiInterface apiService =
                ApiClient.getClient1().create(ApiInterface.class);
        Call<ChangePasswordResponseBean> call = apiService.changePasswordConsumer(bean);

        call.enqueue(new Callback<ChangePasswordResponseBean>() {
            @Override
            public void onResponse(Call<ChangePasswordResponseBean> call, Response<ChangePasswordResponseBean> response) {
                ChangePasswordResponseBean responseBean = response.body();
                // A null body, as on an HTTP error, shows no message; only the progress dialog is
                // dismissed.
                if (responseBean != null){
                    // "0", after trimming and ignoring case, means success.
                    if (responseBean.getStatus().trim().equalsIgnoreCase("0")){
                        showSuccessAlertDialog(responseBean.getMsg());
                    }
                    else {
                        showAlertDialog(responseBean.getMsg());
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ChangePasswordResponseBean> call, Throwable t) {
                // A network failure shows the exception message in a toast, and the form keeps its
                // entries so the user can retry.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
