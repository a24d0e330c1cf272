/*
 * Lets a user move one complaint to a new status and sends the change to the server. onCreateView
 * reads the arguments, fills the status spinner with the next statuses allowed for gtype, and
 * wires submit for either the online or the offline complaint. Submit requires a radio option and
 * a remark, builds an UpdateStatusRequestBean and passes it to updateComplaintStatus. That method
 * posts the request through Retrofit and shows the result in a dialog whose OK restarts
 * MainActivity. For an offline complaint that OK also writes the chosen status into AppDatabase,
 * reading the spinner again at that moment.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.ComplainStatusAdapter;
import com.zenraria.ranchi.requestbean.ComplainStatusModel;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.UpdateStatusResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.AppDatabase;
import com.zenraria.ranchi.utils.UserPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeComplainStatusFragment extends Fragment {
    TextView btn_submit;
    EditText ed_remark;
    /**
     * Set only in online mode; the submit path for that mode reads its complaint id.
     */
    ComplaintBean complaintBean;
    /**
     * Set only when mode is not online; the offline submit, the retry dialog and the local
     * database update read its complaint id.
     */
    ComplaintDBBean complaintDBBean;
    Spinner spinner_complain_status;
    /**
     * Filled once in onCreateView in the same order as the spinner entries, so the spinner's
     * selected position indexes straight into it to get the status id.
     */
    List<ComplainStatusModel> complainStatusModelList = new ArrayList<>();
    /**
     * At least one must be checked before submit; together they pick the substatus letter sent
     * with the request.
     */
    RadioButton btn_radio_option1, btn_radio_option2, btn_radio_option3;
    /**
     * Status group of the complaint as a string; "0", "2" and "3" are the values that produce
     * spinner entries.
     */
    String gtype;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.change_complain_status_fragment, container, false);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_submit = (TextView) view.findViewById(R.id.btn_submit);
        ed_remark = (EditText) view.findViewById(R.id.ed_remark);

        btn_radio_option1 = (RadioButton) view.findViewById(R.id.btn_radio_option1);
        btn_radio_option2 = (RadioButton) view.findViewById(R.id.btn_radio_option2);
        btn_radio_option3 = (RadioButton) view.findViewById(R.id.btn_radio_option3);

        spinner_complain_status = (Spinner) view.findViewById(R.id.spinner_complain_status);

        // Cancel only asks MainActivity to close this fragment; nothing is sent.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).closeFragment();
            }
        });

        // Any gtype other than "0", "2" or "3" leaves the spinner empty, and no new status is set
        // on the request.
        gtype = getArguments().getString("gtype");

        if (getArguments() != null) {
            // Mode "online" (case ignored) carries a ComplaintBean under "complaintBean"; any
            // other mode is expected to carry a ComplaintDBBean under "complaintDBBean".
            if (getArguments().getString("mode").equalsIgnoreCase("online")) {
                complaintBean = (ComplaintBean) getArguments().getSerializable("complaintBean");
            } else {
                complaintDBBean = (ComplaintDBBean) getArguments().getSerializable("complaintDBBean");
            }
        }


        // Each gtype gives its own next statuses, as label and status id: "0" gives Pending "2"
        // and Partially Closed "3", "2" gives only Partially Closed "3", and "3" gives only Closed
        // "4".
        if (gtype != null) {
            if (gtype.equalsIgnoreCase("0")) {
                complainStatusModelList.add(new ComplainStatusModel("Pending", "2"));
                complainStatusModelList.add(new ComplainStatusModel("Partially Closed", "3"));
                ComplainStatusAdapter complainStatusAdapter = new ComplainStatusAdapter(getActivity(), complainStatusModelList);
                spinner_complain_status.setAdapter(complainStatusAdapter);
            } else if (gtype.equalsIgnoreCase("2")) {
                complainStatusModelList.add(new ComplainStatusModel("Partially Closed", "3"));
                ComplainStatusAdapter complainStatusAdapter = new ComplainStatusAdapter(getActivity(), complainStatusModelList);
                spinner_complain_status.setAdapter(complainStatusAdapter);
            } else if (gtype.equalsIgnoreCase("3")) {
                complainStatusModelList.add(new ComplainStatusModel("Closed", "4"));
                ComplainStatusAdapter complainStatusAdapter = new ComplainStatusAdapter(getActivity(), complainStatusModelList);
                spinner_complain_status.setAdapter(complainStatusAdapter);
            }
        }


        // The online submit has no network check of its own; a failed call is reported by
        // updateComplaintStatus instead. The remark is trimmed, so spaces alone count as empty.
        if (getArguments().getString("mode").equalsIgnoreCase("online") && complaintBean != null && gtype != null) {
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String remark = ed_remark.getText().toString().trim();
                    // The radio choice is checked before the remark, so with both missing only the
                    // state message is shown.
                    if (!btn_radio_option1.isChecked() && !btn_radio_option2.isChecked() && !btn_radio_option3.isChecked()) {
                        showTost(ed_remark, getString(R.string.label_select_state));
                    } else if (remark.length() <= 0) {
                        showTost(ed_remark, getString(R.string.label_select_remark));
                    } else {

                        // Option 1 gives "A", option 2 gives "N", and otherwise "T"; the check
                        // above ensures option 3 is then the one checked.
                        String substatus = btn_radio_option1.isChecked() ? "A" : btn_radio_option2.isChecked() ? "N" : "T";

                        // The user id comes from the stored user preference and the grievance id
                        // from the online complaint.
                        UpdateStatusRequestBean updateStatusRequestBean = new UpdateStatusRequestBean();
                        updateStatusRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                        updateStatusRequestBean.setGrievance_id(complaintBean.getComplaint_id());
                        // All three branches read the selected spinner entry the same way; e.g.
                        // gtype "0" with Partially Closed selected sends new status "3".
                        if (gtype.equalsIgnoreCase("0")) {
                            updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                        } else if (gtype.equalsIgnoreCase("2")) {
                            updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                        } else if (gtype.equalsIgnoreCase("3")) {
                            updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                        }
                        updateStatusRequestBean.setSubstatus(substatus);
                        updateStatusRequestBean.setRemark(remark);
                        updateComplaintStatus(updateStatusRequestBean);
                    }
                }
            });
        }


        // Only a mode of "ofline" (case ignored) wires this listener, so a mode that is neither
        // "online" nor "ofline" leaves submit without a handler. This path checks the network
        // first and opens the retry dialog when there is none.
        if (getArguments().getString("mode").equalsIgnoreCase("ofline") && complaintDBBean != null && gtype != null) {
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isNetworkConnected(getActivity())) {
                        String remark = ed_remark.getText().toString().trim();
                        if (!btn_radio_option1.isChecked() && !btn_radio_option2.isChecked() && !btn_radio_option3.isChecked()) {
                            showTost(ed_remark, getString(R.string.label_select_state));
                        } else if (remark.length() <= 0) {
                            showTost(ed_remark, getString(R.string.label_select_remark));
                        } else {
                            String substatus = btn_radio_option1.isChecked() ? "A" : btn_radio_option2.isChecked() ? "N" : "T";

                            UpdateStatusRequestBean updateStatusRequestBean = new UpdateStatusRequestBean();
                            updateStatusRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                            updateStatusRequestBean.setGrievance_id(complaintDBBean.getComplaint_id());
                            if (gtype.equalsIgnoreCase("0")) {
                                updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                            } else if (gtype.equalsIgnoreCase("2")) {
                                updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                            } else if (gtype.equalsIgnoreCase("3")) {
                                updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                            }
                            updateStatusRequestBean.setSubstatus(substatus);
                            updateStatusRequestBean.setRemark(remark);
                            updateComplaintStatus(updateStatusRequestBean);
                        }
                    } else {
                        showNoConectivityDialog(getActivity());
                    }
                }
            });
        }

        // An empty click listener makes the root view consume taps, so they do not reach the views
        // behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        // The header shows "title" while this screen is visible, and onDestroy restores
        // "oldtitle", so callers pass both arguments.
        super.onResume();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));
    }


    /**
     * The progress dialog stays up until either callback runs; the call runs asynchronously, and
     * Retrofit delivers its callbacks on the main thread. The try block covers only the setup up
     * to enqueue, not the callbacks.
     */
    public void updateComplaintStatus(UpdateStatusRequestBean updateStatusRequestBean) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();
            // A new service is created from ApiClient.getClient1() on each call.
            ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
            Call<UpdateStatusResponseBean> call = apiService.updateComplaintStatus(updateStatusRequestBean);

            call.enqueue(new Callback<UpdateStatusResponseBean>() {
                @Override
                public void onResponse(Call<UpdateStatusResponseBean> call, Response<UpdateStatusResponseBean> response) {
                    // An answer that arrives after the user left this screen is dropped.
                    if (!isAdded()) return;
                    // A null body, as with an HTTP error status, skips every dialog and only
                    // dismisses the progress dialog, leaving the user on this screen.
                    UpdateStatusResponseBean updateStatusResponseBean = response.body();
                    if (updateStatusResponseBean != null) {
                        // An error of "0" means success and shows the fixed success text; for an
                        // offline complaint its OK also stores the new status on the device. Any
                        // other value shows the server's own message.
                        if (updateStatusResponseBean.getError().equalsIgnoreCase("0")) {
                            // complaintDBBean is non-null only for an offline complaint, which
                            // picks the dialog that also saves locally.
                            if (complaintDBBean != null) {
                                showOfflineAlertDialog(getString(R.string.change_success_message));
                            } else {
                                showAlertDialog(getString(R.string.change_success_message));
                            }
                        } else {
                            showAlertDialog(updateStatusResponseBean.getMsg());
                        }
                    }
                    // Dismissed after the result dialog is shown, in both the success and the
                    // error paths.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UpdateStatusResponseBean> call, Throwable t) {
                    if (!isAdded()) return;
                    // Network or parsing failures show the throwable's own message in a long toast
                    // and leave the user on this screen.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog is not cancelable, so OK is the only way out, and OK always restarts
     * MainActivity, even when msg is a server error message.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openMainActivity();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * On OK the status id is read from the current spinner selection, paired with the offline
     * complaint id and written to AppDatabase; MainActivity restarts only after that write.
     */
    public void showOfflineAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppDatabase.updateOfficerConsumerComplainData(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id(), complaintDBBean.getComplaint_id());
                        openMainActivity();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Shows msg in a long Snackbar anchored at the given view, with white text and a dismiss
     * action that closes it early.
     */
    public void showTost(View view, String msg) {
        final Snackbar snack = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        ((TextView) snack.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snack.dismiss();
            }
        });
        snack.show();
    }


    /**
     * Starts a new MainActivity and finishes the current one, so Back does not return to this
     * screen.
     */
    public void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Error dialog with a Retry button; Retry repeats the offline submit using complaintDBBean,
     * and within this fragment the dialog is opened only from the offline path. Without a network
     * on retry, it opens this dialog again.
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
                        // Retry reruns the network check and the same validation as the offline
                        // submit, so it uses any inputs changed since the first tap.
                        if (isNetworkConnected(getActivity())) {
                            String remark = ed_remark.getText().toString().trim();
                            if (!btn_radio_option1.isChecked() && !btn_radio_option2.isChecked() && !btn_radio_option3.isChecked()) {
                                showTost(ed_remark, getString(R.string.label_select_state));
                            } else if (remark.length() <= 0) {
                                showTost(ed_remark, getString(R.string.label_select_remark));
                            } else {

                                String substatus = btn_radio_option1.isChecked() ? "A" : btn_radio_option2.isChecked() ? "N" : "T";

                                UpdateStatusRequestBean updateStatusRequestBean = new UpdateStatusRequestBean();
                                updateStatusRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                                updateStatusRequestBean.setGrievance_id(complaintDBBean.getComplaint_id());
                                if (gtype.equalsIgnoreCase("0")) {
                                    updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                                } else if (gtype.equalsIgnoreCase("2")) {
                                    updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                                } else if (gtype.equalsIgnoreCase("3")) {
                                    updateStatusRequestBean.setNewstatus(complainStatusModelList.get(spinner_complain_status.getSelectedItemPosition()).getStatus_id());
                                }
                                updateStatusRequestBean.setSubstatus(substatus);
                                updateStatusRequestBean.setRemark(remark);
                                updateComplaintStatus(updateStatusRequestBean);
                            }
                        } else {
                            showNoConectivityDialog(getActivity());
                        }
                    }
                }).show();
    }


    /**
     * True only when there is an active network that is connected or connecting; no active network
     * gives false. Being static, it needs a Context from the caller.
     */
    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


}
