/*
 * Robolectric tests of the officer's side of the app: login, dashboard tiles and pie chart, paged
 * complaint lists, details, status change and history, both online and offline. Expected values
 * are fetched from the server through json() at run time rather than fixed, and then compared with
 * what the screens show. Held and deadProxy steer the app's network calls by swapping the JVM-wide
 * ProxySelector. offline() clears the shadow ConnectivityManager's active network, and
 * keepOfflineCopy fills AppDatabase online, so it must run before offline(). The tap helpers send
 * down and up touch events so that list and chart touch handling fires.
 */
package com.zenraria.ranchi;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.zenraria.ranchi.fragment.ChangeComplainStatusFragment;
import com.zenraria.ranchi.fragment.ChatListFragment;
import com.zenraria.ranchi.fragment.ComplaintDetailsFragment;
import com.zenraria.ranchi.fragment.ComplaintHistoryDetailsFragment;
import com.zenraria.ranchi.fragment.ComplaintHistoryListFragment;
import com.zenraria.ranchi.fragment.ComplaintListForReportFragment;
import com.zenraria.ranchi.fragment.ComplaintListFragment;
import com.zenraria.ranchi.fragment.ReportComplaintFragment;
import com.zenraria.ranchi.requestbean.ComplaintHistoryRequestBean;
import com.zenraria.ranchi.requestbean.ComplaintRequestBean;
import com.zenraria.ranchi.requestbean.DashboardRequestBean;
import com.zenraria.ranchi.requestbean.LoginRequestBean;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.responsebean.ConsumerCompaintsresponseBean;
import com.zenraria.ranchi.responsebean.DashboardBean;
import com.zenraria.ranchi.responsebean.OfficerBean;
import com.zenraria.ranchi.utils.AppDatabase;
import com.zenraria.ranchi.utils.UserPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The officer's jobs on complaints: log in, dashboard, lists, details, status change and history. */
public class OfficerComplaintsTest extends AppTestBase {

    /**
     * The wrong password is tried first. The refusal text is fetched from the server with the same
     * request, so the dialog is compared with the server's own message, and no activity may start
     * and no id may be saved.
     */
    @Test
    public void officerLogsInAndIsRefusedAWrongPassword() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.btn_radio_officer).performClick();
        ((EditText) login.findViewById(R.id.ed_mobile_no)).setText("9000000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("officer9");
        login.findViewById(R.id.btn_submit).performClick();
        LoginRequestBean wrong = new LoginRequestBean();
        wrong.setMobile("9000000001");
        wrong.setPassword("officer9");
        String refusal = json().officerLogin(wrong).execute().body().getMsg();
        waitFor(() -> refusal.equals(alertMessage()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserPreference.getPreference(login).getId());

        ((EditText) login.findViewById(R.id.ed_password)).setText("officer1");
        // With the right password the login screen finishes, starts MainActivity and saves officer
        // 1's id and name in UserPreference.
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", UserPreference.getPreference(login).getId());
        assertEquals("Amit Kumar", UserPreference.getPreference(login).getName());
    }

    /**
     * Each tile shows its count and then its title, in the order open, lambit, nirakrit, close.
     * Tile 1 and the last pie slice open lists whose gtype is "2" and "4".
     */
    @Test
    public void dashboardShowsTheServersCountsAndOpensAStatusList() throws Exception {
        complaintsOfEveryStatus();
        officerSession(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getChildCount() == 4);
        DashboardBean server = json().getDashboardData(new DashboardRequestBean("1")).execute().body();
        int[] counts = {server.getOpen(), server.getLambit(), server.getNirakrit(), server.getClose()};
        String[] titles = activity.getResources().getStringArray(R.array.main_options);
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList("" + counts[i], titles[i]), texts(tiles.getChildAt(i)));
        }

        tap(tiles, tiles.getChildAt(1));
        ComplaintListFragment list = waitForScreen(activity, ComplaintListFragment.class);
        assertEquals(titles[1], activity.getSupportActionBar().getTitle());
        assertEquals("2", list.getArguments().getString("gtype"));

        // On a new dashboard the pie has a slice for each status, in tile order: tap the middle of the last.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getChildCount() == 4);
        PieChart chart = again.findViewById(R.id.chart1);
        // The slices are taken to run clockwise from 0° (screen y points down) and to end at 360°,
        // so the middle of the last slice lies half its share before 360. With counts 1, 1, 1, 1
        // that is 360 - 180*1/4 = 315°, up and to the right of the centre.
        double angle = Math.toRadians(360 - 180.0 * counts[3] / (counts[0] + counts[1] + counts[2] + counts[3]));
        float density = again.getResources().getDisplayMetrics().density;
        // The radius is taken as half the smaller side after 20 dp are taken off, and the tap
        // lands at 0.6 of it, well inside the slice.
        float radius = Math.min(chart.getWidth() - 20 * density, chart.getHeight() - 20 * density) / 2;
        tap(chart, chart.getWidth() / 2f + (float) (0.6 * radius * Math.cos(angle)),
                chart.getHeight() / 2f + (float) (0.6 * radius * Math.sin(angle)));
        ComplaintListFragment sliceList = waitForScreen(again, ComplaintListFragment.class);
        assertEquals(titles[3], again.getSupportActionBar().getTitle());
        assertEquals("4", sliceList.getArguments().getString("gtype"));
    }

    /**
     * Counts fetched online before offline() must equal the tiles drawn from the saved copy.
     */
    @Test
    public void dashboardOfflineCountsTheSavedCopy() throws Exception {
        complaintsOfEveryStatus();
        officerSession(1);
        keepOfflineCopy();
        DashboardBean server = json().getDashboardData(new DashboardRequestBean("1")).execute().body();
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getChildCount() == 4);
        int[] counts = {server.getOpen(), server.getLambit(), server.getNirakrit(), server.getClose()};
        for (int i = 0; i < 4; i++) {
            assertEquals("" + counts[i], texts(tiles.getChildAt(i)).get(0));
        }
    }

    /**
     * Needs at least 21 open complaints, so the list has pages of 10, 10 and at least 1. Pages are
     * numbered from 0.
     */
    @Test
    public void complaintListLoadsTheNextPageOnScroll() throws Exception {
        String citizen = signUpCitizen("pass1").getId();
        for (int n = serverList("0", -1).size(); n < 21; n++) {
            fileComplaint(citizen, "Wall cracked " + n);
        }
        officerSession(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openList(activity, 0);
        assertEquals(10, rows.getAdapter().getItemCount());
        int open = serverList("0", -1).size();
        // Waits until the saved copy of status 0 holds every open complaint before any call is
        // made to fail.
        waitFor(() -> AppDatabase.getOfficerOfflineDashboardComplain("0") == open);
        // The second page fails to arrive: every connection goes through a proxy that is not there.
        ProxySelector direct = ProxySelector.getDefault();
        Proxy dead = deadProxy();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) { return Arrays.asList(dead); }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        View message = ((View) rows.getParent()).findViewById(R.id.tv_msg);
        // The finally puts the default selector back even if the wait times out, since every later
        // call in the JVM goes through it.
        try {
            rows.scrollBy(0, 100000);
            waitFor(() -> message.getVisibility() == View.VISIBLE);
        } finally {
            ProxySelector.setDefault(direct);
        }
        // The failed page adds no rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Down to the end several times while the second page is asked again: it is asked for once.
        rows.scrollBy(0, -500);
        rows.scrollBy(0, 100000);
        // Scrolls to the bottom repeatedly while the retry is pending. A second request for the
        // same page would add ten more rows, which the final count check would catch.
        for (int i = 0; i < 3; i++) {
            rows.scrollBy(0, -500);
            rows.scrollBy(0, 100000);
        }
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, message.getVisibility());
        // The list has grown, so the next scroll asks for the third page, which follows the second.
        rows.scrollBy(0, 100000);
        // Page 2 is the third page, because pages start at 0.
        int expected = 20 + serverList("0", 2).size();
        waitFor(() -> rows.getAdapter().getItemCount() == expected);
        for (int page = 1; page <= 2; page++) {
            // A row off screen has no view until it is scrolled to. Row page*10 must hold the
            // first complaint of that server page, for example row 10 for page 1.
            rows.scrollToPosition(page * 10);
            int position = page * 10;
            waitFor(() -> row(rows, position) != null);
            assertEquals("Complaint No : " + serverList("0", page).get(0).getComplaint_id(),
                    ((TextView) row(rows, position).findViewById(R.id.tv_complaint_n)).getText().toString());
        }
        assertEquals(expected, rows.getAdapter().getItemCount());
    }

    /**
     * Offline, the open list comes from the saved copy. It must have the same count as the
     * server's open list, with the new complaint first.
     */
    @Test
    public void complaintListOfflineShowsTheSavedCopy() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Roof not built");
        officerSession(1);
        keepOfflineCopy();
        int open = serverList("0", -1).size();
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openList(activity, 0);
        assertEquals(open, rows.getAdapter().getItemCount());
        assertEquals("Complaint No : " + id, ((TextView) row(rows, 0).findViewById(R.id.tv_complaint_n)).getText().toString());
        assertEquals("Complaint : Roof not built", ((TextView) row(rows, 0).findViewById(R.id.tv_compt)).getText().toString());
        // The copy is refreshed all the same; once it is, the spinner goes.
        View progress = screen(activity).getView().findViewById(R.id.item_progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void complaintDetailsShowTheComplaint() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Second instalment not paid");
        officerSession(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View details = openDetails(activity, 0, id);
        assertEquals("Complaint Details", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(": " + id, ": Ravi Oraon", ": Mohan Oraon", ": Male", ": 9999999999",
                ": Second instalment not paid", ": OPEN", ": PMAY", ": Ranchi", ": Kanke", ": Pithoria", ": Chapri",
                ": Instalment payment", ": Instalment not received"),
                Arrays.asList(text(details, R.id.tv_complaint_n), text(details, R.id.tv_name),
                        text(details, R.id.tv_complaint_father_name), text(details, R.id.tv_complaint_gender),
                        text(details, R.id.tv_complaint_mobile), text(details, R.id.tv_complaint_details),
                        text(details, R.id.tv_complaint_current_status), text(details, R.id.tv_schemes_name),
                        text(details, R.id.tv_district_name), text(details, R.id.tv_block_master_name),
                        text(details, R.id.tv_panchyat_master_name), text(details, R.id.tv_village_master_name),
                        text(details, R.id.tv_complaint_title_text), text(details, R.id.tv_complaint_subtitle_text)));
        // Update Status shows for an open complaint, unlike the partially closed case in
        // OfficerComplaintRulesTest.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_update).getVisibility());
    }

    /**
     * Submitting is refused first with no sub-status and then with no remark, each time with a
     * snackbar and with nothing recorded. After that, spinner choice 1 with option2 is recorded as
     * 0 > 3 "Partially Closed (N)".
     */
    @Test
    public void officerChangesAStatusAfterBeingToldWhatIsMissing() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Second instalment not paid");
        officerSession(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDetails(activity, 0, id).findViewById(R.id.btn_update).performClick();
        View form = waitForScreen(activity, ChangeComplainStatusFragment.class).getView();
        assertEquals("Update Status", activity.getSupportActionBar().getTitle());

        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Please select an option".equals(snackbar(activity)));
        form.findViewById(R.id.btn_radio_option2).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Please enter a remark".equals(snackbar(activity)));
        assertEquals(0, history(id).size());

        ((Spinner) form.findViewById(R.id.spinner_complain_status)).setSelection(1);
        ((EditText) form.findViewById(R.id.ed_remark)).setText("Site visited, money released");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Complaint status updated successfully.".equals(alertMessage()));
        ComplaintHistoryBean change = history(id).get(0);
        assertEquals(Arrays.asList("0", "3", "Partially Closed (N)", "Site visited, money released"),
                Arrays.asList(change.getComplain_actions_action_prev(), change.getComplain_actions_action(),
                        change.getComplain_actions_lable(), change.getComplain_actions_comment()));
        // The complaint now appears in the server's status 3 list.
        assertTrue(serverList("3", -1).stream().anyMatch(c -> c.getComplaint_id().equals(id)));

        // OK finishes this activity and starts a new MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStatusChangeWaitsForTheRetryButton() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Roof not built");
        officerSession(1);
        keepOfflineCopy();
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDetails(activity, 0, id).findViewById(R.id.btn_update).performClick();
        View form = waitForScreen(activity, ChangeComplainStatusFragment.class).getView();
        form.findViewById(R.id.btn_radio_option1).performClick();
        ((EditText) form.findViewById(R.id.ed_remark)).setText("Checked on site");
        form.findViewById(R.id.btn_submit).performClick();
        // Offline, submitting shows this alert (the message ends in a space) and sends nothing.
        waitFor(() -> "No Internet Connection ".equals(alertMessage()));
        assertEquals(0, history(id).size());

        // offline() cleared the active network, so a connected Wi-Fi network is set before
        // retrying.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The alert's positive button sends the same submission again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Complaint status updated successfully.".equals(alertMessage()));
        assertEquals("Checked on site", history(id).get(0).getComplain_actions_comment());
        // OK keeps the new status (Pending) in the offline copy too.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The saved copy now lists the complaint under status 2.
        waitFor(() -> AppDatabase.getAllConsumerComplainData("2").stream().anyMatch(c -> c.getComplaint_id().equals(id)));
    }

    @Test
    public void historyListsTheChangeAndShowsOneEntry() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Second instalment not paid");
        officerSession(1);
        move(id, "2", "Mason engaged");
        // The server gives the date in seconds, so it is multiplied by 1000 for Date and formatted
        // in the default time zone, 12-hour with AM/PM.
        String date = new SimpleDateFormat("dd-MM-yyyy hh:mm a")
                .format(new Date(Long.parseLong(history(id).get(0).getComplain_actions_date()) * 1000));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 1 lists the moved complaint, and on the details screen btn_submit opens its
        // history.
        openDetails(activity, 1, id).findViewById(R.id.btn_submit).performClick();
        RecyclerView entries = waitForScreen(activity, ComplaintHistoryListFragment.class).getView().findViewById(R.id.list_view);
        waitFor(() -> entries.getChildCount() == 1);
        assertEquals("Complaint History", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Amit Kumar", "Open", "→", "Work In Progress", "Officer Remark : Mason engaged",
                "Changed On : " + date), texts(entries.getChildAt(0)));

        // Tapping the entry opens its own details screen.
        tap(entries, entries.getChildAt(0));
        View entry = waitForScreen(activity, ComplaintHistoryDetailsFragment.class).getView();
        assertEquals(Arrays.asList(": " + id, ": Amit Kumar", ": Open", ": Work In Progress", ": " + date, "Mason engaged"),
                Arrays.asList(text(entry, R.id.tv_complaint_n), text(entry, R.id.tv_agent_name),
                        text(entry, R.id.tv_old_status), text(entry, R.id.tv_new_status),
                        text(entry, R.id.tv_date), text(entry, R.id.tv_remark)));
    }

    /**
     * No assertions of its own: the test passes if nothing throws while answers reach screens
     * already left. The answers come first as server answers (route null), then as connection
     * failures through deadProxy.
     */
    @Test
    public void screensLeftBeforeTheirAnswerDropIt() throws Exception {
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Roof not built");
        officerSession(1);
        ReportRequestBean report = new ReportRequestBean();
        report.setUserid("1");
        report.setDepartmentid("2");
        report.setFromdate(LocalDate.now().toString());
        report.setTodate(LocalDate.now().toString());
        report.setStatus("1");
        // The counts bundle serves both report screens.
        Bundle list = new Bundle(), counts = new Bundle(), chat = new Bundle(), change = new Bundle();
        list.putString("gtype", "0");
        change.putString("gtype", "0");
        change.putString("mode", "online");
        // Gson builds a ComplaintBean with only complaint_id set.
        change.putSerializable("complaintBean", new Gson().fromJson("{\"complaint_id\":\"" + id + "\"}", ComplaintBean.class));
        counts.putSerializable("reportRequestBean", report);
        chat.putSerializable("officerBean", new Gson().fromJson("{\"id\":2,\"name\":\"Sunita Devi\"}", OfficerBean.class));
        // The dashboard is left by closing the app, the screens over it by going back, each before
        // its answer arrives: from the server, then as a failure.
        for (Proxy route : Arrays.asList(null, deadProxy())) {
            try (Held held = new Held(route)) {
                // The dashboard is destroyed before its single call is let go.
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
                held.answer(1);
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 4);
            Fragment[] screens = {new ComplaintListFragment(), new ReportComplaintFragment(),
                    new ComplaintListForReportFragment(), new ChatListFragment(), new ChangeComplainStatusFragment()};
            Bundle[] args = {list, counts, counts, chat, change};
            // How many server calls each screen makes before it is popped; answer() waits for
            // exactly that many.
            int[] calls = {2, 1, 1, 2, 1};
            for (int i = 0; i < screens.length; i++) {
                try (Held held = new Held(route)) {
                    screens[i].setArguments(args[i]);
                    activity.AddFragment(screens[i], "left");
                    activity.getSupportFragmentManager().executePendingTransactions();
                    // The status form calls the server only on submit, so it is filled and
                    // submitted before being left.
                    if (screens[i] instanceof ChangeComplainStatusFragment) {
                        View form = screens[i].getView();
                        form.findViewById(R.id.btn_radio_option1).performClick();
                        ((EditText) form.findViewById(R.id.ed_remark)).setText("Checked on site");
                        form.findViewById(R.id.btn_submit).performClick();
                    }
                    // Removes the screen at once, so it is gone before answer() lets its calls
                    // through.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                    held.answer(calls[i]);
                }
            }
        }
    }

    // ---- helpers ----

    /**
     * Until closed, holds each call the app makes to the server before it connects; answer() lets
     * them go, by the route given (null: as before).
     */
    static final class Held implements AutoCloseable {
        /**
         * The selector in place when Held was made; select() falls back to it, and close()
         * restores it.
         */
        private final ProxySelector before = ProxySelector.getDefault();
        /**
         * One-shot: once counted down, later calls go through without waiting.
         */
        private final CountDownLatch go = new CountDownLatch(1);
        /**
         * Counts calls to the app's base URL, including those made after release.
         */
        private final AtomicInteger calls = new AtomicInteger();

        Held(Proxy route) {
            ProxySelector.setDefault(new ProxySelector() {
                @Override public List<Proxy> select(URI uri) {
                    // Only URLs under the ranchi.base_url1 property are held and counted; others
                    // go straight to the previous selector.
                    if (uri.toString().startsWith(System.getProperty("ranchi.base_url1"))) {
                        calls.incrementAndGet();
                        try {
                            // Blocks the caller's thread inside select(), that is, before any
                            // connection is opened.
                            go.await();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                        // A given route is used for every held call; with null the previous
                        // selector picks as usual.
                        if (route != null) {
                            return Arrays.asList(route);
                        }
                    }
                    return before.select(uri);
                }
                @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
            });
        }

        /** Once the app has made n calls, lets them go and runs their answers on the main looper. */
        void answer(int n) {
            // Waits for exactly n calls; a different number makes waitFor wait in vain.
            waitFor(() -> calls.get() == n);
            go.countDown();
            // Waits until no thread whose name starts with "OkHttp http" is alive, taken as the
            // sign that every released call has finished.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
            // Answers posted to the main looper run only when it is idled, so this runs the app's
            // callbacks here.
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Also lets go of calls that were never answered, so their threads do not wait forever.
         */
        @Override public void close() {
            go.countDown();
            ProxySelector.setDefault(before);
        }
    }

    /** A proxy at a port where nothing listens: calls through it fail. */
    static Proxy deadProxy() throws IOException {
        // Port 0 binds a free port. Closing the socket on return leaves nothing listening there,
        // so connections through the proxy are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", socket.getLocalPort()));
        }
    }

    /** The officer 1's complaints of a status the server answers for a page (-1: all), none when it says error. */
    static List<ComplaintBean> serverList(String status, int page) throws Exception {
        ComplaintRequestBean b = new ComplaintRequestBean();
        b.setUserid("1");
        b.setGtype(status);
        b.setPage_no(page);
        ConsumerCompaintsresponseBean answer = json().getComplaint(b).execute().body();
        // Any error code other than "0" gives an empty list, not null.
        return "0".equals(answer.getError()) ? answer.getComplaintData() : new ArrayList<>();
    }

    /** Files four complaints for officer 1 and moves three on through the server: one of each status. */
    static void complaintsOfEveryStatus() throws Exception {
        // Leaves one complaint at each of the codes 0, 2, 3 and 4; the last needs two moves, 3 and
        // then 4.
        String citizen = signUpCitizen("pass1").getId();
        fileComplaint(citizen, "Roof not built");
        move(fileComplaint(citizen, "Roof not built"), "2", "Mason engaged");
        move(fileComplaint(citizen, "Roof not built"), "3", "Walls up");
        String closed = fileComplaint(citizen, "Roof not built");
        move(closed, "3", "Walls up");
        move(closed, "4", "House finished");
    }

    /**
     * Changes a status as officer 1 with sub-status A, and fails the test unless the server
     * answers error "0".
     */
    static void move(String id, String status, String remark) throws Exception {
        UpdateStatusRequestBean change = new UpdateStatusRequestBean();
        change.setUserid("1");
        change.setGrievance_id(id);
        change.setNewstatus(status);
        change.setSubstatus("A");
        change.setRemark(remark);
        assertEquals("0", json().updateComplaintStatus(change).execute().body().getError());
    }

    static List<ComplaintHistoryBean> history(String id) throws Exception {
        ComplaintHistoryRequestBean b = new ComplaintHistoryRequestBean();
        b.setGrievance_id(id);
        return json().getComplaintHistoryList(b).execute().body();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Opens a complaint list online, which keeps the offline copy of all the officer's complaints. */
    static void keepOfflineCopy() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openList(activity, 0);
        // Here status "-1" is the total, so the wait ends when the saved counts of 0, 2, 3 and 4
        // add up to it.
        int all = serverList("-1", -1).size();
        waitFor(() -> AppDatabase.getOfficerOfflineDashboardComplain("0") + AppDatabase.getOfficerOfflineDashboardComplain("2")
                + AppDatabase.getOfficerOfflineDashboardComplain("3") + AppDatabase.getOfficerOfflineDashboardComplain("4") == all);
    }

    /** Taps a dashboard tile and answers the rows of the list it opens, once they are shown. */
    static RecyclerView openList(MainActivity activity, int tile) {
        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        // Four tiles mean the dashboard's data has arrived.
        waitFor(() -> tiles.getChildCount() == 4);
        tap(tiles, tiles.getChildAt(tile));
        RecyclerView rows = waitForScreen(activity, ComplaintListFragment.class).getView().findViewById(R.id.list_view);
        // Returns only once the adapter is set and at least one row is laid out.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return rows;
    }

    /** Opens the list of a tile, checks that its first row is the complaint and views it. */
    static View openDetails(MainActivity activity, int tile, String id) {
        View first = row(openList(activity, tile), 0);
        // Fails unless the complaint is the first row, so callers must pick the tile its status is
        // listed under.
        assertEquals("Complaint No : " + id, ((TextView) first.findViewById(R.id.tv_complaint_n)).getText().toString());
        first.findViewById(R.id.btn_view).performClick();
        return waitForScreen(activity, ComplaintDetailsFragment.class).getView();
    }

    static View row(RecyclerView rows, int position) {
        // Null while the row at that position is not laid out, so waiting on it works.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String snackbar(MainActivity activity) {
        // Looked up in the decor view; null when no snackbar is showing.
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when there is no dialog or the latest one has been dismissed.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) {
        // Also waits for the screen to be resumed, so its view exists and it is in front.
        waitFor(() -> type.isInstance(screen(activity)) && screen(activity).isResumed());
        return (T) screen(activity);
    }

    /** A finger down and up at the middle of a row of the list. */
    static void tap(RecyclerView list, View row) {
        // Row coordinates are relative to the list, which receives the events.
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    static void tap(View view, float x, float y) {
        // Down and up at the same point 50 ms apart, so it reads as a tap rather than a drag or
        // long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
