/*
 * Robolectric tests that drive MainActivity through the officer's dashboard, complaint lists,
 * details and status form, and compare what the screens show with what the server answers through
 * json(). Each test first makes its data on the server, where a citizen signs up and files
 * complaints, then starts an officer session and builds fresh activities, each of which opens on
 * the dashboard. The screen and server helpers come from OfficerComplaintsTest by static import,
 * so Held, the offline copy and the list helpers behave the same here.
 */
package com.zenraria.ranchi;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenraria.ranchi.OfficerComplaintsTest.Held;
import com.zenraria.ranchi.fragment.ChangeComplainStatusFragment;
import com.zenraria.ranchi.fragment.ComplaintListFragment;
import com.zenraria.ranchi.requestbean.DashboardRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.responsebean.DashboardBean;
import com.zenraria.ranchi.utils.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zenraria.ranchi.OfficerComplaintsTest.alertMessage;
import static com.zenraria.ranchi.OfficerComplaintsTest.history;
import static com.zenraria.ranchi.OfficerComplaintsTest.keepOfflineCopy;
import static com.zenraria.ranchi.OfficerComplaintsTest.openDetails;
import static com.zenraria.ranchi.OfficerComplaintsTest.openList;
import static com.zenraria.ranchi.OfficerComplaintsTest.screen;
import static com.zenraria.ranchi.OfficerComplaintsTest.serverList;
import static com.zenraria.ranchi.OfficerComplaintsTest.tap;
import static com.zenraria.ranchi.OfficerComplaintsTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the officer's complaint jobs rest on: the statuses offered and sent, and the end of a list. */
public class OfficerComplaintRulesTest extends AppTestBase {

    /**
     * Walks one complaint from Open to Pending to Partially Closed through the form, checking at
     * each step which statuses the spinner offers and which codes and sub-status letters the
     * server records.
     */
    @Test
    public void eachStatusOffersItsNextStatusesAndSendsTheChosenCodes() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Instalment stuck");
        officerSession(1);

        // Tile 0 lists open complaints, and openDetails asserts that the new complaint is the
        // first row there.
        View form = openForm(0, id);
        assertEquals(Arrays.asList("Pending", "Partially Closed"), choices(form));
        // Choice 0 is Pending, and the first sub-status button is recorded by the server as the
        // letter A.
        submit(form, 0, R.id.btn_radio_option1, "Mason engaged");

        // After the first change the complaint is listed under tile 1, so the form is reached from
        // there.
        form = openForm(1, id);
        assertEquals(Arrays.asList("Partially Closed"), choices(form));
        submit(form, 0, R.id.btn_radio_option3, "Walls up");

        List<String> recorded = new ArrayList<>();
        for (ComplaintHistoryBean h : history(id)) {
            recorded.add(h.getComplain_actions_action_prev() + ">" + h.getComplain_actions_action() + " " + h.getComplain_actions_lable());
        }
        // Each entry reads previous code > new code, then the label, so the two changes give 0>2
        // and 2>3, with the letters of option1 (A) and option3 (T).
        assertEquals(Arrays.asList("0>2 Pending (A)", "2>3 Partially Closed (T)"), recorded);

        // A partially closed complaint is not offered for a change.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 2 is the list that holds the complaint once it is partially closed.
        assertEquals(View.GONE, openDetails(activity, 2, id).findViewById(R.id.btn_update).getVisibility());
    }

    /**
     * Checks that paging ends quietly after the last page, and that an officer with no complaints
     * is told so on both the dashboard and the list.
     */
    @Test
    public void listAsksNoPagePastTheLastAndAnEmptyListSaysSo() throws Exception {
        String citizen = signUpCitizen("pass1").getId();
        // Tops the server's open complaints up to at least five, whatever is already there; if
        // seven exist already, nothing is filed.
        for (int n = serverList("0", -1).size(); n < 5; n++) {
            fileComplaint(citizen, "Wall cracked " + n);
        }
        officerSession(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openList(activity, 0);
        View progress = screen(activity).getView().findViewById(R.id.item_progress_bar);
        int all = serverList("0", -1).size();
        // Down the pages until the page past the last, of which the server answers that there is none.
        int before;
        // Each pass scrolls to the bottom, expects the spinner of a page request and waits for its
        // answer. The loop stops on the first pass that adds no rows, which is the request for the
        // page after the last.
        do {
            before = rows.getAdapter().getItemCount();
            rows.scrollBy(0, 100000);
            assertEquals(View.VISIBLE, progress.getVisibility());
            waitFor(() -> progress.getVisibility() == View.GONE);
        } while (rows.getAdapter().getItemCount() > before);
        // Reaching the end of a non-empty list raises no dialog.
        assertNull(alertMessage());
        // From then on scrolling asks for nothing.
        rows.scrollBy(0, -500);
        // Scrolling up and back down brings the last row into view again, which would set off a
        // new request if the list had not marked its end.
        rows.scrollBy(0, 100000);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(all, rows.getAdapter().getItemCount());

        // Officer 3 has no complaint: the dashboard and the list's first page say so.
        DashboardBean none = json().getDashboardData(new DashboardRequestBean("3")).execute().body();
        // These four counts are the fields the dashboard tiles show, so a sum of zero means every
        // tile reads 0.
        assertEquals(0, none.getOpen() + none.getLambit() + none.getNirakrit() + none.getClose());
        officerSession(3);
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "No complaints found.".equals(alertMessage()));
        RecyclerView tiles = empty.findViewById(R.id.recycler_view);
        tap(tiles, tiles.getChildAt(0));
        waitForScreen(empty, ComplaintListFragment.class);
        waitFor(() -> "No more complaints.".equals(alertMessage()));
        // OK on the alert finishes the activity and starts a new MainActivity, which the last line
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(empty::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that an HTTP error on the list ends paging with the end-of-list alert and leaves the
     * saved counts as they were.
     */
    @Test
    public void listAnsweredWithAnHttpErrorEndsAndKeepsTheOfflineCopy() throws Exception {
        fileComplaint(signUpCitizen("pass1").getId(), "Roof not built");
        officerSession(1);
        keepOfflineCopy();
        // Saved count for status 0 before the error, compared with the count after it.
        int open = AppDatabase.getOfficerOfflineDashboardComplain("0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getChildCount() == 4);
        // Resources close in reverse order, so held releases any waiting call and restores the
        // proxy selector before error is closed.
        try (AutoCloseable error = serverAnswers(500); Held held = new Held(null)) {
            tap(tiles, tiles.getChildAt(0));
            waitForScreen(activity, ComplaintListFragment.class);
            // The list screen makes two calls before its answers are let go.
            held.answer(2);
        }
        assertEquals("No more complaints.", alertMessage());
        assertEquals(View.GONE, screen(activity).getView().findViewById(R.id.item_progress_bar).getVisibility());
        assertEquals(open, AppDatabase.getOfficerOfflineDashboardComplain("0"));
    }

    /** From a new dashboard: the tile's list, the complaint (its first row), Update Status. */
    private static View openForm(int tile, String id) {
        // A new activity for each form, so the form is always reached from the dashboard.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDetails(activity, tile, id).findViewById(R.id.btn_update).performClick();
        return waitForScreen(activity, ChangeComplainStatusFragment.class).getView();
    }

    /**
     * Reads the first text of each dropdown row, giving the status names in the order the spinner
     * offers them.
     */
    private static List<String> choices(View form) {
        Spinner spinner = form.findViewById(R.id.spinner_complain_status);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            names.add(texts(spinner.getAdapter().getDropDownView(i, null, spinner)).get(0));
        }
        return names;
    }

    /**
     * Fills the form in a user's order: status, sub-status button, remark, then submit. It then
     * waits for the success alert and dismisses it, so a later alertMessage() does not see the old
     * dialog.
     */
    private static void submit(View form, int choice, int subStatus, String remark) {
        ((Spinner) form.findViewById(R.id.spinner_complain_status)).setSelection(choice);
        form.findViewById(subStatus).performClick();
        ((EditText) form.findViewById(R.id.ed_remark)).setText(remark);
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Complaint status updated successfully.".equals(alertMessage()));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }
}
