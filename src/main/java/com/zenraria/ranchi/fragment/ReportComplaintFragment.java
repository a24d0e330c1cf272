/*
 * Shows a complaint-status summary for one report request. It reads a ReportRequestBean from the
 * arguments, fetches department-wise counts over Retrofit, and fills a pie chart, four count
 * labels and a total. Tapping a count label or a pie slice writes a status code into the shared
 * request bean and pushes a list fragment through MainActivity.AddFragment. The codes are "1"
 * open, "2" work in progress, "3" partially closed and "4" closed; status "2" goes to
 * WorkInProgress1ComplaintListFragment and the others to ComplaintListForReportFragment. Slice
 * entries and chartBeanList are built in the same order, so a slice index picks its status, and
 * the header shows this title on resume and the caller's title after destroy.
 */
package com.zenraria.ranchi.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.responsebean.ReportBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.MyValueFormatter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportComplaintFragment extends Fragment implements OnChartValueSelectedListener {
    private PieChart mChart;
    private Typeface  tf;
    /**
     * Count labels that double as navigation buttons; they are underlined once data has loaded.
     */
    TextView tv_open, tv_pending, tv_partial_done,tv_close,tv_total;
    /**
     * Request passed in by the caller; its status is overwritten on every tap before it is handed
     * on, so this object keeps the last chosen status.
     */
    ReportRequestBean reportRequestBean;
    /**
     * One map per visible pie slice, with keys "title" and "status", in the same order as the
     * slice entries; onValueSelected depends on that index match.
     */
    List<HashMap<String, String>> chartBeanList = new ArrayList<>();
    /**
     * Held as a field so onDestroy and the network callbacks can dismiss it.
     */
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_complaint_list_fragment, container, false);

        Bundle extras = getArguments();
        // Arguments must be set, or getArguments() returns null and this line throws; a missing
        // "reportRequestBean" leaves the field null, which disables the label taps and skips
        // loading.
        reportRequestBean = (ReportRequestBean) extras.getSerializable("reportRequestBean");
        // Both fonts come from the app's assets and createFromAsset throws if a file is absent;
        // mTfRegular styles the center and slice labels, mTfLight the value text.
        mTfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf");
        mTfLight = Typeface.createFromAsset(getActivity().getAssets(), "NotoSans-Regular.ttf");
        tv_open = (TextView) view.findViewById(R.id.tv_open);
        tv_pending = (TextView) view.findViewById(R.id.tv_pending);
        tv_partial_done = (TextView) view.findViewById(R.id.tv_partial_done);
        tv_close= (TextView) view.findViewById(R.id.tv_close);
        tv_total= (TextView) view.findViewById(R.id.tv_total);

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "1" selects open complaints; the current title becomes the next screen's
                // oldtitle so that screen can restore this header when it closes.
                if (reportRequestBean != null) {
                    reportRequestBean.setStatus("1");
                    ComplaintListForReportFragment complaintListFragment = new ComplaintListForReportFragment();
                    Bundle args = new Bundle();
                    args.putString("title", getString(R.string.label_open));
                    args.putString("oldtitle", getArguments().getString("title"));
                    args.putSerializable("reportRequestBean", reportRequestBean);
                    complaintListFragment.setArguments(args);
                    ((MainActivity) getActivity()).AddFragment(complaintListFragment, "Open Complaint");
                }
            }
        });
        tv_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportRequestBean == null) return;
                // Status "2" opens the work-in-progress list, the only target that also receives
                // dept_name, copied from this fragment's own arguments.
                reportRequestBean.setStatus("2");
                WorkInProgress1ComplaintListFragment wip1ComplientListFragment = new WorkInProgress1ComplaintListFragment();
                Bundle args = new Bundle();
                args.putString("title", getString(R.string.label_work_inprogress));
                args.putString("oldtitle", getArguments().getString("title"));
                args.putString("dept_name", getArguments().getString("dept_name"));
                args.putSerializable("reportRequestBean", reportRequestBean);
                wip1ComplientListFragment.setArguments(args);
                ((MainActivity) getActivity()).AddFragment(wip1ComplientListFragment, "Pending Complaint");
            }
        });
        tv_partial_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportRequestBean == null) return;
                // Status "3" selects partially closed complaints.
                reportRequestBean.setStatus("3");
                ComplaintListForReportFragment complaintListFragment = new ComplaintListForReportFragment();
                Bundle args = new Bundle();
                args.putString("title", getString(R.string.label_partially_close));
                args.putString("oldtitle", getArguments().getString("title"));
                args.putSerializable("reportRequestBean", reportRequestBean);
                complaintListFragment.setArguments(args);
                ((MainActivity) getActivity()).AddFragment(complaintListFragment, "Partially Done");
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportRequestBean == null) return;
                // Status "4" selects closed complaints.
                reportRequestBean.setStatus("4");
                ComplaintListForReportFragment complaintListFragment = new ComplaintListForReportFragment();
                Bundle args = new Bundle();
                args.putString("title", getString(R.string.label_close));
                args.putString("oldtitle", getArguments().getString("title"));
                args.putSerializable("reportRequestBean", reportRequestBean);
                complaintListFragment.setArguments(args);
                ((MainActivity) getActivity()).AddFragment(complaintListFragment, "Close Complaint");
            }
        });

        mChart = (PieChart) view.findViewById(R.id.chart1);
        // Slices show percentages of the total rather than raw counts, so open 3 and closed 1 are
        // shown as 75 and 25 before MyValueFormatter2 formats them.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 5, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        //fonts
        mChart.setCenterTextTypeface(mTfRegular);
        mChart.setCenterText(getString(R.string.label_complaint_chart));
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius; with equal values the translucent ring
        // adds no band outside the hole.
        mChart.setHoleRadius(15f);
        mChart.setTransparentCircleRadius(15f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        // Tap highlighting must stay on, because a highlight is what calls onValueSelected and
        // opens a list.
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);


        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits outside the pie at the top left, with entries stacked vertically.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTypeface(mTfRegular);
        mChart.setEntryLabelTextSize(12f);
        // Loading starts only when a request bean was supplied; otherwise the chart stays empty
        // and the labels keep their layout text.
        if (reportRequestBean!=null)
        {
            getData(reportRequestBean);
        }

        // An empty listener makes the root view clickable, so taps on blank areas are consumed by
        // this screen and do not reach views underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return view;
    }

    protected Typeface mTfRegular;
    protected Typeface mTfLight;


    /**
     * Builds one data set from the prepared entries and colors and replaces the chart data;
     * yValues and colors must have the same length and order so each slice gets its intended
     * color.
     */
    private void setData(int count, float range, ArrayList<PieEntry> yValues,  List<Integer> colors) {

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setDrawIcons(false);

        // Puts a gap of 3 between slices; a highlighted slice moves out by 5.
        dataSet.setSliceSpace(3);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter2());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * Sets the header to this screen's title each time it becomes visible, including on return
     * from a pushed list.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        activity.setHeader(getArguments().getString("title"));
    }

    /**
     * Dismisses a dialog still showing from an unfinished request, then restores the caller's
     * title passed in as oldtitle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        MainActivity activity = (MainActivity) getActivity();
        activity.setHeader(getArguments().getString("oldtitle"));
    }


    /**
     * Opens the complaint list for the tapped slice. For a pie chart the highlight's x is the
     * entry index, which matches chartBeanList because getData fills both in the same branches.
     * Example: open 0, work in progress 5, partially closed 2, closed 3 gives slices 0, 1 and 2
     * for statuses "2", "3" and "4", so tapping index 1 selects status "3".
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        int position = Math.round(h.getX());
        HashMap<String, String> chartBean = chartBeanList.get(position);
        // Status "2" goes to the work-in-progress list and every other status to
        // ComplaintListForReportFragment; the slice's title becomes the next header.
        if (chartBean.get("status").trim().equalsIgnoreCase("2")) {
            reportRequestBean.setStatus(chartBean.get("status"));
            WorkInProgress1ComplaintListFragment wip1ComplientListFragment = new WorkInProgress1ComplaintListFragment();
            Bundle args = new Bundle();
            args.putString("title", chartBean.get("title"));
            args.putString("oldtitle", getArguments().getString("title"));
            args.putSerializable("reportRequestBean", reportRequestBean);
            wip1ComplientListFragment.setArguments(args);
            ((MainActivity) getActivity()).AddFragment(wip1ComplientListFragment, chartBean.get("title"));
        }
        else {
            reportRequestBean.setStatus(chartBean.get("status"));
            ComplaintListForReportFragment complaintListFragment = new ComplaintListForReportFragment();
            Bundle args = new Bundle();
            args.putString("title", chartBean.get("title"));
            args.putString("oldtitle", getArguments().getString("title"));
            args.putSerializable("reportRequestBean", reportRequestBean);
            complaintListFragment.setArguments(args);
            ((MainActivity) getActivity()).AddFragment(complaintListFragment, chartBean.get("title"));
        }

    }

    /**
     * Clearing a selection needs no action.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Shows a progress dialog and enqueues the department-wise report call, whose callbacks run
     * later on the main thread. Only the first ReportBean in the response is used.
     */
    public void getData(ReportRequestBean requestBean) {
        try {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<ReportBean>> call = apiService.getReportDepartmentWise(requestBean);
            call.enqueue(new Callback<List<ReportBean>>() {
                @Override
                public void onResponse(Call<List<ReportBean>> call, Response<List<ReportBean>> response) {
                    // An answer that arrives after the user left this screen is dropped.
                    if (!isAdded()) return;
                    List<ReportBean> reportList = response.body();
                    // A null or empty body leaves the previous chart and labels unchanged and only
                    // dismisses the dialog.
                    if (reportList != null && reportList.size() > 0) {
                        ReportBean bean = reportList.get(0);
                        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
                        // Emptied first so a repeat load does not keep stale maps that would shift
                        // slice indexes.
                        chartBeanList.clear();
                        int open_count = 0, pending_count = 0, partial_done_count = 0,close_count=0;
                        List<Integer> colors = new ArrayList<>();
                        open_count = bean.getOpen();
                        pending_count = bean.getWip();
                        partial_done_count = bean.getPartialclose();
                        close_count = bean.getClose();
                        // Each status with a positive count adds a slice, a map and a color in the
                        // same step, keeping all three lists aligned; a zero count gets no slice
                        // but still shows 0 in its label.
                        if (open_count > 0) {
                            yValues.add(new PieEntry(open_count,
                                    getResources().getString(R.string.label_open),
                                    getResources().getDrawable(R.mipmap.icon_home)));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", getResources().getString(R.string.label_open));
                            map.put("status", "1");
                            chartBeanList.add(map);
                            colors.add(getActivity().getResources().getColor(R.color.blue));
                        }
                        if (pending_count > 0) {
                            yValues.add(new PieEntry(pending_count,
                                    getResources().getString(R.string.label_work_inprogress),
                                    getResources().getDrawable(R.mipmap.icon_home)));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", getResources().getString(R.string.label_work_inprogress));
                            map.put("status", "2");
                            chartBeanList.add(map);
                            colors.add(getActivity().getResources().getColor(R.color.orange));
                        }

                        if (partial_done_count > 0) {
                            yValues.add(new PieEntry(partial_done_count,
                                    getResources().getString(R.string.label_partially_close),
                                    getResources().getDrawable(R.mipmap.icon_home)));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", getResources().getString(R.string.label_partially_close));
                            map.put("status", "3");
                            chartBeanList.add(map);
                            colors.add(getActivity().getResources().getColor(R.color.yellow));
                        }

                        if (close_count > 0) {
                            yValues.add(new PieEntry(close_count,
                                    getResources().getString(R.string.label_close),
                                    getResources().getDrawable(R.mipmap.icon_home)));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", getResources().getString(R.string.label_close));
                            map.put("status", "4");
                            chartBeanList.add(map);
                            colors.add(getActivity().getResources().getColor(R.color.green));
                        }
                        // Total is the int sum of the four counts; for example 0 + 5 + 2 + 3 gives
                        // 10.
                        int grandtotal = open_count+pending_count+partial_done_count+close_count;
                        tv_open.setText(open_count+"");
                        tv_pending.setText(pending_count+"");
                        tv_partial_done.setText(partial_done_count+"");
                        tv_close.setText(close_count+"");
                        tv_total.setText(grandtotal+"");

                        // Underlining marks the counts as tappable once real numbers are shown.
                        tv_open.setPaintFlags(tv_open.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        tv_pending.setPaintFlags(tv_pending.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        tv_partial_done.setPaintFlags(tv_partial_done.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        tv_close.setPaintFlags(tv_close.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        setData(yValues.size(), grandtotal, yValues, colors);
                    }
                    // The dialog is dismissed on every response path, including an empty body.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<ReportBean>> call, Throwable t) {
                    // Shows the throwable's message as a long toast, then closes the dialog.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(),
                            t.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Only errors thrown while building and enqueuing the call reach this catch; failures
            // of the call itself arrive in onFailure.
            e.printStackTrace();
        }
    }


}
