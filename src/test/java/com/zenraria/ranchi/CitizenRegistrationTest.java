/*
 * Robolectric tests drive citizen registration end to end: opening it from the login screen's
 * link, picking district, block, panchyat and village from cascading spinners, filling five text
 * fields and submitting. A successful submit is checked on screen (next activity, finished login)
 * and again by reading the stored record back through the server's own-info call. The helpers
 * choose, names and snackbar read the UI as a user sees it, and choose waits for spinner lists to
 * load and progress dialogs to close, so spinners are picked in order from district down to
 * village. A system property set before each test and cleared after it controls how spinner
 * selection is reported.
 */
package com.zenraria.ranchi;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenraria.ranchi.requestbean.GetOwnInfoRequestBean;
import com.zenraria.ranchi.responsebean.OwnInfoData;
import com.zenraria.ranchi.utils.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new citizen registers from the login screen's link. */
public class CitizenRegistrationTest extends AppTestBase {

    /** One selection notice per choice, after layout, as on a phone (Robolectric adds another). */
    @Before
    public void realSpinnerSelection() {
        // Set before the test body runs, because every activity in these tests is built inside the
        // test methods.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // System properties are JVM-wide, so clearing it keeps the setting from reaching other
        // test classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void registerFromLoginLinkOpensCitizenHome() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The click only records an intent on the shadow; the registration activity is then built
        // from that intent by the test itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegistrationActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent so it gets whatever extras the login screen put in.
        UserRegistrationActivity reg = Robolectric.buildActivity(UserRegistrationActivity.class, next).setup().get();
        View root = reg.findViewById(android.R.id.content);
        // Exact lists are asserted: each spinner starts with its prompt row, and the block list
        // holding only Torpa and Murhu shows that the blocks follow the chosen district.
        choose(root, R.id.spinner_citizen_district, "Khunti", "Select District", "Ranchi", "Khunti");
        choose(root, R.id.spinner_citizen_block, "Murhu", "Select Block", "Torpa", "Murhu");
        choose(root, R.id.spinner_citizen_panchyat, "Ganalove", "Select Panchyat", "Ganalove");
        choose(root, R.id.spinner_citizen_village, "Ganalove", "Select Village", "Ganalove");
        // Kept in a variable because the stored record is compared against it at the end.
        String mobile = newMobile();
        fill(reg, "Sita Munda", "3/4/1990", "Birsa Munda", mobile, "secret1");
        reg.findViewById(R.id.btn_submit).performClick();

        // The activity finishes only once the submit's answer is handled, so the following checks
        // wait for that.
        waitFor(() -> reg.isFinishing());
        assertEquals(UserMainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // The login screen from the start of the test is finished too, so it is no longer left
        // behind the citizen home.
        assertTrue(login.isFinishing());
        GetOwnInfoRequestBean ask = new GetOwnInfoRequestBean();
        // The id saved in the consumer preference after registration fetches the record from the
        // server, proving the data reached it and not only the screen.
        ask.setUid(UserPreference.getConsumerPreference(RuntimeEnvironment.getApplication()).getId());
        OwnInfoData stored = json().callgetUserOwnInfo(ask).execute().body().getOwnInfoData();
        // Spinner choices are stored as ids, not names: Khunti, Murhu, Ganalove and Ganalove come
        // back as 2002, 3004, 4005 and 5007; joining with "|" lets one assertion show every
        // mismatched field at once.
        assertEquals("Sita Munda|3/4/1990|" + mobile + "|2002|3004|4005|5007", String.join("|", stored.getCitizen_name(),
                stored.getCitizen_dob(), stored.getCitizen_mobile(), stored.getCitizen_district_id(),
                stored.getCitizen_block(), stored.getCitizen_panchyat(), stored.getCitizen_village()));
    }

    @Test
    public void firstMissingFieldIsRefused() {
        UserRegistrationActivity reg = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        View root = reg.findViewById(android.R.id.content);
        // Waits for the district list so the district step inside refusals has Ranchi to pick.
        waitFor(() -> names((Spinner) root.findViewById(R.id.spinner_citizen_district)).contains("Ranchi"));
        // The screen reports only the first missing field, so the steps follow its checking order,
        // text fields first, then spinners from district to village; the spinner messages are
        // literal strings, some with a trailing space, and are matched exactly.
        refusals(reg, root, R.id.ed_username, "Sita Munda", reg.getString(R.string.msg_enter_username),
                R.id.ed_age, "3/4/1990", reg.getString(R.string.msg_enter_age),
                R.id.ed_user_fathername, "Birsa Munda", reg.getString(R.string.msg_enter_father_name),
                R.id.ed_mobile_no, newMobile(), reg.getString(R.string.msg_enter_mobile),
                R.id.ed_password, "secret1", reg.getString(R.string.msg_enter_password),
                R.id.spinner_citizen_district, "Ranchi", "Please Select District",
                R.id.spinner_citizen_block, "Kanke", "Please Select Block ",
                R.id.spinner_citizen_panchyat, "Pithoria", "Please Select Panchyat ",
                R.id.spinner_citizen_village, "Chapri", "Please Select Village ");
        // refusals fills the last field without submitting again, so nothing may have been
        // started.
        assertTrue(shadowOf(reg).getNextStartedActivity() == null);
    }

    @Test
    public void aListThatDidNotArriveIsNeitherOfferedNorSent() throws Exception {
        UserRegistrationActivity offline;
        // Inside this block the server answers with status 500, so the district list fails to
        // load; leaving the block restores normal answers.
        try (AutoCloseable failing = serverAnswers(500)) {
            offline = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
            // Waits for the failed load's dialogs to close while still failing, so the screen has
            // handled the error before good answers return.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
        fill(offline, "Sita Munda", "3/4/1990", "Birsa Munda", newMobile(), "secret1");
        offline.findViewById(R.id.btn_submit).performClick();
        // With no district list the form refuses at district even though all five text fields are
        // filled.
        assertEquals("Please Select District", snackbar(offline));

        // A second activity loads every level normally, and only the later district change is made
        // to fail.
        UserRegistrationActivity reg = Robolectric.buildActivity(UserRegistrationActivity.class).setup().get();
        View root = reg.findViewById(android.R.id.content);
        choose(root, R.id.spinner_citizen_district, "Ranchi");
        choose(root, R.id.spinner_citizen_block, "Kanke");
        choose(root, R.id.spinner_citizen_panchyat, "Pithoria");
        choose(root, R.id.spinner_citizen_village, "Chapri");
        try (AutoCloseable failing = serverAnswers(500)) {
            // Re-choosing the district while the server fails must drop Kanke's block list instead
            // of keeping it.
            choose(root, R.id.spinner_citizen_district, "Khunti");
        }
        // Empty means not even the prompt row remains.
        assertEquals(Arrays.asList(), names((Spinner) root.findViewById(R.id.spinner_citizen_block)));
        fill(reg, "Sita Munda", "3/4/1990", "Birsa Munda", newMobile(), "secret1");
        reg.findViewById(R.id.btn_submit).performClick();
        // Submit stops at block, so the earlier Kanke, Pithoria and Chapri choices are not sent.
        assertEquals("Please Select Block ", snackbar(reg));
        assertTrue(shadowOf(reg).getNextStartedActivity() == null);
    }

    /**
     * Steps of (field, value, message): submits and expects the step's message, then fills that
     * field, and on to the next step.
     */
    static void refusals(AppCompatActivity a, View root, Object... steps) {
        // Steps come in triples, so i moves by 3; a length that is not a multiple of 3 ends in an
        // index error.
        for (int i = 0; i < steps.length; i += 3) {
            root.findViewById(R.id.btn_submit).performClick();
            // The failure text names the screen title and the field's resource name, e.g. "…,
            // before ed_age", to show which step went wrong.
            assertEquals(a.getSupportActionBar().getTitle() + ", before " + a.getResources().getResourceEntryName((Integer) steps[i]),
                    steps[i + 2], snackbar(a));
            View field = root.findViewById((Integer) steps[i]);
            // Text fields are typed into; any other view is taken as a spinner and picked through
            // choose, which also waits for its list.
            if (field instanceof EditText) {
                ((EditText) field).setText((String) steps[i + 1]);
            } else {
                choose(root, (Integer) steps[i], (String) steps[i + 1]);
            }
        }
    }

    private static void fill(UserRegistrationActivity reg, String... v) {
        // The order of ids fixes the order of values: name, date of birth, father name, mobile,
        // password; fewer than five values throws.
        int[] ids = {R.id.ed_username, R.id.ed_age, R.id.ed_user_fathername, R.id.ed_mobile_no, R.id.ed_password};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) reg.findViewById(ids[i])).setText(v[i]);
        }
    }

    /**
     * Waits for the spinner to offer exactly the given names (or, with none given, to offer the one
     * to pick), picks it as the user does, and waits for the lists the choice asks for.
     */
    static void choose(View root, int spinnerId, String pick, String... offered) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        // With names given, list equality checks order and count, and the prompt row counts as a
        // name.
        waitFor(() -> offered.length == 0 ? names(spinner).contains(pick) : Arrays.asList(offered).equals(names(spinner)));
        spinner.setSelection(names(spinner).indexOf(pick));
        // Waits until the spinner's shown row displays the pick, since the selection is applied
        // only after layout.
        waitFor(() -> texts(spinner.getSelectedView()).contains(pick));
        // every request shows a progress dialog until its answer is in
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The names a spinner offers, as the user reads them in its rows. */
    static List<String> names(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each row view is built fresh from the adapter, its texts joined and trimmed, so "
            // Ranchi " reads as "Ranchi".
            out.add(String.join("", texts(spinner.getAdapter().getView(i, null, spinner))).trim());
        }
        return out;
    }

    /** The text of the newest Snackbar shown in the activity. */
    static String snackbar(Activity a) {
        waitFor(() -> true);
        return lastSnackbar(a.getWindow().getDecorView());
    }

    private static String lastSnackbar(View v) {
        // Depth-first walk in which a later match in child order replaces an earlier one, so the
        // last snackbar text in the tree wins; null if there is none.
        String found = v.getId() == R.id.snackbar_text ? ((TextView) v).getText().toString() : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = lastSnackbar(((ViewGroup) v).getChildAt(i));
            found = t != null ? t : found;
        }
        return found;
    }
}
