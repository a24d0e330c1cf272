/*
 * Collects a mobile number and password, checks that both are non-empty after trimming, and sends
 * them to one of two login endpoints chosen by the officer radio button. A reply whose error field
 * trims to "0" is stored through UserPreference and replaces this screen with the matching host:
 * MainActivity for an officer, UserMainActivity for a citizen. Any other parsed reply shows its
 * message in a dialog. Each request shows its own progress dialog, which its callback closes
 * whether the call succeeds, is refused or fails.
 */
package com.zenraria.ranchi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.requestbean.ConsumerLoginRequestBean;
import com.zenraria.ranchi.requestbean.LoginRequestBean;
import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen: an officer or a citizen logs in with mobile and password, or a new citizen
 * goes on to UserRegistrationActivity.
 */
public class LoginNewActivity extends AppCompatActivity {

    /**
     * UserRegistrationActivity finishes this screen after a successful sign-up.
     */
    static LoginNewActivity loginActivity;

    public Toolbar toolbar;
    EditText ed_mobile_no, ed_password;
    RadioButton btn_radio_officer, btn_radio_citizen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Each new instance overwrites the static field, so it always points at the latest login
        // screen created.
        loginActivity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btn_radio_officer = (RadioButton) findViewById(R.id.btn_radio_officer);
        btn_radio_citizen = (RadioButton) findViewById(R.id.btn_radio_citizen);
        ed_mobile_no = (EditText) findViewById(R.id.ed_mobile_no);
        ed_password = (EditText) findViewById(R.id.ed_password);
        TextView btn_submit = (TextView) findViewById(R.id.btn_submit);
        TextView tv_register = (TextView) findViewById(R.id.tv_register);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty, and leading or trailing
                // spaces never reach the server, for the password as well as the mobile.
                String mobile = ed_mobile_no.getText().toString().trim();
                String pass = ed_password.getText().toString().trim();
                // The mobile is checked first, so with both fields empty only the mobile message
                // shows.
                if (mobile.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_mobile));
                } else if (pass.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_password));
                } else if (btn_radio_officer.isChecked()) {
                    LoginRequestBean loginRequestBean = new LoginRequestBean();
                    loginRequestBean.setMobile(mobile);
                    loginRequestBean.setPassword(pass);
                    officerLogin(loginRequestBean);
                } else {
                    ConsumerLoginRequestBean consumerLoginRequestBean = new ConsumerLoginRequestBean();
                    consumerLoginRequestBean.setMobile(mobile);
                    consumerLoginRequestBean.setPassword(pass);
                    consumerLogin(consumerLoginRequestBean);
                }
            }
        });

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration starts on top of this screen, which stays alive under it until
                // finished.
                startActivity(new Intent(LoginNewActivity.this, UserRegistrationActivity.class));
            }
        });
    }

    //-----Officer login-----------------
    public void officerLogin(LoginRequestBean requestBean) {
        // Each call makes its own dialog, and only that call's callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(LoginNewActivity.this);
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        // Both login endpoints go through the client built by getClient1.
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        Call<UserBean> call = apiService.officerLogin(requestBean);
        call.enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                // Retrofit gives a null body for a non-2xx reply or an empty one; then neither
                // branch runs and the user sees only the dialog closing.
                UserBean userBean = response.body();
                if (userBean != null) {
                    // Success is an error field of "0" once surrounding spaces are removed, so " 0
                    // " counts too; any other value goes to the alert.
                    if (userBean.getError().trim().equalsIgnoreCase("0")) {
                        // Stored before the host starts, because the officer screens read the
                        // signed-in officer back through UserPreference.getPreference, e.g. for
                        // the notification request.
                        UserPreference.setPreference(LoginNewActivity.this, userBean);
                        startActivity(new Intent(LoginNewActivity.this, MainActivity.class));
                        // Finishing the login screen means back from the host does not return
                        // here.
                        finish();
                    } else {
                        showAlertDialog(userBean.getMsg());
                    }
                }
                // Placed after both branches so the dialog closes on every response, including a
                // null body.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                // On a network or conversion failure the throwable's message is shown as a long
                // toast, and no alert appears.
                Toast.makeText(LoginNewActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //-----Citizen login-----------------
    public void consumerLogin(ConsumerLoginRequestBean requestBean) {
        final ProgressDialog progressDialog = new ProgressDialog(LoginNewActivity.this);
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        Call<UserSignUpResponseBean> call = apiService.userConsumerLogin(requestBean);
        call.enqueue(new Callback<UserSignUpResponseBean>() {
            @Override
            public void onResponse(Call<UserSignUpResponseBean> call, Response<UserSignUpResponseBean> response) {
                UserSignUpResponseBean userBean = response.body();
                if (userBean != null) {
                    // Same success rule as the officer reply.
                    if (userBean.getError().trim().equalsIgnoreCase("0")) {
                        // Citizen accounts use a separate store, read back with
                        // getConsumerPreference by the citizen screens.
                        UserPreference.setPreferenceConsumer(LoginNewActivity.this, userBean);
                        startActivity(new Intent(LoginNewActivity.this, UserMainActivity.class));
                        finish();
                    } else {
                        showAlertDialog(userBean.getMsg());
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserSignUpResponseBean> call, Throwable t) {
                Toast.makeText(LoginNewActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //Show SnackBar In Activity
    public void showTost(View view, String message) {
        // The snackbar is anchored to the tapped view, here the submit button.
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snack.getView();
        // snackbar_text is the support library's id for the message view; its colour is forced to
        // white.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // The action lets the user close the snackbar before its long timeout runs out.
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            public void onClick(View view) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    //show AlertDialog
    public void showAlertDialog(String strMsg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginNewActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(strMsg);
        // Not cancelable, so back or an outside tap won't close it; OK does nothing extra beyond
        // the dialog's own dismissal.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
}
