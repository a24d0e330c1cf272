/*
 * Drives the officer's report screens in MainActivity against a live server and checks each screen
 * against that same server's answers. Each test files a complaint as a new citizen and opens an
 * officer session for user 1. It then goes through the report menu, the department spinner and the
 * date pickers to the counts screen. From the counts it opens lists of complaints or of
 * work-in-progress levels, and from a row the complaint's details. Expected numbers are fetched
 * from the server with request beans built like the screen's, so the tests hold whatever data the
 * server already has.
 */
package com.zenraria.ranchi;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenraria.ranchi.fragment.ComplaintDetailsFragment;
import com.zenraria.ranchi.fragment.ComplaintListForReportFragment;
import com.zenraria.ranchi.fragment.PendingComplaintListFragment;
import com.zenraria.ranchi.fragment.ReportComplaintFragment;
import com.zenraria.ranchi.fragment.ReportFragment;
import com.zenraria.ranchi.fragment.WorkInProgress1ComplaintListFragment;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.requestbean.WorkInProgressReportBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ReportBean;
import com.zenraria.ranchi.responsebean.SchemeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The officer's report: counts by status, the lists behind them and the work-in-progress levels. */
public class OfficerReportsTest extends AppTestBase {

    /**
     * Read once when the class loads, so the dates picked on screen and the dates in direct server
     * requests are the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void reportShowsTheServersCountsForToday() throws Exception {
        // The new complaint makes the open count for today at least one, whatever else the server
        // holds.
        fileComplaint(signUpCitizen("pw").getId(), "Second instalment not paid");
        officerSession(1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

        View counts = report(a, TODAY, TODAY);

        // A null status asks for the department-wise counts rather than a complaint list; the
        // first entry is the one compared with the screen.
        ReportBean server = tasks().getReportDepartmentWise(ask(TODAY, TODAY, null)).execute().body().get(0);
        assertTrue(server.getOpen() >= 1);
        // The screen's total must equal the sum of the four counts; e.g. 3 open, 1 in progress, 0
        // partly closed and 2 closed give 6.
        int total = server.getOpen() + server.getWip() + server.getPartialclose() + server.getClose();
        // Screen order is open, pending, partial, closed, total, and the pending field must carry
        // the server's wip count.
        assertEquals(Arrays.asList("" + server.getOpen(), "" + server.getWip(), "" + server.getPartialclose(),
                "" + server.getClose(), "" + total), counts(counts));
    }

    @Test
    public void reportNeedsBothDatesAndKeepsToTheirRange() throws Exception {
        fileComplaint(signUpCitizen("pw").getId(), "Geo-tagging not done");
        officerSession(1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View form = openReportForm(a);

        // With neither date picked, submit shows the start-date prompt as a snackbar; with only
        // the from date, it shows the end-date prompt.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.label_start_date), snackbar(a));
        pickDate(form.findViewById(R.id.ed_from_date), LocalDate.of(2020, 1, 2));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.label_end_date), snackbar(a));
        // A rejected submit leaves the form on top instead of opening the counts.
        assertTrue(top(a) instanceof ReportFragment);

        // 2-1-2020 .. yesterday: nothing was filed then, though today has complaints.
        pickDate(form.findViewById(R.id.ed_to_date), TODAY.minusDays(1));
        form.findViewById(R.id.btn_submit).performClick();
        View counts = waitForCounts(a);
        // The total reads zero as well, since it adds up four zeros.
        assertEquals(Arrays.asList("0", "0", "0", "0", "0"), counts(counts));
    }

    @Test
    public void openCountListsTheOpenComplaintsAndARowShowsItsDetails() throws Exception {
        String id = fileComplaint(signUpCitizen("pw").getId(), "House not sanctioned");
        officerSession(1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View counts = report(a, TODAY, TODAY);

        counts.findViewById(R.id.tv_open).performClick();
        // Status "1" asks for the complaints behind the open count; the size of that answer is the
        // row count the opened list must have.
        List<ComplaintBean> server = tasks().getComplaintForReport(ask(TODAY, TODAY, "1")).execute().body();
        RecyclerView list = waitForList(a, ComplaintListForReportFragment.class, server.size());
        // Rows are expected in the server's order, so the complaint's position in the server list
        // is its row on screen.
        int row = indexOf(server, id);
        assertTrue(texts(row(list, row)).contains(a.getString(R.string.label_complaint_no) + " : " + id));

        // The row is opened with touch events rather than performClick, because rows respond
        // through the list's touch listener.
        tap(list, row(list, row));
        waitFor(() -> top(a) instanceof ComplaintDetailsFragment);
        View details = top(a).getView();
        assertEquals(": " + id, text(details, R.id.tv_complaint_n));
        assertEquals(": OPEN", text(details, R.id.tv_complaint_current_status));
        // For an open complaint the officer must see the update button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void pendingCountShowsLevelsAndL1ListsThePendingComplaint() throws Exception {
        String id = fileComplaint(signUpCitizen("pw").getId(), "Instalment stuck");
        // As officer, moves the complaint to status 2 with sub-status A, after which it must
        // appear at level L1 of the pending counts.
        UpdateStatusRequestBean move = new UpdateStatusRequestBean();
        move.setUserid(officerSession(1).getId());
        move.setGrievance_id(id);
        move.setNewstatus("2");
        move.setSubstatus("A");
        move.setRemark("Sent to the block office");
        // The update call answers with error "0" on success; on any other value the test stops
        // here.
        assertEquals("0", json().updateComplaintStatus(move).execute().body().getError());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View counts = report(a, TODAY, TODAY);

        counts.findViewById(R.id.tv_pending).performClick();
        // This scheme request carries user 1, department 2 and today as both bounds, the same
        // values the report screen was given.
        WorkInProgressReportBean wip = new WorkInProgressReportBean();
        wip.setUserid("1");
        wip.setD_id("2");
        wip.setD1(TODAY.toString());
        wip.setD2(TODAY.toString());
        SchemeBean pmay = tasks().getScheme(wip).execute().body().get(0);
        assertTrue(pmay.getL1() >= 1);
        // Department 2 must show exactly one scheme row, carrying its name, department and the
        // five level counts.
        RecyclerView schemes = waitForList(a, WorkInProgress1ComplaintListFragment.class, 1);
        View scheme = row(schemes, 0);
        assertEquals(Arrays.asList("Scheme Name : PMAY", "Department : Rural Housing (PMAY)", "" + pmay.getL1(),
                "" + pmay.getL2(), "" + pmay.getL3(), "" + pmay.getL4(), "" + pmay.getL5()),
                Arrays.asList(text(scheme, R.id.tv_scheme), text(scheme, R.id.tv_dept), text(scheme, R.id.tv_l1),
                        text(scheme, R.id.tv_l2), text(scheme, R.id.tv_l3), text(scheme, R.id.tv_l4), text(scheme, R.id.tv_l5)));

        scheme.findViewById(R.id.tv_l1).performClick();
        // Reuses the same request with scheme 2 and level 1 added, to fetch the list that the L1
        // count opens.
        wip.setSchemeid("2");
        wip.setLevel("1");
        List<ComplaintBean> server = tasks().getComplaintsPEndingReport(wip).execute().body();
        RecyclerView list = waitForList(a, PendingComplaintListFragment.class, server.size());
        // The action bar title names the level that was tapped.
        assertEquals("L1 Complaints", a.getSupportActionBar().getTitle());
        assertTrue(texts(row(list, indexOf(server, id))).contains(a.getString(R.string.label_complaint_no) + " : " + id));
    }

    @Test
    public void countsOpenedWithoutAReportIgnoreTaps() throws Exception {
        officerSession(1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Added directly with an empty Bundle, this counts screen has no report dates or
        // department behind it.
        ReportComplaintFragment counts = new ReportComplaintFragment();
        counts.setArguments(new Bundle());
        a.AddFragment(counts, "Report");
        // Waits for resume so the view and its click listeners exist before the taps.
        waitFor(() -> top(a) == counts && counts.isResumed());
        for (int id : new int[] {R.id.tv_open, R.id.tv_pending, R.id.tv_partial_done, R.id.tv_close}) {
            counts.getView().findViewById(id).performClick();
        }
        // Runs whatever the taps posted to the main looper, so any fragment change would already
        // show before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(counts, top(a));
    }

    // ---- helpers ----

    private static Fragment top(MainActivity a) {
        // The fragment in the activity's main container, i.e. the screen on top.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Builds a report request for user 1 and department 2 for direct server calls;
     * LocalDate.toString gives yyyy-MM-dd, and a null status asks for counts while "1" asks for
     * open complaints.
     */
    private static ReportRequestBean ask(LocalDate from, LocalDate to, String status) {
        ReportRequestBean b = new ReportRequestBean();
        b.setUserid("1");
        b.setDepartmentid("2");
        b.setFromdate(from.toString());
        b.setTodate(to.toString());
        b.setStatus(status);
        return b;
    }

    /** Menu Report, waits for the departments and picks PMAY's; answers the form. */
    private static View openReportForm(MainActivity a) {
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_report));
        // The spinner is ready once it holds two entries; the entry at index 1 is PMAY's
        // department.
        waitFor(() -> top(a) instanceof ReportFragment
                && ((Spinner) top(a).getView().findViewById(R.id.spinner_department)).getCount() == 2);
        View form = top(a).getView();
        Spinner spinner = (Spinner) form.findViewById(R.id.spinner_department);
        spinner.setSelection(1);
        // Waits until the selected row shows the department name, so the selection has taken
        // effect before any date is picked.
        waitFor(() -> texts(spinner.getSelectedView()).contains("Rural Housing (PMAY)"));
        return form;
    }

    /** The PMAY report for the dates picked in the form; answers the counts screen. */
    private static View report(MainActivity a, LocalDate from, LocalDate to) {
        View form = openReportForm(a);
        pickDate(form.findViewById(R.id.ed_from_date), from);
        pickDate(form.findViewById(R.id.ed_to_date), to);
        form.findViewById(R.id.btn_submit).performClick();
        return waitForCounts(a);
    }

    private static View waitForCounts(MainActivity a) {
        // The total field stays empty until the counts arrive, so a non-empty total marks the
        // screen as loaded.
        waitFor(() -> top(a) instanceof ReportComplaintFragment
                && text(top(a).getView(), R.id.tv_total).length() > 0);
        return top(a).getView();
    }

    private static void pickDate(View field, LocalDate day) {
        field.performClick();
        // Clicking the field opens a date picker, which is then the newest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 3 is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming and then idling lets the picker's callback write the date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows day-month-year with no zero padding; e.g. day 5 of month 3 reads 5-3
        // followed by the year.
        assertEquals(day.getDayOfMonth() + "-" + day.getMonthValue() + "-" + day.getYear(), ((TextView) field).getText().toString());
    }

    private static List<String> counts(View v) {
        // Same order as the server comparison in the first test: open, pending, partial, closed,
        // total.
        return Arrays.asList(text(v, R.id.tv_open), text(v, R.id.tv_pending), text(v, R.id.tv_partial_done),
                text(v, R.id.tv_close), text(v, R.id.tv_total));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits for the screen on top to show its list with the given number of rows. */
    private static RecyclerView waitForList(MainActivity a, Class<? extends Fragment> screen, int rows) {
        // Waits until the given screen is on top and its list has an adapter; the row count is
        // checked once, after that.
        waitFor(() -> screen.isInstance(top(a))
                && ((RecyclerView) top(a).getView().findViewById(R.id.list_view)).getAdapter() != null);
        RecyclerView list = (RecyclerView) top(a).getView().findViewById(R.id.list_view);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Fails the test when the id is absent; otherwise answers the id's first position in the
     * server list.
     */
    private static int indexOf(List<ComplaintBean> list, String id) {
        List<String> ids = new ArrayList<>();
        for (ComplaintBean c : list) {
            ids.add(c.getComplaint_id());
        }
        assertTrue(ids.contains(id));
        return ids.indexOf(id);
    }

    /** Scrolls the list to the row and answers the row's view as laid out on screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolls, then lets 100 ms of main-looper time pass so the row gets laid out;
        // findViewHolderForAdapterPosition answers null for a row that isn't laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on the row, as the list's touch listener sees it. */
    private static void tap(RecyclerView list, View row) {
        // A row's left and top are relative to the list, so the centre point is already in the
        // coordinates the list's dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down, then an up at the same point 50 ms later: the pair of events that makes up a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text of the newest Snackbar in the activity. */
    private static String snackbar(MainActivity a) {
        // Lets half a second of main-looper time pass so a snackbar just requested is added to the
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<View> found = new ArrayList<>();
        find(a.getWindow().getDecorView(), R.id.snackbar_text, found);
        // Matches are collected depth first, and the last one is taken as the newest; answers null
        // when no snackbar is found.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void find(View v, int id, List<View> out) {
        // Depth-first walk that checks a view before its children and collects every match, not
        // only the first.
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
