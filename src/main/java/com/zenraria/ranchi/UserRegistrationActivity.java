/*
 * Collects a citizen's sign-up details and posts them to the server through Retrofit. The location
 * is chosen through four chained spinners: the district list loads in onCreate, and picking a real
 * district, block or panchayat fetches the list for the next level down. Each successful list gets
 * a placeholder row inserted at index 0 and is kept in a field, so a spinner position indexes
 * straight into that field's list. The submit handler checks the text fields and then the four
 * selections in order, builds the request from the selected codes and calls userSignUp. On
 * success, userSignUp stores the reply and opens the main user screen.
 */
package com.zenraria.ranchi;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenraria.ranchi.adaptor.UserBlockListAdapter;
import com.zenraria.ranchi.adaptor.UserBlockPanchyatListAdapter;
import com.zenraria.ranchi.adaptor.UserDistrictListAdapter;
import com.zenraria.ranchi.adaptor.UserPanchyatVillageListAdapter;
import com.zenraria.ranchi.requestbean.BlockModelRequestBean;
import com.zenraria.ranchi.requestbean.District;
import com.zenraria.ranchi.requestbean.DistrictModelResponseBean;
import com.zenraria.ranchi.requestbean.PanchyatModelRequestBean;
import com.zenraria.ranchi.requestbean.UserSignUpRequestBean;
import com.zenraria.ranchi.requestbean.VillageModelRequestBean;
import com.zenraria.ranchi.responsebean.Block;
import com.zenraria.ranchi.responsebean.BlockModelResponseBean;
import com.zenraria.ranchi.responsebean.PanchyatData;
import com.zenraria.ranchi.responsebean.PanchyatModelResponseBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;
import com.zenraria.ranchi.responsebean.VillageData;
import com.zenraria.ranchi.responsebean.VillageModelResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegistrationActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * ed_age holds the date of birth written by datePicker, not a typed age, and submit sends its
     * text as the dob.
     */
    EditText ed_username, ed_age, ed_user_fathername, ed_mobile_no,ed_password;
    RadioButton btn_radio_male, btn_radio_female;
    Spinner spinner_citizen_district, spinner_citizen_block, spinner_citizen_panchyat, spinner_citizen_village;
    /**
     * Last successful district reply, whose list carries the "Select District" row at index 0 so
     * that spinner positions line up with it; null until loaded and after an unsuccessful reply.
     */
    DistrictModelResponseBean district_model;
    /**
     * Same role for the block level: replaced by every block reply and set to null when that reply
     * is missing or not successful.
     */
    BlockModelResponseBean blockModelResponseBean;
    /**
     * Panchayat-level counterpart of blockModelResponseBean, replaced by each panchayat reply.
     */
    PanchyatModelResponseBean panchyatModelResponseBean;
    /**
     * Village-level counterpart, replaced by each village reply; submit reads the village code
     * from it.
     */
    VillageModelResponseBean villageModelResponseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon just closes this screen; nothing typed is kept.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ed_username = (EditText) findViewById(R.id.ed_username);
        btn_radio_male = (RadioButton) findViewById(R.id.btn_radio_male);
        btn_radio_female = (RadioButton) findViewById(R.id.btn_radio_female);
        ed_age = (EditText) findViewById(R.id.ed_age);
        ed_user_fathername = (EditText) findViewById(R.id.ed_user_fathername);
        ed_mobile_no = (EditText) findViewById(R.id.ed_mobile_no);
        ed_password = (EditText) findViewById(R.id.ed_password);
        spinner_citizen_district = (Spinner) findViewById(R.id.spinner_citizen_district);
        spinner_citizen_block = (Spinner) findViewById(R.id.spinner_citizen_block);
        spinner_citizen_panchyat = (Spinner) findViewById(R.id.spinner_citizen_panchyat);
        spinner_citizen_village = (Spinner) findViewById(R.id.spinner_citizen_village);
        TextView submitButton = (TextView) findViewById(R.id.btn_submit);

        // Tapping the age field opens the date picker, which writes the chosen date back into the
        // field.
        ed_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(ed_age);
            }
        });

        // Each location listener fetches only the level directly below it. The placeholder rows at
        // index 0 are recognised by their name and send no request, so the placeholder selected
        // with a fresh adapter fetches nothing.
        spinner_citizen_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index i matches a row of district_model's list because the spinner's adapter was
                // built from that list. The district code, not the district id, goes into the
                // block request.
                if (!district_model.getDistrict_data().get(i).getDistrict_name().equalsIgnoreCase("Select District")) {
                    BlockModelRequestBean blockModelRequestBean = new BlockModelRequestBean();
                    blockModelRequestBean.setDistrict_id(district_model.getDistrict_data().get(i).getDistrict_code());
                    callDistrictBlockList(blockModelRequestBean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_citizen_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same pattern one level down: a real block sends its block code as the panchayat
                // request's block_id.
                if (!blockModelResponseBean.getData().get(i).getBlock_master_name().equalsIgnoreCase("Select Block")) {
                    PanchyatModelRequestBean bean = new PanchyatModelRequestBean();
                    bean.setBlock_id(blockModelResponseBean.getData().get(i).getBlock_master_code());
                    callBlockPanchayatList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_citizen_panchyat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A real panchayat sends its panchayat code as the village request's panchayat_id,
                // the last level in the chain.
                if (!panchyatModelResponseBean.getPanchyatData().get(i).getPanchyat_master_name().equalsIgnoreCase("Select Panchyat")) {
                    VillageModelRequestBean bean = new VillageModelRequestBean();
                    bean.setPanchyat_id(panchyatModelResponseBean.getPanchyatData().get(i).getPanchyat_master_code());
                    callPanchayatVillageList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only the district list is requested here. Without a network it is never fetched from
        // this screen, district_model stays null and submit stops at the district check.
        if (Utils.isNetworkConnected(UserRegistrationActivity.this)) {
            callDistrictList();
        } else {
            networkAlertDailog(UserRegistrationActivity.this);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every value is trimmed, so input of only spaces counts as empty in the checks
                // below.
                String username = ed_username.getText().toString().trim();
                String user_fathername = ed_user_fathername.getText().toString().trim();
                String mobile = ed_mobile_no.getText().toString().trim();
                String pass = ed_password.getText().toString().trim();
                String dob = ed_age.getText().toString().trim();
                String dist_id, block_id, panc_id, villege_id;
                dist_id = "";
                block_id = "";
                panc_id = "";
                villege_id = "";

                // Codes are read only when all four lists are present; otherwise they stay empty,
                // and the checks below then stop at the first missing list before anything is
                // sent.
                if (district_model != null && blockModelResponseBean != null &&
                        panchyatModelResponseBean != null && villageModelResponseBean != null) {
                    // A spinner left on position 0 yields the placeholder code "0" here; the name
                    // checks below reject that case before the request is built.
                    dist_id = district_model.getDistrict_data().get(spinner_citizen_district.getSelectedItemPosition()).getDistrict_code();
                    block_id = blockModelResponseBean.getData().get(spinner_citizen_block.getSelectedItemPosition()).getBlock_master_code();
                    panc_id = panchyatModelResponseBean.getPanchyatData().get(spinner_citizen_panchyat.getSelectedItemPosition()).getPanchyat_master_code();
                    villege_id = villageModelResponseBean.getVillagedata().get(spinner_citizen_village.getSelectedItemPosition()).getVillage_master_village_code();
                }

                // Checks run in order and only the first failing one is shown; text fields are
                // checked before the location spinners, and a list that has not arrived counts as
                // not selected.
                if (username.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_username));
                } else if (dob.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_age));
                } else if (user_fathername.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_father_name));
                } else if (mobile.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_mobile));
                } else if (pass.length() <= 0) {
                    showTost(view, getString(R.string.msg_enter_password));
                } else if (district_model == null || district_model.getDistrict_data().get(spinner_citizen_district.getSelectedItemPosition()).getDistrict_name().trim().equalsIgnoreCase("Select District")) {
                    showTost(view, "Please Select District");
                } else if (blockModelResponseBean == null || blockModelResponseBean.getData().get(spinner_citizen_block.getSelectedItemPosition()).getBlock_master_name().trim().equalsIgnoreCase("Select Block")) {
                    showTost(view, "Please Select Block ");
                } else if (panchyatModelResponseBean == null || panchyatModelResponseBean.getPanchyatData().get(spinner_citizen_panchyat.getSelectedItemPosition()).getPanchyat_master_name().trim().equalsIgnoreCase("Select Panchyat")) {
                    showTost(view, "Please Select Panchyat ");
                } else if (villageModelResponseBean == null || villageModelResponseBean.getVillagedata().get(spinner_citizen_village.getSelectedItemPosition()).getVillage_master_name().trim().equalsIgnoreCase("Select Village")) {
                    showTost(view, "Please Select Village ");
                } else
                {
                    // A missing Firebase token is sent as an empty string instead of null.
                    String deviceToken = FirebaseInstanceId.getInstance().getToken();
                    if(deviceToken == null)
                    {
                        deviceToken = "";
                    }

                    UserSignUpRequestBean userSignUpBean = new UserSignUpRequestBean();
                    userSignUpBean.setCitizen_name(username);
                    // Gender is "1" only when the male button is checked; female, or neither
                    // button checked, both send "2".
                    if (btn_radio_male.isChecked()) {
                        userSignUpBean.setCitizen_gender("1");
                    } else {
                        userSignUpBean.setCitizen_gender("2");
                    }
                    userSignUpBean.setCitizen_dob(dob);
                    userSignUpBean.setCitizen_father_name(user_fathername);
                    userSignUpBean.setCitizen_mobile(mobile);
                    userSignUpBean.setCitizen_password(pass);
                    userSignUpBean.setCitizen_district_id(dist_id);
                    userSignUpBean.setCitizen_block(block_id);
                    userSignUpBean.setCitizen_panchyat(panc_id);
                    userSignUpBean.setCitizen_village(villege_id);
                    userSignUpBean.setAndroid_id(deviceToken);

                    // userSignUp runs asynchronously; this handler returns at once and the result
                    // is handled in its callback.
                    userSignUp(userSignUpBean);
                }
            }
        });

    }

    // ------------------Call District List---------------------------------
    private void callDistrictList() {

        // Each list request builds its own ProgressDialog and dismisses it in both callbacks, so
        // the dialog closes whether the call succeeds or fails.
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progress = new ProgressDialog(UserRegistrationActivity.this);
        progress.setMessage(getString(R.string.progess_dialog_msg));
        progress.show();

        Call<DistrictModelResponseBean> call = apiService.callDistrictList();
        call.enqueue(new Callback<DistrictModelResponseBean>() {
            @Override
            public void onResponse(Call<DistrictModelResponseBean> call, Response<DistrictModelResponseBean> response) {

                district_model = response.body();
                List<District> mDistList = new ArrayList<District>();
                // The server signals success with error "0"; any other value, or a missing body,
                // leaves the spinner unchanged and no list to index.
                if (district_model != null && district_model.getError().equalsIgnoreCase("0")) {

                    District district = new District();
                    // The placeholder uses id and code "0". It is told apart from real rows only
                    // by its name, which the listener and submit checks compare ignoring case.
                    district.setDistrict_id("0");
                    district.setDistrict_code("0");
                    district.setDistrict_name("Select District");

                    // Inserting at 0 shifts every server row up by one. The listener and the
                    // submit handler look rows up through district_model.getDistrict_data() by
                    // spinner position, expecting the placeholder at 0.
                    mDistList = district_model.getDistrict_data();
                    mDistList.add(0, district);
                    spinner_citizen_district.setAdapter(new UserDistrictListAdapter(UserRegistrationActivity.this, mDistList));
                } else {
                    district_model = null;
                }
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictModelResponseBean> call, Throwable t) {
                // On failure only the exception text is shown; district_model keeps whatever it
                // held before the call.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }


    // ------------------Call District Block List---------------------------------
    private void callDistrictBlockList(BlockModelRequestBean bean) {

        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progress = new ProgressDialog(UserRegistrationActivity.this);
        progress.setMessage(getString(R.string.progess_dialog_msg));
        progress.show();

        Call<BlockModelResponseBean> call = apiService.callDistrictBlockList(bean);
        call.enqueue(new Callback<BlockModelResponseBean>() {
            @Override
            public void onResponse(Call<BlockModelResponseBean> call, Response<BlockModelResponseBean> response) {

                blockModelResponseBean = response.body();
                // blocklist starts empty so that the else branch can still give the spinner an
                // adapter, with no rows in it.
                List<Block> blocklist = new ArrayList<Block>();
                if (blockModelResponseBean != null && blockModelResponseBean.getError().equalsIgnoreCase("0")) {

                    Block blockdata = new Block();
                    blockdata.setBlock_master_id("0");
                    blockdata.setBlock_master_code("0");
                    blockdata.setBlock_master_district_id("0");
                    // Block placeholder, matched later by the name "Select Block"; its code "0" is
                    // what a position-0 selection would yield.
                    blockdata.setBlock_master_name("Select Block");

                    blocklist = blockModelResponseBean.getData();
                    // The placeholder goes into the same list the listener and submit handler
                    // index through blockModelResponseBean.getData(), keeping spinner positions
                    // and list indices equal.
                    blocklist.add(0, blockdata);
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(UserRegistrationActivity.this, blocklist));
                } else {
                    // No list for the new choice: the previous one is neither offered nor sent.
                    blockModelResponseBean = null;
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(UserRegistrationActivity.this, blocklist));
                }
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockModelResponseBean> call, Throwable t) {
                // A failed block call leaves both the spinner and blockModelResponseBean as they
                // were for the previous district.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }

    // ------------------Call Block Panchayat List---------------------------------
    private void callBlockPanchayatList(PanchyatModelRequestBean requestBean) {

        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progress = new ProgressDialog(UserRegistrationActivity.this);
        progress.setMessage(getString(R.string.progess_dialog_msg));
        progress.show();

        Call<PanchyatModelResponseBean> call = apiService.callBlockPanchayatList(requestBean);
        call.enqueue(new Callback<PanchyatModelResponseBean>() {
            @Override
            public void onResponse(Call<PanchyatModelResponseBean> call, Response<PanchyatModelResponseBean> response) {

                panchyatModelResponseBean = response.body();
                List<PanchyatData> panchyatdatalist = new ArrayList<PanchyatData>();
                // Success is signalled by error "0", as in the district and block calls.
                if (panchyatModelResponseBean != null && panchyatModelResponseBean.getError().equalsIgnoreCase("0")) {

                    PanchyatData panchyatData = new PanchyatData();
                    panchyatData.setPanchyat_master_id("0");
                    panchyatData.setPanchyat_master_district_id("0");
                    panchyatData.setPanchyat_master_block_id("0");
                    panchyatData.setPanchyat_master_code("0");
                    panchyatData.setPanchyat_master_name("Select Panchyat");

                    panchyatdatalist = panchyatModelResponseBean.getPanchyatData();
                    // Placeholder at index 0 of the list read back through getPanchyatData(), so
                    // panchayat spinner positions map directly onto it.
                    panchyatdatalist.add(0, panchyatData);
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(UserRegistrationActivity.this, panchyatdatalist));
                } else {
                    // No list for the new choice: the previous one is neither offered nor sent.
                    panchyatModelResponseBean = null;
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(UserRegistrationActivity.this, panchyatdatalist));
                }
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PanchyatModelResponseBean> call, Throwable t) {
                // On failure the panchayat spinner and panchayatModelResponseBean keep their
                // earlier contents.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }

    // ------------------Call Panchayat Village List---------------------------------
    private void callPanchayatVillageList(VillageModelRequestBean requestBean) {

        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progress = new ProgressDialog(UserRegistrationActivity.this);
        progress.setMessage(getString(R.string.progess_dialog_msg));
        progress.show();

        Call<VillageModelResponseBean> call = apiService.callPanchayatVillageList(requestBean);
        call.enqueue(new Callback<VillageModelResponseBean>() {
            @Override
            public void onResponse(Call<VillageModelResponseBean> call, Response<VillageModelResponseBean> response) {

                villageModelResponseBean = response.body();
                List<VillageData> villageDataList = new ArrayList<VillageData>();
                // Only a reply with error "0" fills the village spinner; the village code of the
                // selected row is what submit sends.
                if (villageModelResponseBean != null && villageModelResponseBean.getError().equalsIgnoreCase("0")) {

                    VillageData villageData = new VillageData();
                    villageData.setVillage_master_id("0");
                    villageData.setVillage_master_district_code("0");
                    villageData.setVillage_master_village_code("0");
                    villageData.setVillage_master_panchyat_code("0");
                    villageData.setVillage_master_block_code("0");
                    villageData.setVillage_master_name("Select Village");

                    villageDataList = villageModelResponseBean.getVillagedata();
                    // With the placeholder at 0, a village spinner left untouched is caught by the
                    // "Select Village" check on submit.
                    villageDataList.add(0, villageData);
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(UserRegistrationActivity.this, villageDataList));
                } else {
                    // No list for the new choice: the previous one is neither offered nor sent.
                    villageModelResponseBean = null;
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(UserRegistrationActivity.this, villageDataList));
                }
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VillageModelResponseBean> call, Throwable t) {
                // On failure the village spinner and villageModelResponseBean keep their earlier
                // contents.
                Toast.makeText(UserRegistrationActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }

    //Show SnackBar In Activity
    public void showTost(View view, String message) {

        // Snackbar.make finds a suitable parent starting from the given view. The text is forced
        // to white, and the dismiss action closes the bar before its long timeout runs out.
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snack.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            public void onClick(View view) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    //show AlertDialog
    public void showAlertDialog(String strMsg) {

        // Non-cancelable, so back presses and outside taps do nothing. The OK button, whose
        // listener is empty and relies on the builder's default dismissal, is the only way to
        // close it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(UserRegistrationActivity.this);
        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(strMsg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    //Check Mobile NetWork
    public void networkAlertDailog(final Context context) {
        // Offers to open the system Settings screen. Returning from Settings does not reload the
        // districts, since callDistrictList runs only from onCreate.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage("Would you like to enable it?").setTitle(
                "No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent;
                                // FLAG_ACTIVITY_NEW_TASK lets this start from whatever Context is
                                // passed in, not only from an Activity.
                                callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_SETTINGS);
                                callGPSSettingIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(callGPSSettingIntent);
                            }
                        });
        builder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    //-----Call User SignUp-----------------
    public void userSignUp(UserSignUpRequestBean requestBean) {

        final ProgressDialog progressDialog = new ProgressDialog(UserRegistrationActivity.this);
        // Uses a different progress message string from the list loaders.
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();

        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        Call<UserSignUpResponseBean> call = apiService.userSignUp(requestBean);
        call.enqueue(new Callback<UserSignUpResponseBean>() {
            @Override
            public void onResponse(Call<UserSignUpResponseBean> call, Response<UserSignUpResponseBean> response) {

                UserSignUpResponseBean conSignUpDataModal = response.body();
                // A null body, as Retrofit gives for a non-2xx reply, shows nothing; only the
                // progress dialog is closed.
                if (conSignUpDataModal != null) {

                    // Error "0" after trimming means success. Any other value shows the server's
                    // msg in the non-cancelable alert and keeps the form open for another try.
                    if (conSignUpDataModal.getError().trim().equalsIgnoreCase("0")) {

                        //Save Data in SharedPreference
                        UserPreference.setPreferenceConsumer(UserRegistrationActivity.this, conSignUpDataModal);
                        FirebaseInstanceId.getInstance().getToken();
                        String cons_id = conSignUpDataModal.getId();
                        Intent intent = new Intent(UserRegistrationActivity.this, UserMainActivity.class);
                        startActivity(intent);
                        // The login screen, when its static reference is set, is finished as well,
                        // so back from the main screen does not lead to login or to this form.
                        if (LoginNewActivity.loginActivity != null) {
                            LoginNewActivity.loginActivity.finish();
                        }
                        finish();

                    }
                    else {
                        showAlertDialog(conSignUpDataModal.getMsg());
                    }
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserSignUpResponseBean> call, Throwable t) {

                // Network or parsing failures show the exception message in a long toast and leave
                // the form as it was.
                Toast.makeText(UserRegistrationActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void datePicker(final EditText editText) {

        // The picker opens on, and cannot pass, today minus 18 years minus one day. For example,
        // on the 10th of a month it opens on the 9th of the same month 18 years earlier; on the
        // 1st it opens on the last day of the previous month.
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.YEAR, -18);
        calendar.add(Calendar.DATE, -1);

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are 0-based, hence the +1: month 0, day 5 in year Y is
                        // written "1/5/Y", as month/day/year with no zero padding.
                        editText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    }
                }, mYear, mMonth, mDay);
        // The maximum comes from the same calendar as the initial date, so later birth dates
        // cannot be picked in the dialog.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Parses the first argument as dd-MM-yyyy, moves it back noOfYears years and formats it in the
     * same pattern, so the same day and month come back with the year lowered.
     */
    private String getSubStractYear(String inputPattern, int noOfYears) {
        SimpleDateFormat sdf = null;
        Date date = null;
        try {

            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // into the next month or year instead of failing.
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            date = sdf.parse(inputPattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, -noOfYears);
            return sdf.format(calendar.getTime());
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        // Any exception, including unparseable or null input, ends here with an empty string.
        return "";
    }
}
