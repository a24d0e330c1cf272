/*
 * Presents a complaint form for one scheme, checks it and posts it to the server, then on success
 * opens an image step with the new complaint id. District, block, panchayat and village spinners
 * cascade: each real selection fetches the next level, and the "Select ..." placeholders reset the
 * levels below without a request. Title and subtitle load the same way. The same-as-applicant
 * option fetches the user's profile, fills the text fields and preselects each level from the
 * profile codes as each reply arrives. Beneficiary or work rows are added at runtime and joined
 * with commas on submit.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zenraria.ranchi.requestbean.ViewComplainIndividualDataBean;
import com.zenraria.ranchi.requestbean.ViewComplainWorkRelatedDataBean;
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
 * Expects to be hosted by UserMainActivity and created with arguments holding "scheme_id" and
 * "title", since onResume, the startup load and submit read them and the host's setHeader and
 * AddFragment are called. Network callbacks write the response fields below and the spinner
 * listeners and submit read the same fields, so each field must hold exactly the list its spinner
 * is currently showing.
 */
public class ConsumerManregaComplaintForm extends Fragment {
    /**
     * Clickable labels that append one removable row of beneficiary or work details; only the one
     * matching the chosen complaint type is made visible.
     */
    TextView btn_add_more_individuals, btn_add_more_work_related;
    /**
     * Hold the dynamic rows on screen; their children are kept in the same order as
     * views_individual and views_work_related.
     */
    LinearLayout containerLayout_individual, containerLayout_work_related;
    /**
     * radio_btn_group chooses whether applicant details come from the user's profile
     * (btn_same_as_yes) or are typed in (btn_same_as_no); radio_btn_group_complain chooses
     * beneficiary rows (btn_individuals) or work-related rows (btn_complain_type).
     */
    RadioGroup radio_btn_group, radio_btn_group_complain;
    RadioButton btn_radio_male, btn_radio_female, btn_same_as_no, btn_same_as_yes, btn_individuals, btn_complain_type;
    EditText ed_username, ed_age, ed_user_fathername, ed_mobile_no, ed_alternate_mobile_no, ed_compilant_details;
    /**
     * The four location spinners form a chain in which each level's adapter is replaced whenever
     * the level above changes; the title spinner drives the subtitle spinner the same way.
     */
    Spinner spinner_citizen_district, spinner_citizen_block, spinner_citizen_panchyat,
            spinner_citizen_village, spinner_comliant_title, spinner_comliant_subtitle;
    /**
     * Loaded district list, with the placeholder at index 0 on the normal path. Its list is the
     * very list given to the district adapter, so spinner position i is element i here; submit
     * treats null as not loaded.
     */
    DistrictModelResponseBean district_model;
    /**
     * Block, panchayat and village lists follow the same rule as district_model: each is replaced
     * on every load or reset of its level and is indexed by the matching spinner's position.
     */
    BlockModelResponseBean blockModelResponseBean;
    PanchyatModelResponseBean panchyatModelResponseBean;
    VillageModelResponseBean villageModelResponseBean;
    /**
     * Profile reply of the same-as-applicant path. The location listeners read its block,
     * panchayat and village codes while yes is checked, so it has to be set before those listeners
     * fire in that mode.
     */
    GetOwnInfoResponseBean getOwnInfoResponseBean;
    /**
     * Title and subtitle lists, each carrying a "Select ..." placeholder of id "0" at index 0;
     * submit rejects id "0".
     */
    GetCompliantTitleResponseBean getCompliantTitleResponseBean;
    GetCompliantSubTitleResponseBean getCompliantSubTitleResponseBean;


    /**
     * Rows currently on screen for each complaint type, in the order they were added. Submit walks
     * them in this order so the joined values line up field by field, and removeView keeps them in
     * step with the layouts.
     */
    List<View> views_individual = new ArrayList<>();
    List<View> views_work_related = new ArrayList<>();

    /**
     * Inflates the form, wires every listener, starts the title and district loads and seeds the
     * first detail row. Listeners are attached before any adapter is set, because adapters are
     * only set later in callbacks, so the first adapter load already drives the cascade.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consumer_complaint_manrega_form_layout, container, false);
        containerLayout_individual = view.findViewById(R.id.containerLayout_individual);
        containerLayout_work_related = view.findViewById(R.id.containerLayout_work_related);
        radio_btn_group = view.findViewById(R.id.radio_btn_group);
        radio_btn_group_complain = view.findViewById(R.id.radio_btn_group_complain);
        btn_same_as_yes = view.findViewById(R.id.btn_same_as_yes);
        btn_same_as_no = view.findViewById(R.id.btn_same_as_no);
        ed_username = view.findViewById(R.id.ed_username);
        btn_radio_male = view.findViewById(R.id.btn_radio_male);
        btn_radio_female = view.findViewById(R.id.btn_radio_female);
        btn_individuals = view.findViewById(R.id.btn_individuals);
        btn_complain_type = view.findViewById(R.id.btn_complain_type);
        ed_age = view.findViewById(R.id.ed_age);
        ed_user_fathername = view.findViewById(R.id.ed_user_fathername);
        ed_mobile_no = view.findViewById(R.id.ed_mobile_no);
        ed_alternate_mobile_no = view.findViewById(R.id.ed_alternate_mobile_no);
        spinner_citizen_district = view.findViewById(R.id.spinner_citizen_district);
        spinner_citizen_block = view.findViewById(R.id.spinner_citizen_block);
        spinner_citizen_panchyat = view.findViewById(R.id.spinner_citizen_panchyat);
        spinner_citizen_village = view.findViewById(R.id.spinner_citizen_village);
        spinner_comliant_title = view.findViewById(R.id.spinner_comliant_title);
        spinner_comliant_subtitle = view.findViewById(R.id.spinner_comliant_subtitle);
        btn_add_more_individuals = view.findViewById(R.id.btn_add_more_individuals);
        btn_add_more_work_related = view.findViewById(R.id.btn_add_more_work_related);
        ed_compilant_details = view.findViewById(R.id.ed_compilant_details);
        TextView btn_submit = view.findViewById(R.id.btn_submit);

        // Clicking the age field opens the date dialog, which writes the chosen birth date into
        // it; submit sends that text as the date of birth, not as an age.
        ed_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(ed_age);
            }
        });

        // Yes fetches the stored consumer's profile and prefills from it; no reloads the district
        // list with its placeholder, which resets block, panchayat and village in turn through the
        // spinner listeners.
        radio_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_same_as_yes.isChecked()) {
                    GetOwnInfoRequestBean bean = new GetOwnInfoRequestBean();
                    bean.setUid(UserPreference.getConsumerPreference(getActivity()).getId());
                    getUserOwnInfo(bean);
                } else if (btn_same_as_no.isChecked()) {
                    // Needs both a connection and fragment arguments; if either is missing the
                    // no-network dialog is shown instead of loading.
                    if (Utils.isNetworkConnected(getActivity()) && getArguments() != null) {
                        callDistrictList();
                    } else {
                        networkAlertDailog(getActivity());
                    }
                }
            }
        });


        // A district change drives the next level. The placeholder resets the block spinner to its
        // own placeholder without a request, while a real district requests its blocks by district
        // code. Which request is sent depends on the profile option at the moment the event fires.
        spinner_citizen_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is recognised by its display name, ignoring case. district_model
                // must already be loaded, because it is indexed here by the spinner position.
                if (district_model.getDistrict_data().get(position).getDistrict_name().equalsIgnoreCase("Select District")) {
                    blockModelResponseBean = new BlockModelResponseBean();
                    List<Block> data = new ArrayList<>();
                    Block block = new Block();
                    block.setBlock_master_id("0");
                    block.setBlock_master_code("0");
                    block.setBlock_master_district_id("0");
                    block.setBlock_master_name("Select Block");

                    // The model takes the new list first and the placeholder then goes into that
                    // same list, so blockModelResponseBean and the adapter share one list and
                    // position 0 is the placeholder. Setting this adapter raises a selection event
                    // on the block spinner, which resets panchayat and village in turn.
                    blockModelResponseBean.setData(data);
                    data = blockModelResponseBean.getData();
                    data.add(0, block);
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(getActivity(), data));

                } else {
                    // In same-as-applicant mode the blocks load without a placeholder and the
                    // profile's block code is preselected, which continues the prefill chain one
                    // level down.
                    if (btn_same_as_yes.isChecked()) {
                        BlockModelRequestBean bean = new BlockModelRequestBean();
                        bean.setDistrict_id(district_model.getDistrict_data().get(position).getDistrict_code());
                        callDistrictBlockList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_block());
                    } else {
                        BlockModelRequestBean bean = new BlockModelRequestBean();
                        bean.setDistrict_id(district_model.getDistrict_data().get(position).getDistrict_code());
                        callDistrictBlockList(bean);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Mirrors the district listener one level down: the placeholder resets panchayat to its
        // placeholder, and a real block requests its panchayats by block code, preselecting the
        // profile's panchayat when yes is checked.
        spinner_citizen_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexing blockModelResponseBean by spinner position holds because that bean's
                // list is the adapter's list on every path that sets the block adapter.
                if (blockModelResponseBean.getData().get(position).getBlock_master_name().equalsIgnoreCase("Select Block")) {
                    panchyatModelResponseBean = new PanchyatModelResponseBean();
                    List<PanchyatData> data = new ArrayList<>();
                    PanchyatData panchyatData = new PanchyatData();
                    panchyatData.setPanchyat_master_id("0");
                    panchyatData.setPanchyat_master_district_id("0");
                    panchyatData.setPanchyat_master_block_id("0");
                    panchyatData.setPanchyat_master_code("0");
                    panchyatData.setPanchyat_master_name("Select Panchyat");


                    // The same shared-list step as for blocks; the new panchayat adapter raises
                    // the panchayat listener, which resets the village spinner.
                    panchyatModelResponseBean.setPanchyatData(data);
                    data = panchyatModelResponseBean.getPanchyatData();
                    data.add(0, panchyatData);
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(getActivity(), data));
                } else {
                    if (btn_same_as_yes.isChecked()) {
                        PanchyatModelRequestBean bean = new PanchyatModelRequestBean();
                        bean.setBlock_id(blockModelResponseBean.getData().get(position).getBlock_master_code());
                        callBlockPanchayatList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_panchyat());
                    } else {
                        PanchyatModelRequestBean bean = new PanchyatModelRequestBean();
                        bean.setBlock_id(blockModelResponseBean.getData().get(position).getBlock_master_code());
                        callBlockPanchayatList(bean);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The last listening level: the placeholder resets villages to a lone placeholder, and a
        // real panchayat loads villages by panchayat code, preselecting the profile's village code
        // in same-as-applicant mode.
        spinner_citizen_panchyat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (panchyatModelResponseBean.getPanchyatData().get(position).getPanchyat_master_name().equalsIgnoreCase("Select Panchyat")) {
                    villageModelResponseBean = new VillageModelResponseBean();
                    List<VillageData> data = new ArrayList<>();
                    VillageData villageData = new VillageData();
                    villageData.setVillage_master_id("0");
                    villageData.setVillage_master_district_code("0");
                    villageData.setVillage_master_village_code("0");
                    villageData.setVillage_master_panchyat_code("0");
                    villageData.setVillage_master_block_code("0");
                    villageData.setVillage_master_name("Select Village");

                    // Model and adapter share this list, so submit can read the chosen village by
                    // spinner position.
                    villageModelResponseBean.setVillagedata(data);
                    data = villageModelResponseBean.getVillagedata();
                    data.add(0, villageData);
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(getActivity(), data));
                } else {
                    if (btn_same_as_yes.isChecked()) {
                        VillageModelRequestBean bean = new VillageModelRequestBean();
                        bean.setPanchyat_id(panchyatModelResponseBean.getPanchyatData().get(position).getPanchyat_master_code());
                        callPanchayatVillageList1(bean, getOwnInfoResponseBean.getOwnInfoData().getCitizen_village());
                    } else {
                        VillageModelRequestBean bean = new VillageModelRequestBean();
                        bean.setPanchyat_id(panchyatModelResponseBean.getPanchyatData().get(position).getPanchyat_master_code());
                        callPanchayatVillageList(bean);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A real title loads its subtitles by title id; the placeholder sends nothing. The
        // connection is checked on every selection, including the automatic one that follows
        // setting the adapter.
        spinner_comliant_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.isNetworkConnected(getActivity())) {
                    // getCompliantTitleResponseBean is always set when this runs, since the title
                    // adapter is only set in the title callback after that field is assigned.
                    if (!getCompliantTitleResponseBean.getCompliantTitles().get(position).getComplaint_title_text().equalsIgnoreCase("Select Compliant Title")) {
                        GetCompliantSubTitleRequestBean bean = new GetCompliantSubTitleRequestBean();
                        bean.setTitle_id(getCompliantTitleResponseBean.getCompliantTitles().get(position).getComplaint_title_id());
                        callCompliantSubTitleList(bean);
                    }
                } else {
                    networkAlertDailog(getActivity());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The startup loads need a connection and arguments, since the title request carries the
        // scheme id. Both requests run at once, each with its own progress dialog, and their
        // replies may arrive in either order.
        if (Utils.isNetworkConnected(getActivity()) && getArguments() != null) {
            GetCompliantTitleRequestBean bean = new GetCompliantTitleRequestBean();
            bean.setScheme_id(getArguments().getString("scheme_id"));
            callCompliantTitleList(bean);
            callDistrictList();
        } else {
            networkAlertDailog(getActivity());
        }


        // Reads every field, builds comma-joined detail strings for the chosen complaint type,
        // checks the input in a fixed order showing the first failure as a snackbar, and only then
        // sends the request.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strings of the type not chosen stay empty and are sent as empty strings.
                String benificiary_names = "",
                        job_cards = "", ftos = "",
                        work_names = "", work_codes = "", bill_numbers = "", work_ftos = "";
                String userName = ed_username.getText().toString().trim();
                String fatherName = ed_user_fathername.getText().toString().trim();
                String mobleNumber = ed_mobile_no.getText().toString().trim();
                String alternateMobile = ed_alternate_mobile_no.getText().toString().trim();
                String compiantDetails = ed_compilant_details.getText().toString().trim();
                String dob = ed_age.getText().toString().trim();
                // These codes stay empty unless all six lists are loaded; an empty title or
                // subtitle id then fails the checks below.
                String districtId = "", blockCode = "", panchyatCode = "", villageCode = "", compliantTitleId = "", compliantSubTitleId = "";
                if (district_model != null && blockModelResponseBean != null && panchyatModelResponseBean != null && villageModelResponseBean != null && getCompliantTitleResponseBean != null && getCompliantSubTitleResponseBean != null) {
                    // Each spinner position indexes its model list directly, because every model
                    // list is the list its adapter shows. Codes and ids are sent rather than
                    // names; for villages the village code is taken.
                    districtId = district_model.getDistrict_data().get(spinner_citizen_district.getSelectedItemPosition()).getDistrict_code();
                    blockCode = blockModelResponseBean.getData().get(spinner_citizen_block.getSelectedItemPosition()).getBlock_master_code();
                    panchyatCode = panchyatModelResponseBean.getPanchyatData().get(spinner_citizen_panchyat.getSelectedItemPosition()).getPanchyat_master_code();
                    villageCode = villageModelResponseBean.getVillagedata().get(spinner_citizen_village.getSelectedItemPosition()).getVillage_master_village_code();
                    compliantTitleId = getCompliantTitleResponseBean.getCompliantTitles().get(spinner_comliant_title.getSelectedItemPosition()).getComplaint_title_id();
                    compliantSubTitleId = getCompliantSubTitleResponseBean.getCompliantSubTitles().get(spinner_comliant_subtitle.getSelectedItemPosition()).getComplaint_subtitle_id();
                }


                // Each row yields one entry per field even when blank, so the n-th item of every
                // joined string belongs to the n-th row. Example: rows (A, J1, F1) and (B, J2, F2)
                // give "A,B", "J1,J2" and "F1,F2".
                if (btn_individuals.isChecked()) {
                    List<String> benificiary_name = new ArrayList<>();
                    List<String> job_card = new ArrayList<>();
                    List<String> fto = new ArrayList<>();
                    for (int i = 0; i < views_individual.size(); i++) {
                        ViewComplainIndividualDataBean complainIndividualDataBean = getComplainIndividualViewData(views_individual.get(i));
                        benificiary_name.add(complainIndividualDataBean.getBenificiary_name());
                        job_card.add(complainIndividualDataBean.getJob_card());
                        fto.add(complainIndividualDataBean.getFto());
                    }

                    benificiary_names = TextUtils.join(",", benificiary_name);
                    job_cards = TextUtils.join(",", job_card);
                    ftos = TextUtils.join(",", fto);
                } else {
                    List<String> work_name = new ArrayList<>();
                    List<String> work_code = new ArrayList<>();
                    List<String> bill_number = new ArrayList<>();
                    List<String> fto = new ArrayList<>();
                    for (int i = 0; i < views_work_related.size(); i++) {
                        ViewComplainWorkRelatedDataBean complainWorkRelatedDataBean = getComplainWorkRelatedViewData(views_work_related.get(i));
                        work_name.add(complainWorkRelatedDataBean.getWork_name());
                        work_code.add(complainWorkRelatedDataBean.getWork_code());
                        bill_number.add(complainWorkRelatedDataBean.getBill_number());
                        fto.add(complainWorkRelatedDataBean.getFto());
                    }

                    work_names = TextUtils.join(",", work_name);
                    work_codes = TextUtils.join(",", work_code);
                    bill_numbers = TextUtils.join(",", bill_number);
                    work_ftos = TextUtils.join(",", fto);
                }


                // Checks run top to bottom and only the first failure is shown. Location checks
                // compare the selected entry's name with its placeholder text, and title checks
                // compare the id with "0", the id given to both placeholders.
                if (userName.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_username));
                } else if (dob.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_age));
                } else if (fatherName.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_father_name));
                } else if (mobleNumber.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_mobile));
                } else if (district_model == null || district_model.getDistrict_data().get(spinner_citizen_district.getSelectedItemPosition()).getDistrict_name().trim().equalsIgnoreCase("Select District")) {
                    showTost(v, "Please Select District");
                } else if (blockModelResponseBean.getData().get(spinner_citizen_block.getSelectedItemPosition()).getBlock_master_name().trim().equalsIgnoreCase("Select Block")) {
                    showTost(v, "Please Select Block ");
                } else if (panchyatModelResponseBean.getPanchyatData().get(spinner_citizen_panchyat.getSelectedItemPosition()).getPanchyat_master_name().trim().equalsIgnoreCase("Select Panchyat")) {
                    showTost(v, "Please Select Panchyat ");
                } else if (villageModelResponseBean.getVillagedata().get(spinner_citizen_village.getSelectedItemPosition()).getVillage_master_name().trim().equalsIgnoreCase("Select Village")) {
                    showTost(v, "Please Select Village ");
                } else if (compliantTitleId.trim().equalsIgnoreCase("0") || compliantTitleId.length() <= 0) {
                    showTost(v, "Please Select Compliant Title ");
                } else if (compliantSubTitleId.trim().equalsIgnoreCase("0") || compliantSubTitleId.length() <= 0) {
                    showTost(v, "Please Select Compliant Sub Title ");
                } else if (benificiary_names.length() <= 0 && work_names.length() <= 0) {
                    showTost(v, "Please Enter Complain list details");
                } else if (compiantDetails.length() <= 0) {
                    showTost(v, getString(R.string.msg_enter_compliant_details));
                } else {
                    FirebaseInstanceId.getInstance().getToken();
                    /*send request*/
                    ConsumerRegisterComplainRequestBean bean = new ConsumerRegisterComplainRequestBean();
                    // The citizen id comes from the stored consumer preference and the scheme id
                    // from the fragment arguments.
                    bean.setCitizen_id(UserPreference.getConsumerPreference(getActivity()).getId());
                    bean.setComplaint_scheme_id(getArguments().getString("scheme_id"));
                    bean.setComplaint_user_name(userName);
                    bean.setComplaint_father_name(fatherName);
                    // Gender is sent as "1" when male is checked and "2" otherwise, including when
                    // neither button is checked.
                    if (btn_radio_male.isChecked()) {
                        bean.setComplaint_gender("1");
                    } else {
                        bean.setComplaint_gender("2");
                    }
                    // Complaint type "1" carries beneficiary name, job card and FTO strings; type
                    // "2" carries work name, work code, bill number and FTO. The other type's
                    // fields are sent as empty strings.
                    if (btn_individuals.isChecked()) {
                        bean.setComplaint_type("1");
                        bean.setBenificiary_name(benificiary_names);
                        bean.setJob_card(job_cards);
                        bean.setFto(ftos);
                        bean.setWork_name("");
                        bean.setWork_code("");
                        bean.setBill_number("");
                        bean.setWork_fto("");
                    } else {
                        bean.setComplaint_type("2");
                        bean.setBenificiary_name("");
                        bean.setJob_card("");
                        bean.setFto("");
                        bean.setWork_name(work_names);
                        bean.setWork_code(work_codes);
                        bean.setBill_number(bill_numbers);
                        bean.setWork_fto(work_ftos);
                    }
                    // The date is sent as the date dialog wrote it, month/day/year without zero
                    // padding, or as the profile supplied it when prefilled.
                    bean.setComplaint_dob(dob);
                    bean.setComplaint_mobile(mobleNumber);
                    bean.setComplaint_mobile2(alternateMobile);
                    bean.setComplaint_district_id(districtId);
                    bean.setComplaint_block(blockCode);
                    bean.setComplaint_panchyat(panchyatCode);
                    bean.setComplaint_village(villageCode);
                    bean.setComplaint_title(compliantTitleId);
                    bean.setComplaint_subtitle_id(compliantSubTitleId);
                    bean.setComplaint_details(compiantDetails);

                    consumerRegisterComplaint(bean);
                }
            }
        });

        // Added rows get a visible remove button and are appended both to the list submit reads
        // and to the layout, keeping the two in the same order.
        btn_add_more_individuals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View row = createViewComplainIndividual(false);
                views_individual.add(row);
                containerLayout_individual.addView(row);
            }
        });

        // Same as the beneficiary add button, for work-related rows.
        btn_add_more_work_related.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View row = createViewComplainWorkRelated(false);
                views_work_related.add(row);
                containerLayout_work_related.addView(row);
            }
        });

        // On each change of the applicant option: a profile fetch for yes, a fresh district list
        // with placeholder for no. Neither branch clears text already typed or prefilled.
        radio_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_same_as_yes.isChecked()) {
                    /*call getuserowninfo*/
                    GetOwnInfoRequestBean bean = new GetOwnInfoRequestBean();
                    bean.setUid(UserPreference.getConsumerPreference(getActivity()).getId());
                    getUserOwnInfo(bean);

                } else if (btn_same_as_no.isChecked()) {
                    if (Utils.isNetworkConnected(getActivity()) && getArguments() != null) {
                        callDistrictList();
                    } else {
                        networkAlertDailog(getActivity());
                    }
                }
            }
        });

        // Switching the complaint type shows one container with its add button and hides the other
        // pair. The first switch to a type seeds one row with no remove button; later switches
        // keep the earlier rows, and the hidden type's rows stay in their list but submit does not
        // read them.
        radio_btn_group_complain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_individuals.isChecked()) {
                    if (views_individual.size() == 0) {
                        View row = createViewComplainIndividual(true);
                        views_individual.add(row);
                        containerLayout_individual.addView(row);
                        containerLayout_individual.setVisibility(View.VISIBLE);
                        containerLayout_work_related.setVisibility(View.GONE);
                    } else {
                        containerLayout_individual.setVisibility(View.VISIBLE);
                        containerLayout_work_related.setVisibility(View.GONE);
                    }
                    btn_add_more_individuals.setVisibility(View.VISIBLE);
                    btn_add_more_work_related.setVisibility(View.GONE);
                } else if (btn_complain_type.isChecked()) {
                    if (views_work_related.size() == 0) {
                        View row = createViewComplainWorkRelated(true);
                        views_work_related.add(row);
                        containerLayout_work_related.addView(row);
                        containerLayout_work_related.setVisibility(View.VISIBLE);
                        containerLayout_individual.setVisibility(View.GONE);
                    } else {
                        containerLayout_work_related.setVisibility(View.VISIBLE);
                        containerLayout_individual.setVisibility(View.GONE);
                    }
                    btn_add_more_individuals.setVisibility(View.GONE);
                    btn_add_more_work_related.setVisibility(View.VISIBLE);
                }
            }
        });

        // Seeds a row for whichever complaint type the layout starts with checked. The row lists
        // are fields and outlive the view, so rows of an earlier view are dropped first.
        views_individual.clear();
        views_work_related.clear();
        if (btn_individuals.isChecked()) {
            if (views_individual.size() == 0) {
                View row = createViewComplainIndividual(true);
                views_individual.add(row);
                containerLayout_individual.addView(row);
                containerLayout_individual.setVisibility(View.VISIBLE);
                containerLayout_work_related.setVisibility(View.GONE);
            } else {
                View row = createViewComplainIndividual(false);
                views_individual.add(row);
                containerLayout_individual.addView(row);
                containerLayout_individual.setVisibility(View.VISIBLE);
                containerLayout_work_related.setVisibility(View.GONE);
            }
        } else {
            if (views_work_related.size() == 0) {
                View row = createViewComplainWorkRelated(true);
                views_work_related.add(row);
                containerLayout_work_related.addView(row);
                containerLayout_work_related.setVisibility(View.VISIBLE);
                containerLayout_individual.setVisibility(View.GONE);
            } else {
                View row = createViewComplainWorkRelated(false);
                views_work_related.add(row);
                containerLayout_work_related.addView(row);
                containerLayout_work_related.setVisibility(View.VISIBLE);
                containerLayout_individual.setVisibility(View.GONE);
            }
        }


        return view;
    }

    /**
     * Runs on every resume, not only the first, so the host's header shows this form's title again
     * whenever the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    /**
     * Fetches the profile for the given uid. The reply is stored even when its error code is not
     * "0", but the form is filled only on "0"; a transport failure shows the exception text in a
     * toast.
     */
    private void getUserOwnInfo(GetOwnInfoRequestBean bean) {
        // Each request in this class builds its own ApiInterface from ApiClient.getClient1() and
        // shows its own progress dialog, dismissed in both callbacks.
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callgetUserOwnInfo(bean).enqueue(new Callback<GetOwnInfoResponseBean>() {
            @Override
            public void onResponse(Call<GetOwnInfoResponseBean> call, Response<GetOwnInfoResponseBean> response) {
                // The location listeners read this field in same-as-applicant mode, so it is
                // assigned before sameAsapplicantDetails starts the district load.
                getOwnInfoResponseBean = response.body();
                if (getOwnInfoResponseBean != null && getOwnInfoResponseBean.getError().equalsIgnoreCase("0")) {
                    sameAsapplicantDetails(getOwnInfoResponseBean);
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetOwnInfoResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Copies the profile into the form. It then loads districts and preselects the profile's
     * district code, which starts the preselecting chain down to village.
     */
    private void sameAsapplicantDetails(GetOwnInfoResponseBean getOwnInfoResponseBean) {
        ed_username.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_name());
        ed_age.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_dob());
        ed_user_fathername.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_father_name());
        ed_mobile_no.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_mobile());
        ed_alternate_mobile_no.setText(getOwnInfoResponseBean.getOwnInfoData().getCitizen_mobile2());
        // The district request is asynchronous, so this method returns before any spinner changes.
        callDistrictList1(getOwnInfoResponseBean.getOwnInfoData().getCitizen_district_id());
    }

    private void sameBlankDetails(GetOwnInfoResponseBean getOwnInfoResponseBean) {
        ed_username.setText("");
        ed_age.setText("");
        ed_user_fathername.setText("");
        ed_mobile_no.setText("");
        ed_alternate_mobile_no.setText("");

    }

    /**
     * Loads titles for the scheme in the request. On error "0" a placeholder with id and scheme id
     * "0" is inserted at index 0 of the reply's own list and that list goes to the adapter, so
     * field and spinner stay aligned. Otherwise the spinner keeps its previous adapter.
     */
    private void callCompliantTitleList(GetCompliantTitleRequestBean compliantTitleRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();

        apiInterface.callCompliantTitle(compliantTitleRequestBean).enqueue(new Callback<GetCompliantTitleResponseBean>() {
            @Override
            public void onResponse(Call<GetCompliantTitleResponseBean> call, Response<GetCompliantTitleResponseBean> response) {
                // Stored before the check, so after an error reply the field holds that reply.
                getCompliantTitleResponseBean = response.body();
                List<CompliantTitle> compliantTitles = new ArrayList<>();
                if (getCompliantTitleResponseBean != null && getCompliantTitleResponseBean.getError().equalsIgnoreCase("0")) {
                    CompliantTitle compliantTitle = new CompliantTitle();
                    compliantTitle.setComplaint_title_id("0");
                    compliantTitle.setComplaint_title_scheme_id("0");
                    compliantTitle.setComplaint_title_text("Select Compliant Title");

                    compliantTitles = getCompliantTitleResponseBean.getCompliantTitles();
                    compliantTitles.add(0, compliantTitle);
                    spinner_comliant_title.setAdapter(new UserCompliantTitleAdapter(getActivity(), compliantTitles));
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCompliantTitleResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Loads subtitles for a title id the same way: a placeholder with ids "0" at index 0 of the
     * reply's list, shared with the adapter. Each new title replaces
     * getCompliantSubTitleResponseBean, and submit indexes it by the subtitle spinner position.
     */
    private void callCompliantSubTitleList(GetCompliantSubTitleRequestBean compliantSubTitleRequestBean) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();

        apiInterface.callSubCompliantTitle(compliantSubTitleRequestBean).enqueue(new Callback<GetCompliantSubTitleResponseBean>() {
            @Override
            public void onResponse(Call<GetCompliantSubTitleResponseBean> call, Response<GetCompliantSubTitleResponseBean> response) {
                getCompliantSubTitleResponseBean = response.body();
                List<CompliantSubTitle> compliantSubTitles = new ArrayList<>();
                if (getCompliantSubTitleResponseBean != null && getCompliantSubTitleResponseBean.getError().equalsIgnoreCase("0")) {
                    CompliantSubTitle compliantSubTitle = new CompliantSubTitle();
                    compliantSubTitle.setComplaint_subtitle_id("0");
                    compliantSubTitle.setComplaint_subtitle_scheme_id("0");
                    compliantSubTitle.setComplaint_subtitle_title_id("0");
                    compliantSubTitle.setComplaint_subtitle_text("Select Compliant Sub Title");

                    compliantSubTitles = getCompliantSubTitleResponseBean.getCompliantSubTitles();
                    compliantSubTitles.add(0, compliantSubTitle);
                    spinner_comliant_subtitle.setAdapter(new UserCompliantSubTitleAdapter(getActivity(), compliantSubTitles));
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCompliantSubTitleResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads districts for the normal path. Both reply outcomes leave district_model non-null with
     * the placeholder at index 0: on a good reply it is inserted into the reply's list, on a null
     * body or non-zero error a one-entry model is built. Only a transport failure leaves the field
     * as it was.
     */
    private void callDistrictList() {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callDistrictList().enqueue(new Callback<DistrictModelResponseBean>() {
            @Override
            public void onResponse(Call<DistrictModelResponseBean> call, Response<DistrictModelResponseBean> response) {
                district_model = response.body();
                List<District> district_list = new ArrayList<District>();
                if (district_model != null && district_model.getError().equalsIgnoreCase("0")) {
                    District district = new District();
                    district.setDistrict_id("0");
                    district.setDistrict_code("0");
                    district.setDistrict_name("Select District");

                    district_list = district_model.getDistrict_data();
                    district_list.add(0, district);
                    spinner_citizen_district.setAdapter(new UserDistrictListAdapter(getActivity(), district_list));
                } else {
                    District district = new District();
                    district.setDistrict_id("0");
                    district.setDistrict_code("0");
                    district.setDistrict_name("Select District");

                    // Replacing the error reply keeps district_model aligned with the one-item
                    // adapter, so the listener and submit can index position 0.
                    district_model = new DistrictModelResponseBean();
                    district_model.setDistrict_data(new ArrayList<District>());
                    district_list = district_model.getDistrict_data();
                    district_list.add(0, district);
                    spinner_citizen_district.setAdapter(new UserDistrictListAdapter(getActivity(), district_list));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * District list for the same-as-applicant path. No placeholder is added. The entry whose
     * district code equals district_id, compared trimmed and ignoring case, is selected. With no
     * match the first district stays selected and its blocks load.
     */
    private void callDistrictList1(String district_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        // This is the only progress dialog in the class made non-cancelable; it stays up until the
        // reply or failure arrives.
        progressDialog.setCancelable(false);

        apiInterface.callDistrictList().enqueue(new Callback<DistrictModelResponseBean>() {
            @Override
            public void onResponse(Call<DistrictModelResponseBean> call, Response<DistrictModelResponseBean> response) {
                // On a null body or non-zero error, district_model and the spinner keep their
                // previous contents.
                List<District> data = new ArrayList<District>();
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    district_model = response.body();
                    data = district_model.getDistrict_data();
                    spinner_citizen_district.setAdapter(new UserDistrictListAdapter(getActivity(), data));
                    for (int i = 0; i < data.size(); i++) {
                        // Selecting the match raises the district listener, which, with yes still
                        // checked, loads blocks and preselects the profile's block code. Example:
                        // a profile code " 12 " matches an entry "12" because both sides are
                        // trimmed.
                        if (data.get(i).getDistrict_code().trim().equalsIgnoreCase(district_id.trim())) {
                            spinner_citizen_district.setSelection(i);
                            break;
                        }
                    }

                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Blocks for the normal path, built like callDistrictList: the reply's list gets a "Select
     * Block" placeholder with all codes "0" at index 0, and a null or error reply becomes a
     * one-placeholder model. The new adapter raises the block listener, which loads or resets
     * panchayats.
     */
    private void callDistrictBlockList(BlockModelRequestBean block) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callDistrictBlockList(block).enqueue(new Callback<BlockModelResponseBean>() {
            @Override
            public void onResponse(Call<BlockModelResponseBean> call, Response<BlockModelResponseBean> response) {
                blockModelResponseBean = response.body();
                List<Block> data = new ArrayList<Block>();
                if (blockModelResponseBean != null && blockModelResponseBean.getError().equalsIgnoreCase("0")) {
                    Block block1 = new Block();
                    block1.setBlock_master_id("0");
                    block1.setBlock_master_code("0");
                    block1.setBlock_master_district_id("0");
                    block1.setBlock_master_name("Select Block");

                    data = blockModelResponseBean.getData();
                    data.add(0, block1);
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(getActivity(), data));
                } else {
                    Block block1 = new Block();
                    block1.setBlock_master_id("0");
                    block1.setBlock_master_code("0");
                    block1.setBlock_master_district_id("0");
                    block1.setBlock_master_name("Select Block");

                    blockModelResponseBean = new BlockModelResponseBean();
                    blockModelResponseBean.setData(new ArrayList<Block>());
                    data = blockModelResponseBean.getData();
                    data.add(0, block1);
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(getActivity(), data));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Blocks for the same-as-applicant path: no placeholder, and the block whose code equals
     * block_id, trimmed and ignoring case, is selected. With no match the first block stays
     * selected; a null or error reply leaves the block list unchanged.
     */
    private void callDistrictBlockList1(BlockModelRequestBean block, String block_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callDistrictBlockList(block).enqueue(new Callback<BlockModelResponseBean>() {
            @Override
            public void onResponse(Call<BlockModelResponseBean> call, Response<BlockModelResponseBean> response) {
                List<Block> data = new ArrayList<Block>();
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    blockModelResponseBean = response.body();
                    data = blockModelResponseBean.getData();
                    spinner_citizen_block.setAdapter(new UserBlockListAdapter(getActivity(), data));

                    for (int i = 0; i < data.size(); i++) {
                        // A match raises the block listener, which continues the chain with the
                        // profile's panchayat code.
                        if (data.get(i).getBlock_master_code().trim().equalsIgnoreCase(block_id.trim())) {
                            spinner_citizen_block.setSelection(i);
                            break;
                        }
                    }
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Panchayats for the normal path: placeholder "Select Panchyat" with all codes "0" at index 0,
     * or a one-placeholder model on a null or error reply, so the panchayat listener can always
     * index position 0.
     */
    private void callBlockPanchayatList(PanchyatModelRequestBean panchyat) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callBlockPanchayatList(panchyat).enqueue(new Callback<PanchyatModelResponseBean>() {
            @Override
            public void onResponse(Call<PanchyatModelResponseBean> call, Response<PanchyatModelResponseBean> response) {
                panchyatModelResponseBean = response.body();
                List<PanchyatData> data = new ArrayList<PanchyatData>();
                if (panchyatModelResponseBean != null && panchyatModelResponseBean.getError().equalsIgnoreCase("0")) {
                    PanchyatData panchyatData = new PanchyatData();
                    panchyatData.setPanchyat_master_id("0");
                    panchyatData.setPanchyat_master_district_id("0");
                    panchyatData.setPanchyat_master_block_id("0");
                    panchyatData.setPanchyat_master_code("0");
                    panchyatData.setPanchyat_master_name("Select Panchyat");

                    data = panchyatModelResponseBean.getPanchyatData();
                    data.add(0, panchyatData);
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(getActivity(), data));
                } else {
                    PanchyatData panchyatData = new PanchyatData();
                    panchyatData.setPanchyat_master_id("0");
                    panchyatData.setPanchyat_master_district_id("0");
                    panchyatData.setPanchyat_master_block_id("0");
                    panchyatData.setPanchyat_master_code("0");
                    panchyatData.setPanchyat_master_name("Select Panchyat");

                    panchyatModelResponseBean = new PanchyatModelResponseBean();
                    panchyatModelResponseBean.setPanchyatData(new ArrayList<PanchyatData>());
                    data = panchyatModelResponseBean.getPanchyatData();
                    data.add(0, panchyatData);
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(getActivity(), data));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PanchyatModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Panchayats for the same-as-applicant path: no placeholder; the entry whose code matches
     * panchayat_id, trimmed and ignoring case, is selected, which makes the panchayat listener
     * load villages for the profile's village.
     */
    private void callBlockPanchayatList1(PanchyatModelRequestBean panchyat, String panchayat_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callBlockPanchayatList(panchyat).enqueue(new Callback<PanchyatModelResponseBean>() {
            @Override
            public void onResponse(Call<PanchyatModelResponseBean> call, Response<PanchyatModelResponseBean> response) {
                List<PanchyatData> data = new ArrayList<PanchyatData>();
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    panchyatModelResponseBean = response.body();
                    data = panchyatModelResponseBean.getPanchyatData();
                    spinner_citizen_panchyat.setAdapter(new UserBlockPanchyatListAdapter(getActivity(), data));
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPanchyat_master_code().trim().equalsIgnoreCase(panchayat_id.trim())) {
                            spinner_citizen_panchyat.setSelection(i);
                            break;
                        }
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PanchyatModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Villages for the normal path, closing the cascade: placeholder "Select Village" with all
     * codes "0" at index 0, or a one-placeholder model when the reply is null or reports an error.
     */
    private void callPanchayatVillageList(VillageModelRequestBean village) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callPanchayatVillageList(village).enqueue(new Callback<VillageModelResponseBean>() {
            @Override
            public void onResponse(Call<VillageModelResponseBean> call, Response<VillageModelResponseBean> response) {
                villageModelResponseBean = response.body();
                List<VillageData> data = new ArrayList<VillageData>();
                if (villageModelResponseBean != null && villageModelResponseBean.getError().equalsIgnoreCase("0")) {
                    VillageData villageData = new VillageData();
                    villageData.setVillage_master_id("0");
                    villageData.setVillage_master_district_code("0");
                    villageData.setVillage_master_village_code("0");
                    villageData.setVillage_master_panchyat_code("0");
                    villageData.setVillage_master_block_code("0");
                    villageData.setVillage_master_name("Select Village");

                    data = villageModelResponseBean.getVillagedata();
                    data.add(0, villageData);
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(getActivity(), data));
                } else {
                    VillageData villageData = new VillageData();
                    villageData.setVillage_master_id("0");
                    villageData.setVillage_master_district_code("0");
                    villageData.setVillage_master_village_code("0");
                    villageData.setVillage_master_panchyat_code("0");
                    villageData.setVillage_master_block_code("0");
                    villageData.setVillage_master_name("Select Village");

                    villageModelResponseBean = new VillageModelResponseBean();
                    villageModelResponseBean.setVillagedata(new ArrayList<VillageData>());
                    data = villageModelResponseBean.getVillagedata();
                    data.add(0, villageData);
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(getActivity(), data));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VillageModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Villages for the same-as-applicant path: no placeholder; the village whose village code
     * matches Village_id is selected. Nothing listens to the village spinner, so the prefill chain
     * ends here.
     */
    private void callPanchayatVillageList1(VillageModelRequestBean village, String Village_id) {
        ApiInterface apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progess_dialog_msg));
        progressDialog.show();
        apiInterface.callPanchayatVillageList(village).enqueue(new Callback<VillageModelResponseBean>() {
            @Override
            public void onResponse(Call<VillageModelResponseBean> call, Response<VillageModelResponseBean> response) {
                List<VillageData> data = new ArrayList<VillageData>();
                if (response.body() != null && response.body().getError().equalsIgnoreCase("0")) {
                    villageModelResponseBean = response.body();
                    data = villageModelResponseBean.getVillagedata();
                    spinner_citizen_village.setAdapter(new UserPanchyatVillageListAdapter(getActivity(), data));
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getVillage_master_village_code().trim().equalsIgnoreCase(Village_id.trim())) {
                            spinner_citizen_village.setSelection(i);
                            break;
                        }
                    }

                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VillageModelResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Shows msg as a long snackbar anchored to view, with white text and a dismiss action. The
     * text view is found through the design library's snackbar_text id.
     */
    public void showTost(View view, String msg) {
        final Snackbar snack = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snack.dismiss();
            }
        });

        snack.show();
    }

    /**
     * Shows a non-cancelable dialog titled with the app name; its OK button only closes it.
     */
    public void showAlertDialog(String Message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(Message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    /**
     * Offers to open the system settings screen. The intent carries FLAG_ACTIVITY_NEW_TASK, which
     * lets it start from the passed context even when that context is not an activity; Cancel only
     * closes the dialog.
     */
    public void networkAlertDailog(final Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the complaint. On a reply with error "0" it opens the image step through the host
     * activity, passing the whole reply, the new complaint id and a title; any other reply only
     * closes the progress dialog. A failure shows the exception message in a long toast.
     */
    public void consumerRegisterComplaint(ConsumerRegisterComplainRequestBean bean) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.show();
        ApiClient.getClient1().create(ApiInterface.class).consumerRegisterComplaint(bean).enqueue(new Callback<ConsumerRegisterComplainResponseBean>() {
            @Override
            public void onResponse(Call<ConsumerRegisterComplainResponseBean> call, Response<ConsumerRegisterComplainResponseBean> response) {
                ConsumerRegisterComplainResponseBean consumerRegisterComplainResponseBean = response.body();
                if (consumerRegisterComplainResponseBean != null) {
                    // The error code is trimmed before comparison here, unlike in the list
                    // loaders.
                    if (consumerRegisterComplainResponseBean.getError().trim().equalsIgnoreCase("0")) {
                        ConsumerComplaintFormImage image = new ConsumerComplaintFormImage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("consumerRegisterComplainResponseBean", consumerRegisterComplainResponseBean);
                        bundle.putString("title", "Compliant Image");
                        bundle.putString("complain_id", consumerRegisterComplainResponseBean.getComplain_id());
                        image.setArguments(bundle);
                        ((UserMainActivity) getActivity()).AddFragment(image, "Compliant Image");
                    }
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ConsumerRegisterComplainResponseBean> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens a date dialog whose start date and latest allowed date are both today minus 18 years
     * and one day, so only birth dates of people older than 18 years can be picked.
     */
    public void datePicker(final EditText editText) {
        Calendar mcurrentDate = Calendar.getInstance();
        // Years are subtracted first, then a day, and the same Calendar supplies both the start
        // date and the maximum below.
        mcurrentDate.add(Calendar.YEAR, -18);
        mcurrentDate.add(Calendar.DATE, -1);
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        android.app.DatePickerDialog mDatePicker = new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePickerDialog months are zero-based, hence the plus one. The text is
                // month/day/year unpadded: the fifth day of the third month of year Y arrives as
                // month 2 and becomes "3/5/Y".
                editText.setText((selectedmonth + 1) + "/" + selectedday + "/" + selectedyear);
            }
        }, mYear, mMonth, mDay);
        // The maximum date is enforced by the picker itself, so this dialog cannot write a date
        // after the cutoff.
        DatePicker datePicker = mDatePicker.getDatePicker();
        datePicker.setMaxDate(mcurrentDate.getTimeInMillis());
        mDatePicker.show();
    }


    /**
     * Builds one beneficiary row. hideRemove true hides the remove button, which is how the first row
     * is kept unremovable.
     */
    public View createViewComplainIndividual(Boolean hideRemove) {
        // Each row gets its own remove listener that holds the row itself, so removal does not
        // depend on the row's position.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View row = layoutInflater.inflate(R.layout.individual_list_details_item, null);

        TextView btn_remove = (TextView) row.findViewById(R.id.btn_remove);
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(row);
            }
        });

        if (hideRemove) {
            btn_remove.setVisibility(View.GONE);
        } else {
            btn_remove.setVisibility(View.VISIBLE);
        }

        return row;
    }

    /**
     * Builds one work-related row. hideRemove true hides its remove button, as for beneficiary rows.
     */
    public View createViewComplainWorkRelated(Boolean hideRemove) {
        // Uses the work-related row layout; its remove button has the same id as the beneficiary
        // row's, so removeView serves both kinds.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View row = layoutInflater.inflate(R.layout.work_related_complain_list_details_item, null);

        TextView btn_remove = (TextView) row.findViewById(R.id.btn_remove);
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(row);
            }
        });

        if (hideRemove) {
            btn_remove.setVisibility(View.GONE);
        } else {
            btn_remove.setVisibility(View.VISIBLE);
        }

        return row;
    }

    /**
     * Reads one beneficiary row's name, job card and FTO, each trimmed. A null view returns a new
     * bean on which no setter was called; the three ids must exist in the row layout.
     */
    public ViewComplainIndividualDataBean getComplainIndividualViewData(View individual_view) {
        ViewComplainIndividualDataBean complainIndividualDataBean = new ViewComplainIndividualDataBean();
        if (individual_view != null) {
            EditText ed_name = (EditText) individual_view.findViewById(R.id.ed_name);
            EditText ed_job_card_no = (EditText) individual_view.findViewById(R.id.ed_job_card_no);
            EditText ed_fto = (EditText) individual_view.findViewById(R.id.ed_fto);

            complainIndividualDataBean.setBenificiary_name(ed_name.getText().toString().trim());
            complainIndividualDataBean.setJob_card(ed_job_card_no.getText().toString().trim());
            complainIndividualDataBean.setFto(ed_fto.getText().toString().trim());
        }
        return complainIndividualDataBean;
    }

    /**
     * Reads one work-related row's work name, work code, bill number and FTO, each trimmed, in the
     * same way.
     */
    public ViewComplainWorkRelatedDataBean getComplainWorkRelatedViewData(View work_related_view) {
        ViewComplainWorkRelatedDataBean complainWorkRelatedDataBean = new ViewComplainWorkRelatedDataBean();
        if (work_related_view != null) {
            EditText ed_work_name = (EditText) work_related_view.findViewById(R.id.ed_work_name);
            EditText ed_work_code = (EditText) work_related_view.findViewById(R.id.ed_work_code);
            EditText ed_bill_number = (EditText) work_related_view.findViewById(R.id.ed_bill_number);
            EditText ed_work_fto = (EditText) work_related_view.findViewById(R.id.ed_work_fto);

            complainWorkRelatedDataBean.setWork_name(ed_work_name.getText().toString().trim());
            complainWorkRelatedDataBean.setWork_code(ed_work_code.getText().toString().trim());
            complainWorkRelatedDataBean.setBill_number(ed_bill_number.getText().toString().trim());
            complainWorkRelatedDataBean.setFto(ed_work_fto.getText().toString().trim());
        }
        return complainWorkRelatedDataBean;
    }

    /**
     * Detaches the row from the layout holding it and drops it from the rows that submit reads.
     * The view must still have a parent when this is called.
     */
    public void removeView(View view) {
        ViewGroup parentView = (ViewGroup) view.getParent();
        parentView.removeView(view);
        // The row is in at most one list. List.remove compares with equals, which for views is
        // identity, and does nothing when the row is absent.
        views_individual.remove(view);
        views_work_related.remove(view);
    }

}
