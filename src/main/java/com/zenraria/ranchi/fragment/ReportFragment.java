/*
 * Lets the user pick a department and a date range, then opens ReportComplaintFragment for that
 * choice. On creation it loads the user's departments over Retrofit into the spinner, and each
 * date field opens a picker that writes the chosen date as text. Submit checks that departments
 * exist and that both dates are filled. It then builds a ReportRequestBean with user id,
 * department id and parsed dates, and pushes the report screen with its own title as oldtitle so
 * the header comes back later.
 */
package com.zenraria.ranchi.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.DepartmentAdapter;
import com.zenraria.ranchi.requestbean.DashboardRequestBean;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.responsebean.DepartmentBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFragment extends Fragment {
    EditText ed_from_date, ed_to_date;
    TextView btn_submit;
    Spinner spinner_department;
    /**
     * Set by the department call; null or empty until that succeeds, and submit is refused while
     * it is.
     */
    List<DepartmentBean> departmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment, container, false);
        ed_from_date = (EditText) view.findViewById(R.id.ed_from_date);
        ed_to_date = (EditText) view.findViewById(R.id.ed_to_date);
        spinner_department = (Spinner) view.findViewById(R.id.spinner_department);
        // An empty listener makes the root clickable so taps on blank space are consumed by this
        // screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn_submit = (TextView) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit shows the no-department message while the list is missing or empty, such
                // as before the call returns or after it fails.
                if (departmentList != null && departmentList.size() > 0) {
                    String from_date = ed_from_date.getText().toString().trim();
                    String to_date = ed_to_date.getText().toString().trim();
                    // Empty fields are checked in order, so only the first missing date is
                    // reported.
                    if (from_date.length() <= 0) {
                        showTost(view, getString(R.string.label_start_date));
                    } else if (to_date.length() <= 0) {
                        showTost(view, getString(R.string.label_end_date));
                    } else {
                        // The spinner adapter is built from this same list, so the selected
                        // position indexes it directly.
                        DepartmentBean department = departmentList.get(spinner_department.getSelectedItemPosition());
                        ReportRequestBean reportRequestBean = new ReportRequestBean();
                        reportRequestBean.setUserid(UserPreference.getPreference(getActivity()).getId());
                        reportRequestBean.setDepartmentid(department.getDeptID());
                        // Utils.parseDate receives the field text, normally as written by
                        // datePicker.
                        reportRequestBean.setFromdate(Utils.parseDate(from_date));
                        reportRequestBean.setTodate(Utils.parseDate(to_date));
                        ReportComplaintFragment reportComplaintFragment = new ReportComplaintFragment();
                        Bundle args = new Bundle();
                        args.putString("title", getString(R.string.label_report));
                        args.putString("oldtitle", getArguments().getString("title"));
                        args.putString("dept_name", departmentList.get(spinner_department.getSelectedItemPosition()).getDeptName());
                        args.putSerializable("reportRequestBean", reportRequestBean);
                        reportComplaintFragment.setArguments(args);
                        ((MainActivity) getActivity()).AddFragment(reportComplaintFragment, getString(R.string.label_report));
                    }
                } else {
                    showTost(view, getString(R.string.message_no_department_alloted));
                }
            }
        });
        ed_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(ed_from_date);
            }
        });
        ed_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(ed_to_date);
            }
        });
        getDepartmentByUserID();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        activity.setHeader(getArguments().getString("title"));
    }

    /**
     * Shows the message as a long Snackbar anchored to the given view, with white text and a
     * dismiss action.
     */
    public void showTost(View view, String message) {
        final Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snack.getView();
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.setAction(getString(R.string.btn_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snack.dismiss();
            }
        });
        snack.show();
    }

    /**
     * Opens a date picker starting at today and writes the chosen date as day-month-year without
     * zero padding. Picker months are zero-based, hence the +1, so the fifth day of the third
     * month becomes "5-3-" followed by the year.
     */
    public void datePicker(final EditText ed_date) {
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.add(Calendar.DATE, 0);
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedYear,
                                  int selectedMonth, int selectedDay) {
                ed_date.setText(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear);
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }


    /**
     * Shows a progress dialog and asks the server for the departments of the stored user id; the
     * dialog is dismissed on both success and failure.
     */
    public void getDepartmentByUserID() {
        try {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            DashboardRequestBean dashboardRequestBean = new DashboardRequestBean(UserPreference.getPreference(getActivity()).getId());
            Call<List<DepartmentBean>> call = apiService.getDepartment(dashboardRequestBean);
            call.enqueue(new Callback<List<DepartmentBean>>() {
                @Override
                public void onResponse(Call<List<DepartmentBean>> call, Response<List<DepartmentBean>> response) {
                    // The field is replaced even by a null body, which then makes submit show the
                    // no-department message.
                    departmentList = response.body();
                    if (departmentList != null && departmentList.size() > 0) {
                        // The adapter is set only for a non-empty list, so the spinner keeps its
                        // earlier state otherwise.
                        spinner_department.setAdapter(new DepartmentAdapter(getActivity(), departmentList));
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<DepartmentBean>> call, Throwable t) {
                    Toast.makeText(getActivity(),
                            t.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Only errors raised while building and enqueuing the call reach this catch; network
            // failures arrive in onFailure.
            e.printStackTrace();
        }
    }
}
