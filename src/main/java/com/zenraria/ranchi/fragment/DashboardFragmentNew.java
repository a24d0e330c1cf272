/*
 * Shows the user's complaint counts for four statuses (open, in progress, partially closed,
 * closed) as a pie chart and as a four-tile grid. When the device has a network connection, counts
 * come from a Retrofit call and are also cached in AppDatabase. Without one, they are read from
 * that local store instead. Both load paths fill chartBeanList in step with the pie slices.
 * Tapping a slice or a tile opens ComplaintListFragment through MainActivity, with a "gtype"
 * status code and a title in its arguments.
 */
package com.zenraria.ranchi.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenraria.ranchi.DBModel.DashboardDBBean;
import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.DashboardItemAdapter;
import com.zenraria.ranchi.requestbean.DashboardRequestBean;
import com.zenraria.ranchi.responsebean.DashboardBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.AppDatabase;
import com.zenraria.ranchi.utils.MyValueFormatter2;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;
import com.zenraria.ranchi.widget.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own chart listener, so slice taps arrive in onValueSelected. Every navigation and
 * toolbar call casts the host to MainActivity, so the fragment must be attached to that activity.
 */
public class DashboardFragmentNew extends Fragment implements OnChartValueSelectedListener {
    private PieChart mChart;
    RecyclerView mRecyclerView;
    /**
     * Loaded from R.array.main_options and indexed 0 to 3 when slices are built, so that array
     * needs at least four items. These strings become the titles for slice taps, while grid taps
     * use the R.string status labels.
     */
    protected String[] main_option;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    /**
     * Kept parallel to the pie entries: item i holds the title and gtype of slice i. It is cleared
     * and refilled on every load, and only categories with a count above zero get an entry.
     */
    List<HashMap<String, String>> chartBeanList = new ArrayList<>();
    /**
     * Replaced on each getData call; onDestroy and both network callbacks dismiss whichever dialog
     * it holds last.
     */
    ProgressDialog progressDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Both fonts are read from the app's assets folder on every view creation. If either file
        // is missing, createFromAsset throws and the view is never built.
        mTfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf");
        mTfLight = Typeface.createFromAsset(getActivity().getAssets(), "NotoSans-Regular.ttf");
        main_option = getResources().getStringArray(R.array.main_options);


        // Inflated with a null parent, so layout params from the root element of dashboard_new are
        // not applied against the container.
        View view = inflater.inflate(R.layout.dashboard_new, null);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // Four columns, so the four status tiles built in getData and getDataOffline sit in one
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mChart = view.findViewById(R.id.chart1);
        // Percent mode makes the chart show each slice as a share of the total. MyValueFormatter2,
        // set in setData, formats those values.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(10.f, 10.f, 10.f, 10.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextTypeface(mTfRegular);
        mChart.setCenterText("");

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // A hole of 15 percent of the radius with a zero-width transparent ring leaves a small
        // plain white centre. The centre text is empty.
        mChart.setHoleRadius(15f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Slice taps need both this listener and highlight-per-tap, enabled above, to reach
        // onValueSelected.
        mChart.setOnChartValueSelectedListener(this);

        // Animates the vertical reveal over 1400 ms. It starts before any data is set; data
        // arrives later, from getDataOffline at once or from the network callback.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Legend sits top-left outside the pie, one vertical column of entries in 12 sp text.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextSize(12);

        // entry label styling
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTypeface(mTfRegular);
        mChart.setEntryLabelTextSize(12f);


        // Chart and grid are filled by exactly one of these paths. The offline path reads
        // AppDatabase synchronously here, while getData returns at once and fills the views later
        // on the main thread.
        if (Utils.isNetworkConnected(getActivity())) {
            getData();
        } else {
            getDataOffline();
        }


        // The grid always has four tiles in a fixed order, so the tapped position maps straight to
        // a status. This differs from slice taps, where skipped zero-count slices shift the
        // indexes.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                ComplaintListFragment complaintListFragment = new ComplaintListFragment();
                Bundle bundle = new Bundle();
                String title = "";
                // Position to gtype: 0 gives "0", 1 gives "2", 2 gives "3", and 3 or any higher
                // position falls to the else branch and gives "4".
                if (position == 0) {
                    title = getResources().getString(R.string.label_open);
                    bundle.putString("gtype", "0");
                } else if (position == 1) {
                    title = getResources().getString(R.string.label_work_inprogress);
                    bundle.putString("gtype", "2");
                } else if (position == 2) {
                    title = getResources().getString(R.string.label_partially_close);
                    bundle.putString("gtype", "3");
                } else {
                    title = getResources().getString(R.string.label_close);
                    bundle.putString("gtype", "4");
                }

                bundle.putString("title", title);
                // The receiving fragment reads the same two keys, "gtype" and "title", that
                // onValueSelected supplies.
                complaintListFragment.setArguments(bundle);
                ((MainActivity) getActivity()).AddFragment(complaintListFragment, title);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return view;

    }

    /**
     * Each time the dashboard becomes visible again, for example after returning from a complaint
     * list, the host activity's toolbar method runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).reIntailzeToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still waiting for the dashboard's answer goes with the screen.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Span offsets are fixed to this 29-character text: "Jansamvaad" takes characters 0 to 9, the
     * newline is 10, and "Project Management" is 11 to 28. The 1.7x size covers 0 to 14, gray
     * normal style covers 10 to 14 (length 29 minus 15), and italic holo blue covers 19 to 29, the
     * word "Management". Changing the text shifts all of these ranges.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Jansamvaad\nProject Management");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 10, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 10, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 10, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 10, s.length(), 0);
        return s;
    }


    /**
     * Builds one PieDataSet from the entries and gives slice i the colour at index i of colors, so
     * both lists must be built in the same order. With empty lists the chart is set to data with
     * no slices.
     */
    private void setData(int count, float range, ArrayList<PieEntry> listData, List<Integer> colors) {

        PieDataSet dataSet = new PieDataSet(listData, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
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
        // Clearing the highlight first keeps a selection from the previous data off the new
        // slices. invalidate then forces a redraw with the new data.
        mChart.invalidate();
    }


    /**
     * Runs when a slice is tapped. A null entry means no slice was hit, and the method does
     * nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {


        if (e == null) {
            return;
        } else {
            // For a pie chart, the highlight's x is the slice index in the data set. For example,
            // with counts open 0, in progress 5, partially closed 0 and closed 3, the slices are
            // [in progress, closed] and chartBeanList is [gtype 2, gtype 4], so tapping the second
            // slice gives x = 1 and opens gtype "4".
            int index = Math.round(h.getX());
            HashMap<String, String> map = chartBeanList.get(index);

            ComplaintListFragment complaintListFragment = new ComplaintListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gtype", map.get("gtype"));
            bundle.putString("title", map.get("title"));
            complaintListFragment.setArguments(bundle);
            ((MainActivity) getActivity()).AddFragment(complaintListFragment, map.get("title"));

        }


    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }


    /**
     * Sends the user id to the dashboard endpoint and returns at once. The callback later
     * refreshes the cache, the grid and the chart, or shows a toast on failure.
     */
    public void getData() {


        try {


            // The progress dialog appears before the call is queued and is dismissed only inside
            // the callbacks. An exception while building the call is caught below, and in that
            // case the dialog stays up.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();

            ApiInterface apiService =
                    ApiClient.getClient1().create(ApiInterface.class);

            // The user id comes from UserPreference, so a stored user is expected before the
            // dashboard loads.
            Call<DashboardBean> call = apiService.getDashboardData(new DashboardRequestBean(UserPreference.getPreference(getActivity()).getId()));
            // Retrofit on Android runs this callback on the main thread, so views and dialogs can
            // be touched directly here.
            call.enqueue(new Callback<DashboardBean>() {
                @Override
                public void onResponse(Call<DashboardBean> call, Response<DashboardBean> response) {
                    // An answer that arrives after the user left the dashboard is dropped.
                    if (!isAdded()) return;

                    // Retrofit gives a null body for non-2xx replies. In that case nothing is
                    // cached or drawn, and only the progress dialog is dismissed.
                    DashboardBean responseBean = response.body();
                    if (responseBean != null) {

                        // The old cached dashboard data is deleted before the new row is saved, so
                        // the cache holds the latest server counts rather than adding a row per
                        // load.
                        AppDatabase.deleteOfficerDashboardata();
                        DashboardDBBean dashboardDBBean = new DashboardDBBean();
                        dashboardDBBean.setOpen(responseBean.getOpen());
                        dashboardDBBean.setLambit(responseBean.getLambit());
                        dashboardDBBean.setNirakrit(responseBean.getNirakrit());
                        dashboardDBBean.setClose(responseBean.getClose());
                        dashboardDBBean.save();

                        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                        // Cleared here, together with fresh entry and colour lists, so slice
                        // indexes and chartBeanList indexes start together at zero.
                        chartBeanList.clear();

                        List<Integer> colorList = new ArrayList<Integer>();


                        // Counts are widened to float because PieEntry takes float values. The
                        // same fields, concatenated with "", fill the tile texts below.
                        float openCount = responseBean.getOpen();
                        float inPfogressCount = responseBean.getLambit();
                        float partiallyClosedCount = responseBean.getNirakrit();
                        float closedCount = responseBean.getClose();

                        // A zero count adds no slice, no chartBeanList entry and no colour, which
                        // keeps the three lists the same length and in the same order.
                        if (openCount > 0) {
                            entries.add(new PieEntry(openCount, getResources().getString(R.string.label_open), getResources().getDrawable(R.mipmap.icon_home)));
                            HashMap<String, String> openBean = new HashMap<>();
                            openBean.put("title", main_option[0]);
                            openBean.put("gtype", "0");
                            chartBeanList.add(openBean);
                            colorList.add(getActivity().getResources().getColor(R.color.blue));
                        }

                        if (inPfogressCount > 0) {
                            entries.add(new PieEntry(inPfogressCount, getResources().getString(R.string.label_work_inprogress), getResources().getDrawable(R.mipmap.icon_home)));

                            HashMap<String, String> lambitBean = new HashMap<>();
                            lambitBean.put("title", main_option[1]);
                            lambitBean.put("gtype", "2");
                            chartBeanList.add(lambitBean);
                            colorList.add(getActivity().getResources().getColor(R.color.orange));
                        }

                        if (partiallyClosedCount > 0) {
                            entries.add(new PieEntry(partiallyClosedCount, getResources().getString(R.string.label_partially_close), getResources().getDrawable(R.mipmap.icon_home)));

                            HashMap<String, String> nirakritBean = new HashMap<>();
                            nirakritBean.put("title", main_option[2]);
                            nirakritBean.put("gtype", "3");
                            chartBeanList.add(nirakritBean);
                            colorList.add(getActivity().getResources().getColor(R.color.yellow));
                        }

                        if (closedCount > 0) {
                            entries.add(new PieEntry(closedCount, getResources().getString(R.string.label_close), getResources().getDrawable(R.mipmap.icon_home)));

                            HashMap<String, String> closeBean = new HashMap<>();
                            closeBean.put("title", main_option[3]);
                            closeBean.put("gtype", "4");
                            chartBeanList.add(closeBean);
                            colorList.add(getActivity().getResources().getColor(R.color.green));
                        }

                        // The total of the four counts is passed to setData as its range argument.
                        float value = openCount + inPfogressCount + partiallyClosedCount + closedCount;

                        // The tile list always holds all four statuses, zeros included, in the
                        // order that the grid's click handler maps from position.
                        List<Map<String, String>> list = new ArrayList<>();
                        Map<String, String> openItem = new HashMap<String, String>();
                        openItem.put("title", getResources().getString(R.string.label_open));
                        openItem.put("value", responseBean.getOpen() + "");
                        list.add(openItem);

                        Map<String, String> inProgressItem = new HashMap<String, String>();
                        inProgressItem.put("title", getResources().getString(R.string.label_work_inprogress));
                        inProgressItem.put("value", responseBean.getLambit() + "");
                        list.add(inProgressItem);


                        Map<String, String> partiallyClosedItem = new HashMap<String, String>();
                        partiallyClosedItem.put("title", getResources().getString(R.string.label_partially_close));
                        partiallyClosedItem.put("value", responseBean.getNirakrit() + "");
                        list.add(partiallyClosedItem);

                        Map<String, String> closedItem = new HashMap<String, String>();
                        closedItem.put("title", getResources().getString(R.string.label_close));
                        closedItem.put("value", responseBean.getClose() + "");
                        list.add(closedItem);

                        DashboardItemAdapter dashboardAdapter = new DashboardItemAdapter(getActivity(), list);
                        mRecyclerView.setAdapter(dashboardAdapter);
                        // The chart is drawn after the grid adapter is set. With every count at
                        // zero, the entries are empty and the chart shows no slices.
                        setData(entries.size(), value, entries, colorList);


                        // With nothing to show, a non-cancelable message explains the empty
                        // dashboard. The cached row is still saved above.
                        if (openCount == 0 && inPfogressCount == 0 && partiallyClosedCount == 0 && closedCount == 0) {
                            showAlertDialog(getString(R.string.label_Compliant_not_found));
                        }


                    }


                    // Dismissal runs whether or not a body arrived, but only if the fragment is
                    // still added, because of the early return above.
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }


                @Override
                public void onFailure(Call<DashboardBean> call, Throwable t) {
                    if (!isAdded()) return;

                    // The exception's message is shown as is; no retry or offline fallback happens
                    // here.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

            });
        } catch (Exception e) {
            // Catches only errors raised while building or queuing the call, not errors inside the
            // callbacks.
            e.printStackTrace();
        }


    }

    /**
     * Runs synchronously on the main thread. It rebuilds the chart and grid the same way as the
     * online path, using counts stored in AppDatabase.
     */
    public void getDataOffline() {


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        chartBeanList.clear();
        List<Integer> colorList = new ArrayList<Integer>();


        // Each status is queried by the same gtype code used for navigation: "0", "2", "3" and
        // "4".
        int openCount = AppDatabase.getOfficerOfflineDashboardComplain("0");
        int inPfogressCount = AppDatabase.getOfficerOfflineDashboardComplain("2");
        int partiallyClosedCount = AppDatabase.getOfficerOfflineDashboardComplain("3");
        int closedCount = AppDatabase.getOfficerOfflineDashboardComplain("4");

        if (openCount > 0) {
            entries.add(new PieEntry(openCount, getResources().getString(R.string.label_open), getResources().getDrawable(R.mipmap.icon_home)));
            HashMap<String, String> openBean = new HashMap<>();
            openBean.put("title", main_option[0]);
            openBean.put("gtype", "0");
            chartBeanList.add(openBean);
            colorList.add(getActivity().getResources().getColor(R.color.blue));
        }

        if (inPfogressCount > 0) {
            entries.add(new PieEntry(inPfogressCount, getResources().getString(R.string.label_work_inprogress), getResources().getDrawable(R.mipmap.icon_home)));

            HashMap<String, String> lambitBean = new HashMap<>();
            lambitBean.put("title", main_option[1]);
            lambitBean.put("gtype", "2");
            chartBeanList.add(lambitBean);
            colorList.add(getActivity().getResources().getColor(R.color.orange));
        }

        if (partiallyClosedCount > 0) {
            entries.add(new PieEntry(partiallyClosedCount, getResources().getString(R.string.label_partially_close), getResources().getDrawable(R.mipmap.icon_home)));

            HashMap<String, String> nirakritBean = new HashMap<>();
            nirakritBean.put("title", main_option[2]);
            nirakritBean.put("gtype", "3");
            chartBeanList.add(nirakritBean);
            colorList.add(getActivity().getResources().getColor(R.color.yellow));
        }

        if (closedCount > 0) {
            entries.add(new PieEntry(closedCount, getResources().getString(R.string.label_close), getResources().getDrawable(R.mipmap.icon_home)));

            HashMap<String, String> closeBean = new HashMap<>();
            closeBean.put("title", main_option[3]);
            closeBean.put("gtype", "4");
            chartBeanList.add(closeBean);
            colorList.add(getActivity().getResources().getColor(R.color.green));
        }

        // Counts here are ints, so this sum is computed in int and then widened to float.
        float value = openCount + inPfogressCount + partiallyClosedCount + closedCount;

        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> openItem = new HashMap<String, String>();
        openItem.put("title", getResources().getString(R.string.label_open));
        openItem.put("value", "" + openCount);
        list.add(openItem);

        Map<String, String> inProgressItem = new HashMap<String, String>();
        inProgressItem.put("title", getResources().getString(R.string.label_work_inprogress));
        inProgressItem.put("value", "" + inPfogressCount);
        list.add(inProgressItem);


        Map<String, String> partiallyClosedItem = new HashMap<String, String>();
        partiallyClosedItem.put("title", getResources().getString(R.string.label_partially_close));
        partiallyClosedItem.put("value", "" + partiallyClosedCount);
        list.add(partiallyClosedItem);

        Map<String, String> closedItem = new HashMap<String, String>();
        closedItem.put("title", getResources().getString(R.string.label_close));
        closedItem.put("value", "" + closedCount);
        list.add(closedItem);

        DashboardItemAdapter dashboardAdapter = new DashboardItemAdapter(getActivity(), list);
        mRecyclerView.setAdapter(dashboardAdapter);
        setData(entries.size(), value, entries, colorList);


        // An empty local store gives four zero counts, which brings up the same "not found"
        // message as the online path.
        if (openCount == 0 && inPfogressCount == 0 && partiallyClosedCount == 0 && closedCount == 0) {
            showAlertDialog(getString(R.string.label_Compliant_not_found));
        }


    }


    /**
     * Error dialog whose button retries the load. Because of the setButtonText("Retry") call it is
     * labelled "Retry", and tapping back dismisses it because it is cancelable.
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
                        // When the network is still down, another copy of this dialog is shown, so
                        // retries repeat until a connection exists or the user cancels.
                        if (Utils.isNetworkConnected(getActivity())) {
                            getData();
                        } else {
                            showNoConectivityDialog(getActivity());
                        }
                    }
                })
                .show();
    }


    /**
     * Shows msg in a dialog titled with the app name, with one OK button that closes it.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        // Non-cancelable, so back presses and outside taps leave it open and only the OK button
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        dialog.dismiss();

                    }
                });

        AlertDialog alert = builder.create();
        builder.setCancelable(false);
        alert.show();
    }


}
