/*
 * Builds and submits a complaint form for the scheme whose id arrives in the "scheme_id" argument.
 * The form holds applicant details, a four-level location chosen through chained district, block,
 * panchyat and village spinners, a complaint title and subtitle, PMAY fields and free text. Each
 * spinner's selection listener requests the next level's list through Retrofit. Each callback
 * stores the response bean in a field and binds an adapter built from that bean's own list, so a
 * spinner position always indexes the stored bean list. Normal loads insert a "Select ..."
 * placeholder row with "0" codes at index 0. The "same as applicant" path uses the "1" loaders,
 * which add no placeholder and preselect codes read from getOwnInfoResponseBean. On success,
 * submission hands off to ConsumerComplaintFormImage.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;
import com.zenraria.ranchi.adaptor.UserBlockListAdapter;
import com.zenraria.ranchi.adaptor.UserBlockPanchyatListAdapter;
import com.zenraria.ranchi.adaptor.UserCompliantSubTitleAdapter;
import com.zenraria.ranchi.adaptor.UserCompliantTitleAdapter;
import com.zenraria.ranchi.adaptor.UserDistrictListAdapter;
import com.zenraria.ranchi.adaptor.UserPanchyatVillageListAdapter;
import com.zenraria.ranchi.requestbean.BlockModelRequestBean;
import com.zenraria.ranchi.requestbean.ConsumerRegisterComplainRequestBean;
import com.zenraria.ranchi.requestbean.District;
import com.zenraria.ranchi.requestbean.DistrictModelResponseBean;
import com.zenraria.ranchi.requestbean.GetCompliantSubTitleRequestBean;
import com.zenraria.ranchi.requestbean.GetCompliantTitleRequestBean;
import com.zenraria.ranchi.requestbean.GetOwnInfoRequestBean;
import com.zenraria.ranchi.requestbean.PanchyatModelRequestBean;
import com.zenraria.ranchi.requestbean.VillageModelRequestBean;
import com.zenraria.ranchi.responsebean.Block;
import com.zenraria.ranchi.responsebean.BlockModelResponseBean;
import com.zenraria.ranchi.responsebean.CompliantSubTitle;
import com.zenraria.ranchi.responsebean.CompliantTitle;
import com.zenraria.ranchi.responsebean.ConsumerRegisterComplainResponseBean;
import com.zenraria.ranchi.responsebean.GetCompliantSubTitleResponseBean;
import com.zenraria.ranchi.responsebean.GetCompliantTitleResponseBean;
import com.zenraria.ranchi.responsebean.GetOwnInfoResponseBean;
import com.zenraria.ranchi.responsebean.PanchyatData;
import com.zenraria.ranchi.responsebean.PanchyatModelResponseBean;
import com.zenraria.ranchi.responsebean.VillageData;
import com.zenraria.ranchi.responsebean.VillageModelResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment's arguments must carry "scheme_id" and "title", and its host must be a
 * UserMainActivity, because onResume and the success path cast getActivity() to it.
 */
public class ConsumerPmayComplaintForm extends Fragment {

    /**
     * Yes/No choice for copying the logged-in consumer's own details into the form; its listener
     * picks between the preselecting loaders and the plain placeholder loaders.
     */
    RadioGroup radio_btn_group;
    RadioButton btn_same_as_yes, btn_same_as_no;
    EditText ed_username, ed_age, ed_user_fathername, ed_mobile_no, ed_alternate_mobile_no;
    EditText ed_pmay_id, ed_beneficiary_name, ed_compilant_details;
    RadioButton btn_radio_male, btn_radio_female;
    /**
     * Positions of these spinners are read straight into the lists held by the response bean
     * fields below, so each spinner's adapter and its bean must always come from the same list
     * object.
     */
    Spinner spinner_citizen_district, spinner_citizen_block, spinner_citizen_panchyat,
            spinner_citizen_village, spinner_comliant_title, spinner_comliant_subtitle;
    /**
     * Filled by getUserOwnInfo; while "yes" is checked, the location listeners read the stored
     * block, panchyat and village codes from it, so it has to be loaded before those listeners
     * fire in that mode.
     */
    GetOwnInfoResponseBean getOwnInfoResponseBean;
    /**
     * Each of these beans holds the list currently shown by the matching spinner, placeholder row
     * included; the submit handler and the listeners index them by selected position.
     */
    DistrictModelResponseBean district_model;
    GetCompliantTitleResponseBean getCompliantTitleResponseBean;
    GetCompliantSubTitleResponseBean getCompliantSubTitleResponseBean;
    BlockModelResponseBean blockModelResponseBean;
    PanchyatModelResponseBean panchyatModelResponseBean;
    VillageModelResponseBean villageModelResponseBean;


    /**
     * Binds every view, wires the spinner cascade and the radio choice, starts the first title and
     * district loads, and installs the submit validation; the network callbacks fill the spinners
     * afterwards, asynchronously.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.consumer_complaint_pmay_form_layout, container, false);


        radio_btn_group = (RadioGroup) view.findViewById(R.id.radio_btn_group);
        btn_same_as_yes = (RadioButton) view.findViewById(R.id.btn_same_as_yes);
        btn_same_as_no = (RadioButton) view.findViewById(R.id.btn_same_as_no);
        ed_username = (EditText) view.findViewById(R.id.ed_username);
        btn_radio_male = (RadioButton) view.findViewById(R.id.btn_radio_male);
        btn_radio_female = (RadioButton) view.findViewById(R.id.btn_radio_female);
        ed_age = (EditText) view.findViewById(R.id.ed_age);
        ed_user_fathername = (EditText) view.findViewById(R.id.ed_user_fathername);
        ed_mobile_no = (EditText) view.findViewById(R.id.ed_mobile_no);
        ed_alternate_mobile_no = (EditText) view.findViewById(R.id.ed_alternate_mobile_no);
        spinner_citizen_district = (Spinner) view.findViewById(R.id.spinner_citizen_district);
        spinner_citizen_block = (Spinner) view.findViewById(R.id.spinner_citizen_block);
        spinner_citizen_panchyat = (Spinner) view.findViewById(R.id.spinner_citizen_panchyat);
        spinner_citizen_village = (Spinner) view.findViewById(R.id.spinner_citizen_village);
        spinner_comliant_title = (Spinner) view.findViewById(R.id.spinner_comliant_title);
        spinner_comliant_subtitle = (Spinner) view.findViewById(R.id.spinner_comliant_subtitle);
        ed_pmay_id = (EditText) view.findViewById(R.id.ed_pmay_id);
        ed_beneficiary_name = (EditText) view.findViewById(R.id.ed_beneficiary_name);
        ed_compilant_details = (EditText) view.findViewById(R.id.ed_compilant_details);
        // Kept local because only its click listener needs it.
        TextView btn_submit = (TextView) view.findViewById(R.id.btn_submit);


        // The birth date field opens a date picker on click, which writes the chosen date into the
        // field as month/day/year text.
        ed_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(ed_age);
            }
        });
        // Fires on every change of the radio group; the isChecked tests decide which path runs,
        // and neither path clears the text fields already filled.
        radio_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // "Yes" fetches the consumer's stored profile; its callback fills the text fields
                // and reloads districts with the stored district selected, which starts the
                // preselecting cascade.
                if (btn_same_as_yes.isChecked()) {
                    GetOwnInfoRequestBean bean = new GetOwnInfoRequestBean();
                    // The uid sent is the id of the consumer held in local preferences, so the
                    // profile returned is the signed-in user's own.
                    bean.setUid(UserPreference.getConsumerPreference(getActivity()).getId());
                    getUserOwnInfo(bean);

                } else if (btn_same_as_no.isChecked()) {
                    // "No" reloads the district list with its placeholder row, which resets block,
                    // panchyat and village through the cascade; the same network and arguments
                    // test as the start-up load guards it.
                    if (Utils.isNetworkConnected(getActivity()) && getArguments() != null) {
                        callDistrictList();
                    } else {
                        networkAlertDailog(getActivity());
                    }

                }

            }
        });
        // District changes drive the block spinner: the placeholder gives a local one-row block
        // list, "yes" mode loads blocks and preselects the stored block, otherwise blocks load
        // with a placeholder.
        spinner_citizen_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder is recognised by its display text, compared without regard to
                // case, not by its "0" code.
                if (district_model.getDistrict_data().get(i).getDistrict_name().equalsIgnoreCase("Select District")) {

                    // A fresh bean is built locally, with no request, so the block listener and
                    // the submit checks still find a one-row list whose row 0 is the block
                    // placeholder.
                    blockModelResponseBean = new BlockModelResponseBean();
                    List<Block> BlockViewList = new ArrayList<Block>();
                    Block model = new Block();
                    model.setBlock_master_id("0");
                    model.setBlock_master_code("0");
                    model.setBlock_master_district_id("0");
                    model.setBlock_master_name("Select Block");
                    // BlockViewList is re-pointed at the bean's own list, so the insert below
                    // fills the bean that the block listener reads; binding this one-row adapter
                    // selects row 0, which in turn resets panchyat and village the same way.
                    blockModelResponseBean.setData(new ArrayList<Block>());
                    BlockViewList = blockModelResponseBean.getData();
                    BlockViewList.add(0, model);
                    UserBlockListAdapter block_adapter = new UserBlockListAdapter(getActivity(),
                            BlockViewList);
                    spinner_citizen_block.setAdapter(block_adapter);
                } else if (btn_same_as_yes.isChecked()) {
                    BlockModelRequestBean bean = new BlockModelRequestBean();
                    // The request carries the district code, not the district id, of the row at
                    // the selected position.
                    bean.setDistrict_id(district_model.getDistrict_data().get(i).getDistrict_code());
                    // In "yes" mode the stored block code travels along; if it is absent from the
                    // returned list, the spinner stays on row 0, which here is a real block
                    // because the preselecting loader adds no placeholder.
                    callDistrictBlockList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_block());
                } else {
                    BlockModelRequestBean bean = new BlockModelRequestBean();
                    bean.setDistrict_id(district_model.getDistrict_data().get(i).getDistrict_code());
                    callDistrictBlockList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Mirrors the district listener one level down: block choice drives the panchyat spinner
        // through a local placeholder list, the preselecting loader or the plain loader.
        spinner_citizen_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the same list the block adapter was built from, so position i matches the
                // row the user sees.
                if (blockModelResponseBean.getData().get(i).getBlock_master_name().equalsIgnoreCase("Select Block")) {

                    // The local placeholder panchyat bean keeps the panchyat listener and the
                    // submit checks working on a one-row list, and binding it cascades the reset
                    // down to the village spinner.
                    panchyatModelResponseBean = new PanchyatModelResponseBean();
                    List<PanchyatData> PanchayatModelList = new ArrayList<PanchyatData>();
                    PanchyatData model = new PanchyatData();
                    model.setPanchyat_master_id("0");
                    model.setPanchyat_master_district_id("0");
                    model.setPanchyat_master_block_id("0");
                    model.setPanchyat_master_code("0");
                    model.setPanchyat_master_name("Select Panchyat");
                    panchyatModelResponseBean.setPanchyatData(new ArrayList<PanchyatData>());
                    PanchayatModelList = panchyatModelResponseBean.getPanchyatData();
                    PanchayatModelList.add(0, model);
                    UserBlockPanchyatListAdapter panchyat_adapter = new UserBlockPanchyatListAdapter(getActivity(),
                            PanchayatModelList);
                    spinner_citizen_panchyat.setAdapter(panchyat_adapter);
                } else if (btn_same_as_yes.isChecked()) {
                    PanchyatModelRequestBean bean = new PanchyatModelRequestBean();
                    // The block's master code, not its master id, is what the panchyat request
                    // sends as block_id.
                    bean.setBlock_id(blockModelResponseBean.getData().get(i).getBlock_master_code());
                    // The stored panchyat code is matched against panchyat_master_code in
                    // callBlockPanchayatList1.
                    callBlockPanchayatList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_panchyat());
                } else {
                    PanchyatModelRequestBean bean = new PanchyatModelRequestBean();
                    bean.setBlock_id(blockModelResponseBean.getData().get(i).getBlock_master_code());
                    callBlockPanchayatList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Last step of the location cascade: panchyat choice fills the village spinner, and no
        // further listener depends on the village.
        spinner_citizen_panchyat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A placeholder panchyat gives a village list holding only the "Select Village"
                // row, which the submit check then rejects.
                if (panchyatModelResponseBean.getPanchyatData().get(i).getPanchyat_master_name().equalsIgnoreCase("Select Panchyat")) {

                    // Every code on this placeholder village is "0", so nothing from this row can
                    // be taken for a real village code.
                    villageModelResponseBean = new VillageModelResponseBean();
                    List<VillageData> VillageModelList = new ArrayList<VillageData>();
                    VillageData model = new VillageData();
                    model.setVillage_master_id("0");
                    model.setVillage_master_district_code("0");
                    model.setVillage_master_village_code("0");
                    model.setVillage_master_panchyat_code("0");
                    model.setVillage_master_block_code("0");
                    model.setVillage_master_name("Select Village");
                    villageModelResponseBean.setVillagedata(new ArrayList<VillageData>());
                    VillageModelList = villageModelResponseBean.getVillagedata();
                    VillageModelList.add(0, model);
                    UserPanchyatVillageListAdapter village_adapter = new UserPanchyatVillageListAdapter(getActivity(),
                            VillageModelList);
                    spinner_citizen_village.setAdapter(village_adapter);
                } else if (btn_same_as_yes.isChecked()) {
                    VillageModelRequestBean bean = new VillageModelRequestBean();
                    // The request sends the panchyat master code as panchyat_id.
                    bean.setPanchyat_id(panchyatModelResponseBean.getPanchyatData().get(i).getPanchyat_master_code());
                    // The stored village code is later compared with village_master_village_code,
                    // the same field the submit handler sends as the village.
                    callPanchayatVillageList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_village());
                } else {
                    VillageModelRequestBean bean = new VillageModelRequestBean();
                    bean.setPanchyat_id(panchyatModelResponseBean.getPanchyatData().get(i).getPanchyat_master_code());
                    callPanchayatVillageList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Title choice loads matching subtitles; choosing the title placeholder sends no request,
        // so the subtitle spinner keeps whatever list it last showed.
        spinner_comliant_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Again the placeholder is detected by its text, here "Select Compliant Title",
                // compared case-insensitively.
                if (!getCompliantTitleResponseBean.getCompliantTitles().get(i).getComplaint_title_text()
                        .equalsIgnoreCase("Select Compliant Title")) {

                    GetCompliantSubTitleRequestBean bean = new GetCompliantSubTitleRequestBean();
                    // Subtitles are requested by the chosen title's complaint_title_id.
                    bean.setTitle_id(getCompliantTitleResponseBean.getCompliantTitles().get(i).getComplaint_title_id());
                    callCompliantSubTitleList(bean);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The first load needs both a connection and arguments, since the scheme id comes from
        // them; titles and districts are requested in parallel, each call showing its own progress
        // dialog.
        if (Utils.isNetworkConnected(getActivity()) && getArguments() != null) {
            GetCompliantTitleRequestBean bean = new GetCompliantTitleRequestBean();
            // The title list is filtered on the server by this scheme id; the same id is sent
            // again with the complaint itself.
            bean.setScheme_id(getArguments().getString("scheme_id"));
            callCompliantTitleList(bean);
            callDistrictList();
        } else {
            // Without a connection, neither spinner gets an adapter and the dialog offers to open
            // system settings.
            networkAlertDailog(getActivity());
        }

        // Collects the trimmed field values and the codes behind the selected spinner rows, runs
        // the checks in a fixed order, and posts the complaint only when every check passes.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty in the length checks
                // below.
                String citizen_name = ed_username.getText().toString().trim();
                String father_name = ed_user_fathername.getText().toString().trim();
                String citizen_mobile = ed_mobile_no.getText().toString().trim();
                String citizen_mobile2 = ed_alternate_mobile_no.getText().toString().trim();
                String pmay_id = ed_pmay_id.getText().toString().trim();
                String pmay_beneficiary_name = ed_beneficiary_name.getText().toString().trim();
                String complaint_details = ed_compilant_details.getText().toString().trim();
                String citizen_dob = ed_age.getText().toString().trim();
                // These six codes stay empty unless every list bean has been loaded, which the
                // title and subtitle checks below then catch as not selected.
                String citizen_district = "", citizen_block = "", citizen_panchyat = "", citizen_village = "";
                String complaint_title_id = "", complaint_subtitle_id = "";
                // All six beans are needed at once because each code is read by the selected
                // position of its spinner.
                if (district_model != null && blockModelResponseBean != null && panchyatModelResponseBean != null
                        && villageModelResponseBean != null && getCompliantTitleResponseBean != null
                        && getCompliantSubTitleResponseBean != null) {
                    // Example: with the placeholder at row 0, picking the third visible district
                    // gives position 2, so the code sent is that of the second district returned
                    // by the server.
                    citizen_district = district_model.getDistrict_data()
                            .get(spinner_citizen_district.getSelectedItemPosition()).getDistrict_code();
                    citizen_block = blockModelResponseBean.getData()
                            .get(spinner_citizen_block.getSelectedItemPosition()).getBlock_master_code();
                    citizen_panchyat = panchyatModelResponseBean.getPanchyatData()
                            .get(spinner_citizen_panchyat.getSelectedItemPosition()).getPanchyat_master_code();
                    citizen_village = villageModelResponseBean.getVillagedata()
                            .get(spinner_citizen_village.getSelectedItemPosition()).getVillage_master_village_code();
                    complaint_title_id = getCompliantTitleResponseBean.getCompliantTitles()
                            .get(spinner_comliant_title.getSelectedItemPosition()).getComplaint_title_id();
                    complaint_subtitle_id = getCompliantSubTitleResponseBean.getCompliantSubTitles()
                            .get(spinner_comliant_subtitle.getSelectedItemPosition()).getComplaint_subtitle_id();
                }
                // Checks run top to bottom and only the first failure is shown, as a snackbar
                // anchored on the button; the alternate mobile number is never checked and may
                // stay empty.
                if (citizen_name.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_username));

                } else if (citizen_dob.length() <= 0) {
                    // The birth date is only checked for being non-empty; its format depends on
                    // whether the picker or the stored profile filled it.
                    showTost(v, getString(R.string.msg_enter_age));

                } else if (father_name.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_father_name));

                } else if (citizen_mobile.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_mobile));

                } else if (district_model == null || district_model.getDistrict_data().get(spinner_citizen_district.getSelectedItemPosition())
                        .getDistrict_name().trim().equalsIgnoreCase("Select District")) {

                    // Reached when the district list never loaded or its placeholder row is still
                    // selected.
                    showTost(v, "Please Select District");

                } else if (blockModelResponseBean.getData().get(spinner_citizen_block.getSelectedItemPosition())
                        .getBlock_master_name().trim().equalsIgnoreCase("Select Block")) {
                    // The block, panchyat and village checks compare the selected row's name with
                    // its placeholder text, so a list holding only the placeholder fails here too.
                    showTost(v, "Please Select Block ");

                } else if (panchyatModelResponseBean.getPanchyatData().get(spinner_citizen_panchyat.getSelectedItemPosition())
                        .getPanchyat_master_name().trim().equalsIgnoreCase("Select Panchyat")) {
                    // Fails while the panchyat spinner still shows its placeholder, for example
                    // right after the block changed.
                    showTost(v, "Please Select Panchyat ");

                } else if (villageModelResponseBean.getVillagedata().get(spinner_citizen_village.getSelectedItemPosition())
                        .getVillage_master_name().trim().equalsIgnoreCase("Select Village")) {
                    // Fails while the village spinner still shows its placeholder row.
                    showTost(v, "Please Select Village ");

                } else if (complaint_title_id.trim().equalsIgnoreCase("0") || complaint_title_id.length() <= 0) {
                    // An id of "0" means the title placeholder is selected; an empty id means at
                    // least one list bean had not loaded when the codes were read above.
                    showTost(v, "Please Select Compliant Title ");

                } else if (getCompliantSubTitleResponseBean.getCompliantSubTitles().get(spinner_comliant_subtitle.getSelectedItemPosition())
                        .getComplaint_subtitle_id().trim().equalsIgnoreCase("0") || complaint_subtitle_id.length() <= 0) {
                    // The subtitle placeholder carries id "0", so this catches a title picked
                    // without a subtitle, as well as the empty case from unloaded lists.
                    showTost(v, "Please Select Compliant Sub Title ");

                } else if (pmay_id.length() <= 0) {
                    // The PMAY id and beneficiary name are only checked for being non-empty.
                    showTost(v, "Please Enter Pmay ID");

                } else if (pmay_beneficiary_name.length() <= 0) {
                    showTost(v, "Please Enter Pmay Beneficiary Name");

                } else if (complaint_details.length() <= 0) {
                    // The details text is the last field checked before the request bean is built.
                    showTost(v, getString(R.string.msg_enter_compliant_details));

                } else {
                    FirebaseInstanceId.getInstance().getToken();
                    // From here every value has passed the checks above, so all location and title
                    // codes are real codes taken from the server lists.
                    ConsumerRegisterComplainRequestBean bean = new ConsumerRegisterComplainRequestBean();
                    // The citizen id comes from the stored consumer preference and the scheme from
                    // the fragment arguments, not from the form.
                    bean.setCitizen_id(UserPreference.getConsumerPreference(getActivity()).getId());
                    bean.setComplaint_scheme_id(getArguments().getString("scheme_id"));
                    bean.setComplaint_user_name(citizen_name);
                    bean.setComplaint_father_name(father_name);
                    // Gender is sent as "1" when male is checked and "2" otherwise, which includes
                    // the case where neither button is checked.
                    if (btn_radio_male.isChecked()) {
                        bean.setComplaint_gender("1");
                    } else {
                        bean.setComplaint_gender("2");
                    }
                    bean.setComplaint_dob(citizen_dob);
                    bean.setComplaint_mobile(citizen_mobile);
                    bean.setComplaint_mobile2(citizen_mobile2);
                    // Location fields carry server codes (district_code, block_master_code,
                    // panchyat_master_code and village code), not database ids or display names.
                    bean.setComplaint_district_id(citizen_district);
                    bean.setComplaint_block(citizen_block);
                    bean.setComplaint_panchyat(citizen_panchyat);
                    bean.setComplaint_village(citizen_village);
                    // Title and subtitle are sent as the ids read from the selected rows of their
                    // spinners.
                    bean.setComplaint_title(complaint_title_id);
                    bean.setComplaint_subtitle_id(complaint_subtitle_id);
                    bean.setPmay_id(pmay_id);
                    bean.setPmay_name(pmay_beneficiary_name);
                    bean.setComplaint_details(complaint_details);
                    // Submission is asynchronous, so the form stays on screen until the callback
                    // swaps in the image fragment.
                    consumerRegisterComplaint(bean);
                }

            }
        });

        return view;
    }

    /**
     * Sets the activity header from the "title" argument each time the fragment returns to the
     * foreground, which requires both the arguments and a UserMainActivity host.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    /**
     * Fetches the consumer's stored profile and, on an error code of "0", copies it into the form;
     * the progress dialog closes in both callbacks.
     */
    private void getUserOwnInfo(GetOwnInfoRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<GetOwnInfoResponseBean> call = apiInterface.callgetUserOwnInfo(bean);
        call.enqueue(new Callback<GetOwnInfoResponseBean>() {
            @Override
            public void onResponse(Call<GetOwnInfoResponseBean> call, Response<GetOwnInfoResponseBean> response) {

                // The field is set before the check, so a null body or an error reply also
                // replaces the profile that the "yes" listeners read.
                getOwnInfoResponseBean = response.body();
                // Only an error value of "0" counts as success, which is the same convention every
                // call in this fragment follows.
                if (getOwnInfoResponseBean != null && getOwnInfoResponseBean.getError().equalsIgnoreCase("0")) {
                    sameAsapplicantDetails(getOwnInfoResponseBean);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetOwnInfoResponseBean> call, Throwable t) {
                // A transport failure only shows the throwable's text; the form fields stay as
                // they were.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Only the text fields are copied directly. The district comes from reloading the list and
     * selecting the stored district code, which then starts the block lookup through the listener.
     */
    private void sameAsapplicantDetails(GetOwnInfoResponseBean getOwnInfoResponseBean) {

        ed_username.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_name());
        // The birth date is copied exactly as the server returns it, so it may differ from the
        // month/day/year text the picker writes.
        ed_age.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_dob());
        ed_user_fathername.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_father_name());
        ed_mobile_no.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_mobile());
        ed_alternate_mobile_no.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_mobile2());
        // The profile's district id is passed as the code to match, and the preselecting loader
        // compares it with each district_code.
        callDistrictList1(getOwnInfoResponseBean.getOwnInfoData().getCitizen_district_id());

    }

    /**
     * Empties the five applicant text fields and leaves every spinner and list bean unchanged; its
     * argument is not read.
     */
    private void sameBlankDetails(GetOwnInfoResponseBean getOwnInfoResponseBean) {

        ed_username.setText("");
        ed_age.setText("");
        ed_user_fathername.setText("");
        ed_mobile_no.setText("");
        ed_alternate_mobile_no.setText("");

    }

    /**
     * Loads the titles for a scheme and inserts the "Select Compliant Title" row with id "0" at
     * index 0 before binding the spinner.
     */
    private void callCompliantTitleList(GetCompliantTitleRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<GetCompliantTitleResponseBean> call = apiInterface.callCompliantTitle(bean);
        call.enqueue(new Callback<GetCompliantTitleResponseBean>() {
            @Override
            public void onResponse(Call<GetCompliantTitleResponseBean> call, Response<GetCompliantTitleResponseBean> response) {

                // Stored before the success check, so on an error reply the field holds that reply
                // while the spinner keeps its previous adapter.
                getCompliantTitleResponseBean = response.body();
                List<CompliantTitle> compliantTitles = new ArrayList<CompliantTitle>();
                if (getCompliantTitleResponseBean != null && getCompliantTitleResponseBean.getError().equalsIgnoreCase("0")) {

                    CompliantTitle model = new CompliantTitle();
                    model.setComplaint_title_id("0");
                    model.setComplaint_title_scheme_id("0");
                    model.setComplaint_title_text("Select Compliant Title");
                    // The adapter list is the bean's own list, so the inserted placeholder shifts
                    // the bean's entries by one and positions stay aligned; for example, two
                    // server titles become three rows with the placeholder at 0.
                    compliantTitles = getCompliantTitleResponseBean.getCompliantTitles();
                    compliantTitles.add(0, model);
                    UserCompliantTitleAdapter adapter = new UserCompliantTitleAdapter(getActivity(),
                            compliantTitles);
                    spinner_comliant_title.setAdapter(adapter);
                }

                // Closed in both the success and the error branch, since the check sits after the
                // if block.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetCompliantTitleResponseBean> call, Throwable t) {
                // On transport failure the title spinner keeps whatever adapter it had, which is
                // none on first load.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads subtitles for one title and prepends a placeholder whose ids are all "0"; the submit
     * check rejects that id.
     */
    private void callCompliantSubTitleList(GetCompliantSubTitleRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<GetCompliantSubTitleResponseBean> call = apiInterface.callSubCompliantTitle(bean);
        call.enqueue(new Callback<GetCompliantSubTitleResponseBean>() {
            @Override
            public void onResponse(Call<GetCompliantSubTitleResponseBean> call, Response<GetCompliantSubTitleResponseBean> response) {

                // Like the title loader, this field is overwritten even when the reply is null or
                // reports an error.
                getCompliantSubTitleResponseBean = response.body();
                List<CompliantSubTitle> compliantSubTitles = new ArrayList<CompliantSubTitle>();
                if (getCompliantSubTitleResponseBean != null && getCompliantSubTitleResponseBean.getError().equalsIgnoreCase("0")) {

                    CompliantSubTitle model = new CompliantSubTitle();
                    model.setComplaint_subtitle_id("0");
                    model.setComplaint_subtitle_scheme_id("0");
                    model.setComplaint_subtitle_title_id("0");
                    model.setComplaint_subtitle_text("Select Compliant Sub Title");
                    // Inserting into the bean's list keeps spinner positions and bean indices
                    // equal, which the submit handler relies on.
                    compliantSubTitles = getCompliantSubTitleResponseBean.getCompliantSubTitles();
                    compliantSubTitles.add(0, model);
                    UserCompliantSubTitleAdapter adapter = new UserCompliantSubTitleAdapter(getActivity(),
                            compliantSubTitles);
                    spinner_comliant_subtitle.setAdapter(adapter);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetCompliantSubTitleResponseBean> call, Throwable t) {
                // A failed subtitle request leaves the previous subtitle list and its selection in
                // place.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads all districts with a placeholder row first; unlike the title loader, a null or error
     * reply still installs a placeholder-only list.
     */
    private void callDistrictList() {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<DistrictModelResponseBean> call = apiInterface.callDistrictList();
        call.enqueue(new Callback<DistrictModelResponseBean>() {
            @Override
            public void onResponse(Call<DistrictModelResponseBean> call, Response<DistrictModelResponseBean> response) {
                // Replaced by a locally built bean in the else branch whenever the reply is null
                // or reports an error.
                district_model = response.body();
                List<District> districtList = new ArrayList<District>();
                // Success branch: the placeholder joins the server list, so district_model and the
                // spinner share one list.
                if (district_model != null && district_model.getError().equalsIgnoreCase("0")) {
                    District model = new District();
                    model.setDistrict_id("0");
                    model.setDistrict_code("0");
                    model.setDistrict_name("Select District");
                    districtList = district_model.getDistrict_data();
                    districtList.add(0, model);
                    UserDistrictListAdapter adapter = new UserDistrictListAdapter(getActivity(),
                            districtList);
                    spinner_citizen_district.setAdapter(adapter);

                } else {
                    // Fallback branch: a new bean holding only the placeholder keeps
                    // district_model non-null, so the district listener and the submit check can
                    // still index row 0.
                    District model = new District();
                    model.setDistrict_id("0");
                    model.setDistrict_code("0");
                    model.setDistrict_name("Select District");
                    district_model = new DistrictModelResponseBean();
                    district_model.setDistrict_data(new ArrayList<District>());
                    districtList = district_model.getDistrict_data();
                    districtList.add(0, model);
                    UserDistrictListAdapter adapter = new UserDistrictListAdapter(getActivity(),
                            districtList);
                    spinner_citizen_district.setAdapter(adapter);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DistrictModelResponseBean> call, Throwable t) {
                // On transport failure district_model and the spinner keep their previous state;
                // on the very first load that leaves the district spinner empty.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Preselecting variant used by the "yes" path: it binds the server list with no placeholder
     * and selects the row whose district_code matches the given value.
     */
    private void callDistrictList1(final String district_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<DistrictModelResponseBean> call = apiInterface.callDistrictList();
        call.enqueue(new Callback<DistrictModelResponseBean>() {
            @Override
            public void onResponse(Call<DistrictModelResponseBean> call, Response<DistrictModelResponseBean> response) {
                // Only a successful reply replaces district_model here; a null or error reply
                // leaves both the field and the spinner unchanged.
                List<District> districtList = new ArrayList<District>();
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    district_model = response.body();

                    districtList = district_model.getDistrict_data();
                    UserDistrictListAdapter adapter = new UserDistrictListAdapter(getActivity(),
                            districtList);
                    // With no placeholder row, row 0 is a real district, so the placeholder branch
                    // of the district listener cannot run while this list is shown.
                    spinner_citizen_district.setAdapter(adapter);
                    // Stops at the first match; if nothing matches, the spinner stays on row 0.
                    for (int i = 0; i < districtList.size(); i++) {
                        // Both codes are trimmed and compared without regard to case, so stray
                        // spaces or letter case in the stored value still match.
                        if (districtList.get(i).getDistrict_code().trim().equalsIgnoreCase(district_id.trim())) {
                            // Changing the selection fires the district listener which, with "yes"
                            // still checked, calls the preselecting block loader and continues the
                            // cascade.
                            spinner_citizen_district.setSelection(i);
                            break;
                        }
                    }
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DistrictModelResponseBean> call, Throwable t) {
                // A failed request leaves the spinner as it was, so the cascade stops at this
                // level.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Plain block loader for a district code: on success the placeholder is prepended to the
     * server list, otherwise a placeholder-only bean is built, so blockModelResponseBean is set
     * whenever a reply arrives.
     */
    private void callDistrictBlockList(BlockModelRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<BlockModelResponseBean> call = apiInterface.callDistrictBlockList(bean);
        call.enqueue(new Callback<BlockModelResponseBean>() {
            @Override
            public void onResponse(Call<BlockModelResponseBean> call, Response<BlockModelResponseBean> response) {
                // Assigned before the check; the else branch below replaces a null or error reply
                // with a local placeholder bean.
                blockModelResponseBean = response.body();
                List<Block> BlockViewList = new ArrayList<Block>();
                if (blockModelResponseBean != null && blockModelResponseBean.getError().equalsIgnoreCase("0")) {

                    Block model = new Block();
                    model.setBlock_master_id("0");
                    model.setBlock_master_code("0");
                    model.setBlock_master_district_id("0");
                    model.setBlock_master_name("Select Block");
                    // The placeholder goes into the bean's own list, keeping the block listener's
                    // index i aligned with what the spinner shows.
                    BlockViewList = blockModelResponseBean.getData();
                    BlockViewList.add(0, model);
                    UserBlockListAdapter adapter = new UserBlockListAdapter(getActivity(),
                            BlockViewList);
                    spinner_citizen_block.setAdapter(adapter);

                } else {
                    // Fallback: a one-row placeholder list, so the block listener's placeholder
                    // branch runs and resets the lower levels.
                    Block model = new Block();
                    model.setBlock_master_id("0");
                    model.setBlock_master_code("0");
                    model.setBlock_master_district_id("0");
                    model.setBlock_master_name("Select Block");
                    blockModelResponseBean = new BlockModelResponseBean();
                    blockModelResponseBean.setData(new ArrayList<Block>());
                    BlockViewList = blockModelResponseBean.getData();
                    BlockViewList.add(0, model);
                    UserBlockListAdapter adapter = new UserBlockListAdapter(getActivity(),
                            BlockViewList);
                    spinner_citizen_block.setAdapter(adapter);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BlockModelResponseBean> call, Throwable t) {
                // On transport failure the block spinner and its bean keep their previous
                // contents.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Preselecting block loader: binds the server list with no placeholder and selects the row
     * whose block_master_code equals the stored code.
     */
    private void callDistrictBlockList1(BlockModelRequestBean bean, final String block_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<BlockModelResponseBean> call = apiInterface.callDistrictBlockList(bean);
        call.enqueue(new Callback<BlockModelResponseBean>() {
            @Override
            public void onResponse(Call<BlockModelResponseBean> call, Response<BlockModelResponseBean> response) {
                List<Block> BlockViewList = new ArrayList<Block>();
                // Only a non-null reply with error "0" replaces blockModelResponseBean; otherwise
                // the spinner keeps its earlier list.
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    blockModelResponseBean = response.body();

                    BlockViewList = blockModelResponseBean.getData();
                    UserBlockListAdapter adapter = new UserBlockListAdapter(getActivity(),
                            BlockViewList);
                    spinner_citizen_block.setAdapter(adapter);
                    // First match wins; with no match, row 0, a real block, stays selected and is
                    // the one passed down the cascade.
                    for (int i = 0; i < BlockViewList.size(); i++) {
                        // Codes are trimmed and compared case-insensitively on both sides.
                        if (BlockViewList.get(i).getBlock_master_code().trim().equalsIgnoreCase(block_id.trim())) {
                            // Selecting the row fires the block listener, which then calls
                            // callBlockPanchayatList1 while "yes" is checked.
                            spinner_citizen_block.setSelection(i);
                            break;
                        }
                    }
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BlockModelResponseBean> call, Throwable t) {
                // A failed block request halts the "yes" cascade at the block level.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Plain panchyat loader for a block code, built like the plain block loader: placeholder first
     * on success, placeholder-only bean otherwise.
     */
    private void callBlockPanchayatList(PanchyatModelRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<PanchyatModelResponseBean> call = apiInterface.callBlockPanchayatList(bean);
        call.enqueue(new Callback<PanchyatModelResponseBean>() {
            @Override
            public void onResponse(Call<PanchyatModelResponseBean> call, Response<PanchyatModelResponseBean> response) {
                // Set before the check; the else branch swaps a null or error reply for a local
                // placeholder bean.
                panchyatModelResponseBean = response.body();
                List<PanchyatData> PanchyatModelList = new ArrayList<PanchyatData>();
                if (panchyatModelResponseBean != null && panchyatModelResponseBean.getError().equalsIgnoreCase("0")) {

                    PanchyatData model = new PanchyatData();
                    model.setPanchyat_master_id("0");
                    model.setPanchyat_master_district_id("0");
                    model.setPanchyat_master_block_id("0");
                    model.setPanchyat_master_code("0");
                    model.setPanchyat_master_name("Select Panchyat");
                    // The placeholder goes into the bean's own list so that spinner positions and
                    // bean indices stay equal.
                    PanchyatModelList = panchyatModelResponseBean.getPanchyatData();
                    PanchyatModelList.add(0, model);
                    UserBlockPanchyatListAdapter adapter = new UserBlockPanchyatListAdapter(getActivity(),
                            PanchyatModelList);
                    spinner_citizen_panchyat.setAdapter(adapter);
                } else {
                    // The fallback one-row list makes the panchyat listener fall into its
                    // placeholder branch and reset the village spinner.
                    PanchyatData model = new PanchyatData();
                    model.setPanchyat_master_id("0");
                    model.setPanchyat_master_district_id("0");
                    model.setPanchyat_master_block_id("0");
                    model.setPanchyat_master_code("0");
                    model.setPanchyat_master_name("Select Panchyat");
                    panchyatModelResponseBean = new PanchyatModelResponseBean();
                    panchyatModelResponseBean.setPanchyatData(new ArrayList<PanchyatData>());
                    PanchyatModelList = panchyatModelResponseBean.getPanchyatData();
                    PanchyatModelList.add(0, model);
                    UserBlockPanchyatListAdapter adapter = new UserBlockPanchyatListAdapter(getActivity(),
                            PanchyatModelList);
                    spinner_citizen_panchyat.setAdapter(adapter);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<PanchyatModelResponseBean> call, Throwable t) {
                // On transport failure the panchyat spinner and its bean stay unchanged.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Preselecting panchyat loader for the "yes" path; it adds no placeholder and selects the row
     * matching the stored panchyat code.
     */
    private void callBlockPanchayatList1(PanchyatModelRequestBean bean, final String panchayat_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<PanchyatModelResponseBean> call = apiInterface.callBlockPanchayatList(bean);
        call.enqueue(new Callback<PanchyatModelResponseBean>() {
            @Override
            public void onResponse(Call<PanchyatModelResponseBean> call, Response<PanchyatModelResponseBean> response) {
                List<PanchyatData> PanchayatModelList = new ArrayList<PanchyatData>();
                // A null or error reply leaves both the field and the spinner unchanged.
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    panchyatModelResponseBean = response.body();


                    PanchayatModelList = panchyatModelResponseBean.getPanchyatData();
                    UserBlockPanchyatListAdapter adapter = new UserBlockPanchyatListAdapter(getActivity(),
                            PanchayatModelList);
                    spinner_citizen_panchyat.setAdapter(adapter);
                    // Scans in list order and stops at the first match; without a match the first
                    // real panchyat stays selected.
                    for (int i = 0; i < PanchayatModelList.size(); i++) {
                        if (PanchayatModelList.get(i).getPanchyat_master_code().trim()
                                .equalsIgnoreCase(panchayat_id.trim())) {
                            // This selection fires the panchyat listener, which in "yes" mode
                            // loads villages with the stored village code.
                            spinner_citizen_panchyat.setSelection(i);
                            break;
                        }
                    }
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<PanchyatModelResponseBean> call, Throwable t) {
                // A failure here halts the cascade before any village list is loaded.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Plain village loader for a panchyat code; it ends the cascade because no listener is
     * attached to the village spinner.
     */
    private void callPanchayatVillageList(VillageModelRequestBean bean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<VillageModelResponseBean> call = apiInterface.callPanchayatVillageList(bean);
        call.enqueue(new Callback<VillageModelResponseBean>() {
            @Override
            public void onResponse(Call<VillageModelResponseBean> call, Response<VillageModelResponseBean> response) {
                // Stored before the check; replaced by a placeholder-only bean in the else branch.
                villageModelResponseBean = response.body();
                List<VillageData> VillageModelList = new ArrayList<VillageData>();
                if (villageModelResponseBean != null && villageModelResponseBean.getError().equalsIgnoreCase("0")) {

                    VillageData model = new VillageData();
                    model.setVillage_master_id("0");
                    model.setVillage_master_district_code("0");
                    model.setVillage_master_village_code("0");
                    model.setVillage_master_panchyat_code("0");
                    model.setVillage_master_block_code("0");
                    model.setVillage_master_name("Select Village");
                    // The placeholder is inserted into the bean's list, which the submit handler
                    // indexes by the village spinner's position.
                    VillageModelList = villageModelResponseBean.getVillagedata();
                    VillageModelList.add(0, model);
                    UserPanchyatVillageListAdapter adapter = new UserPanchyatVillageListAdapter(getActivity(),
                            VillageModelList);
                    spinner_citizen_village.setAdapter(adapter);
                } else {
                    // Fallback: a one-row placeholder list, so the submit check reports that no
                    // village was chosen.
                    VillageData model = new VillageData();
                    model.setVillage_master_id("0");
                    model.setVillage_master_district_code("0");
                    model.setVillage_master_village_code("0");
                    model.setVillage_master_panchyat_code("0");
                    model.setVillage_master_block_code("0");
                    model.setVillage_master_name("Select Village");
                    villageModelResponseBean = new VillageModelResponseBean();
                    villageModelResponseBean.setVillagedata(new ArrayList<VillageData>());
                    VillageModelList = villageModelResponseBean.getVillagedata();
                    VillageModelList.add(0, model);
                    UserPanchyatVillageListAdapter adapter = new UserPanchyatVillageListAdapter(getActivity(),
                            VillageModelList);
                    spinner_citizen_village.setAdapter(adapter);
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VillageModelResponseBean> call, Throwable t) {
                // On transport failure the village spinner keeps its previous list.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Preselecting village loader: binds the server list with no placeholder and selects the
     * village whose village code equals the stored value.
     */
    private void callPanchayatVillageList1(VillageModelRequestBean bean, final String Village_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        Call<VillageModelResponseBean> call = apiInterface.callPanchayatVillageList(bean);
        call.enqueue(new Callback<VillageModelResponseBean>() {
            @Override
            public void onResponse(Call<VillageModelResponseBean> call, Response<VillageModelResponseBean> response) {
                List<VillageData> VillageModelList = new ArrayList<VillageData>();
                // A null or error reply leaves the village spinner and its bean as they were.
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    villageModelResponseBean = response.body();

                    VillageModelList = villageModelResponseBean.getVillagedata();
                    UserPanchyatVillageListAdapter adapter = new UserPanchyatVillageListAdapter(getActivity(),
                            VillageModelList);
                    spinner_citizen_village.setAdapter(adapter);
                    // The village code compared here is the same field the submit handler sends,
                    // so the preselected row yields the stored code.
                    for (int i = 0; i < VillageModelList.size(); i++) {
                        // Trimmed, case-insensitive comparison, like the other preselecting
                        // loaders.
                        if (VillageModelList.get(i).getVillage_master_village_code().trim()
                                .equalsIgnoreCase(Village_id.trim())) {
                            spinner_citizen_village.setSelection(i);
                            break;
                        }
                    }
                }

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VillageModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a long-duration snackbar anchored on the given view, with white message text and a
     * dismiss action; the submit checks use it for their messages.
     */
    public void showTost(View v, String msg) {
        final Snackbar snack = Snackbar.make(v, msg, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        // The message text view is found by the design support library's snackbar_text id so its
        // colour can be set.
        TextView txtv = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        txtv.setTextColor(Color.WHITE);
        // The action button only dismisses the snackbar, which otherwise hides when its long
        // duration ends.
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();

    }

    /**
     * Shows a modal dialog titled with the app name whose OK button just closes it; it cannot be
     * dismissed by tapping outside or by Back.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Asks the user to turn on connectivity; the positive button opens the system settings screen
     * and the negative one closes the dialog.
     */
    public void networkAlertDailog(final Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the general settings screen, not a network-specific one.
                        Intent in = new Intent(Settings.ACTION_SETTINGS);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context
                        // passed in is not an Activity.
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(in);
                    }
                });

        builder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts the complaint; on an error of "0" it opens the image screen, and in every case the
     * progress dialog is closed.
     */
    public void consumerRegisterComplaint(ConsumerRegisterComplainRequestBean bean) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.progress_message));
        dialog.show();
        ApiClient.getClient1().create(ApiInterface.class)
                .consumerRegisterComplaint(bean).enqueue(new Callback<ConsumerRegisterComplainResponseBean>() {
            @Override
            public void onResponse(Call<ConsumerRegisterComplainResponseBean> call, Response<ConsumerRegisterComplainResponseBean> response) {
                ConsumerRegisterComplainResponseBean complainResponseBean = response.body();
                // The error value is trimmed before comparison here, unlike the list loaders.
                if (complainResponseBean != null && complainResponseBean.getError().trim().equalsIgnoreCase("0")) {
                    // The image fragment receives the whole response, a fixed title and the new
                    // complaint id, so it can attach images to that complaint.
                    ConsumerComplaintFormImage image = new ConsumerComplaintFormImage();
                    Bundle bundle = new Bundle();
                    // The response bean is passed as Serializable, so it must implement that
                    // interface for putSerializable to accept it.
                    bundle.putSerializable("consumerRegisterComplainResponseBean", complainResponseBean);
                    bundle.putString("title", "Compliant Image");
                    bundle.putString("complain_id", complainResponseBean.getComplain_id());
                    image.setArguments(bundle);
                    ((UserMainActivity) getActivity()).AddFragment(image, "Compliant Image");
                }
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ConsumerRegisterComplainResponseBean> call, Throwable t) {
                // On failure only the throwable's message is shown, and the filled form stays on
                // screen so the user can retry.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Opens a date picker for a birth date and writes the result into the given field as
     * month/day/year without zero padding.
     */
    public void datePicker(final EditText view) {
        Calendar cal = Calendar.getInstance();
        // Subtracting 18 years and then one more day gives both the initial date and the latest
        // date that can be picked.
        cal.add(Calendar.YEAR, -18);
        cal.add(Calendar.DATE, -1);
        int y = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, which matches what DatePickerDialog expects, so m passes
        // through unchanged.
        int m = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                // The zero-based month gets one added for display; for example month index 0 and
                // day 5 produce "1/5/" followed by the year.
                view.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
            }
        }, y, m, d);
        // setMaxDate uses the same shifted calendar, so no date later than 18 years and one day
        // ago can be chosen.
        dpd.getDatePicker().setMaxDate(cal.getTimeInMillis());
        dpd.show();
    }

}
