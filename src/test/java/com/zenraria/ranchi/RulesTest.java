/*
 * Checks the date helpers in Utils, the local complaint and dashboard tables in AppDatabase, and
 * Utils.isNetworkConnected. The date test pins the default time zone and restores it afterwards.
 * The table test clears the complaint table at its start and again before its last checks, so its
 * counts rest only on the rows it saves.
 */
package com.zenraria.ranchi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.reactiveandroid.query.Select;
import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.DBModel.DashboardDBBean;
import com.zenraria.ranchi.utils.AppDatabase;
import com.zenraria.ranchi.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens rest on: date texts, the local complaint copy, the network check. */
public class RulesTest extends AppTestBase {

    /**
     * Holds single quotes and an OR clause; the lookups below must treat it as a plain id value.
     */
    private static final String QUOTED_ID = "7' OR '1'='1";

    @Test
    public void dateTexts() {
        TimeZone saved = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so the expected texts don't depend on the machine's zone; the
        // finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // 2023-11-15 10:13:20 UTC = 15:43:20 in Ranchi
            assertEquals("15-11-2023 03:43 PM", Utils.createDate(1700043200000L));
            // 2023-11-14 22:13:20 UTC = next day in Ranchi
            assertEquals("15-11-2023", Utils.getDateFromTimestamp("1700000000000"));

            // Accepts date-time, ISO date and M/d/yyyy input; text that isn't a real date, such as
            // month 13, comes back unchanged.
            assertEquals("05-11-2023", Utils.parseDateToddMMyyyy("2023-11-05 14:30:00"));
            assertEquals("05-11-2023", Utils.parseDateToddMMyyyy("2023-11-05"));
            assertEquals("15-01-1980", Utils.parseDateToddMMyyyy("1/15/1980"));
            assertEquals("2023-13-45", Utils.parseDateToddMMyyyy("2023-13-45"));
            assertEquals("not a date", Utils.parseDateToddMMyyyy("not a date"));

            // The reverse direction pads day and month to two digits and puts the year first.
            assertEquals("2024-03-05", Utils.parseDate("5-3-2024"));
            assertEquals("2023-11-15", Utils.parseDate("15-11-2023"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void offlineComplaintCopy() {
        // Clears the table first so the counts below see only these six rows.
        AppDatabase.deleteOfficerConsumerComplainData();
        String[][] rows = {{"101", "0"}, {"102", "0"}, {"103", "2"}, {"104", "3"}, {"105", "4"}, {QUOTED_ID, "2"}};
        for (String[] row : rows) {
            ComplaintDBBean bean = new ComplaintDBBean();
            bean.setComplaint_id(row[0]);
            bean.setComplaint_current_status(row[1]);
            // Double quotes, a comma and an apostrophe in the details check that text is stored
            // and read back unchanged.
            bean.setComplaint_details("Roof \"leaks\", it's urgent");
            bean.save();
        }

        assertEquals(2, AppDatabase.getOfficerOfflineDashboardComplain("0"));
        assertEquals(2, AppDatabase.getOfficerOfflineDashboardComplain("2"));
        assertEquals(1, AppDatabase.getOfficerOfflineDashboardComplain("3"));
        assertEquals(1, AppDatabase.getOfficerOfflineDashboardComplain("4"));
        // No row was saved with status 1, so its count is zero.
        assertEquals(0, AppDatabase.getOfficerOfflineDashboardComplain("1"));

        // Lists come back in the order the rows were saved.
        assertEquals(list("101", "102"), ids(AppDatabase.getAllConsumerComplainData("0")));
        List<ComplaintDBBean> pending = AppDatabase.getAllConsumerComplainData("2");
        assertEquals(list("103", QUOTED_ID), ids(pending));
        assertEquals("Roof \"leaks\", it's urgent", pending.get(1).getComplaint_details());
        assertEquals(list("104"), ids(AppDatabase.getAllConsumerComplainData("3")));
        assertEquals(list("105"), ids(AppDatabase.getAllConsumerComplainData("4")));
        assertTrue(AppDatabase.getAllConsumerComplainData("9").isEmpty());
        // A status holding quotes and an OR clause matches nothing, so it is compared as a value.
        assertTrue(AppDatabase.getAllConsumerComplainData("0' OR '1'='1").isEmpty());

        // The new status comes first and the complaint id second: QUOTED_ID moves from 2 to 4, and
        // 101 moves from 0 to 3.
        AppDatabase.updateOfficerConsumerComplainData("4", QUOTED_ID);
        AppDatabase.updateOfficerConsumerComplainData("3", "101");
        assertEquals(list("102"), ids(AppDatabase.getAllConsumerComplainData("0")));
        assertEquals(list("103"), ids(AppDatabase.getAllConsumerComplainData("2")));
        // 101 still comes before 104, so the order stays that of saving, not of the status change.
        assertEquals(list("101", "104"), ids(AppDatabase.getAllConsumerComplainData("3")));
        assertEquals(list("105", QUOTED_ID), ids(AppDatabase.getAllConsumerComplainData("4")));

        AppDatabase.deleteOfficerConsumerComplainData();
        for (String status : new String[]{"0", "2", "3", "4"}) {
            assertEquals(0, AppDatabase.getOfficerOfflineDashboardComplain(status));
        }

        // One saved dashboard row checks that the dashboard table has its own delete method,
        // separate from the complaint table's.
        DashboardDBBean counts = new DashboardDBBean();
        counts.setOpen(3);
        counts.save();
        AppDatabase.deleteOfficerDashboardata();
        assertEquals(0, Select.from(DashboardDBBean.class).count());
    }

    @Test
    public void networkCheck() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default connectivity reports an active, connected network.
        assertTrue(Utils.isNetworkConnected(app));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A disconnected network counts as offline, and so does having no active network at all.
        assertFalse(Utils.isNetworkConnected(app));

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkConnected(app));
    }

    private static List<String> list(String... values) {
        List<String> out = new ArrayList<>();
        for (String v : values) {
            out.add(v);
        }
        return out;
    }

    private static List<String> ids(List<ComplaintDBBean> beans) {
        List<String> out = new ArrayList<>();
        for (ComplaintDBBean b : beans) {
            out.add(b.getComplaint_id());
        }
        return out;
    }
}
