/*
 * Drives the citizen's complaint screens under Robolectric: the scheme grid opens the PMAY or
 * MGNREGA form, a filled form moves to the photo step, and the complaint tabs list complaints by
 * status. Each test signs up a fresh citizen through home() and then acts only by taps, typed text
 * and spinner choices, waiting on the main looper with waitFor for every server answer. What the
 * screens sent is checked by reading the complaint back from the API with stored. A failing server
 * is produced with serverAnswers, which routes every call to a local proxy giving a fixed status.
 */
package com.zenraria.ranchi;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenraria.ranchi.fragment.ConsumerCompaintsTabFragment;
import com.zenraria.ranchi.fragment.ConsumerComplaintDetailsFragment;
import com.zenraria.ranchi.fragment.ConsumerComplaintFormImage;
import com.zenraria.ranchi.fragment.ConsumerManregaComplaintForm;
import com.zenraria.ranchi.fragment.ConsumerPmayComplaintForm;
import com.zenraria.ranchi.requestbean.ConsumerCompaintsrequestBean;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.requestbean.UserSignUpRequestBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.utils.UserPreference;
import com.zenraria.ranchi.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.zenraria.ranchi.CitizenAccountTest.latestDialog;
import static com.zenraria.ranchi.CitizenRegistrationTest.choose;
import static com.zenraria.ranchi.CitizenRegistrationTest.names;
import static com.zenraria.ranchi.CitizenRegistrationTest.refusals;
import static com.zenraria.ranchi.CitizenRegistrationTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A citizen files complaints through the scheme forms, adds photos and follows them in the tabs. */
public class CitizenComplaintTest extends AppTestBase {

    /** One selection notice per choice, after layout, as on a phone (Robolectric adds another). */
    @Before
    public void realSpinnerSelection() {
        // A JVM-wide property, set before each test so that the activity built inside the test
        // sees it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Cleared after each test, because System properties outlive the test and would change
        // spinner behaviour for other classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void schemeTapOpensItsForm() throws Exception {
        UserMainActivity home = home();
        View pmay = openScheme(home, "PMAY").getView();
        choose(pmay, R.id.spinner_comliant_title, "Beneficiary list", "Select Compliant Title", "Instalment payment", "Beneficiary list");
        // Back returns to the scheme grid, which openScheme needs in order to tap the next scheme.
        home.onBackPressed();
        assertTrue(openScheme(home, "MGNREGA") instanceof ConsumerManregaComplaintForm);
        // The action bar takes the opened scheme's name as its title.
        assertEquals("MGNREGA", home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pmayComplaintGoesToPhotoStep() throws Exception {
        UserMainActivity home = home();
        // The complaint is found in the status "0" list; the server's text fields must show the
        // chosen title, subtitle and village by name, not by id.
        ComplaintBean c = stored("0", filePmay(home, "Second instalment not paid"));
        assertEquals("Second instalment not paid|Ravi Oraon|Instalment payment|Instalment not received|Chapri",
                String.join("|", c.getComplaint_details(), c.getComplaint_user_name(), c.getComplaint_title_text(),
                        c.getComplaint_subtitle_text(), c.getVillage_master_name()));
    }

    @Test
    public void mgnregaComplaintSendsOnlyTheRowsShown() throws Exception {
        UserMainActivity home = home();
        View v = openScheme(home, "MGNREGA").getView();
        fillApplicant(v, "Wage payment", "Wages not paid");
        // Two clicks add two rows to the one the form starts with, giving the three rows that the
        // loop fills.
        v.findViewById(R.id.btn_add_more_individuals).performClick();
        v.findViewById(R.id.btn_add_more_individuals).performClick();
        ViewGroup rows = (ViewGroup) v.findViewById(R.id.containerLayout_individual);
        for (int i = 0; i < 3; i++) {
            set(rows.getChildAt(i), R.id.ed_name, "Worker " + i);
            set(rows.getChildAt(i), R.id.ed_job_card_no, "JC-" + i);
        }
        // Removing the middle row must also drop its job card: of JC-0, JC-1 and JC-2, only JC-0
        // and JC-2 should reach the server, joined by a comma.
        rows.getChildAt(1).findViewById(R.id.btn_remove).performClick();
        assertEquals(2, rows.getChildCount());
        set(v, R.id.ed_compilant_details, "Wages of March not paid");
        v.findViewById(R.id.btn_submit).performClick();

        // The photo step receives the new complaint's id in its arguments under complain_id.
        ComplaintBean c = stored("0", photoStep(home).getArguments().getString("complain_id"));
        assertEquals("JC-0,JC-2 Individual", c.getComplaint_mnregs_job_card() + " " + c.getComplaint_related_to());

        // Skipping photos restarts the home screen and finishes this one.
        photoStep(home).getView().findViewById(R.id.btn_skip).performClick();
        assertEquals(UserMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void sameAsApplicantFillsTheCitizensOwnDetails() throws Exception {
        // A home whose district and village are not the first of their lists.
        UserSignUpRequestBean b = new UserSignUpRequestBean();
        b.setCitizen_name("Asha Toppo");
        b.setCitizen_mobile(newMobile());
        b.setCitizen_password("pw");
        b.setCitizen_father_name("Lakhan Toppo");
        b.setCitizen_gender("2");
        b.setCitizen_dob("2/20/1985");
        b.setCitizen_district_id("2002");
        b.setCitizen_block("3003");
        b.setCitizen_panchyat("4004");
        b.setCitizen_village("5006");
        // Stored as the session, so the forms' same-as-applicant option fills in this citizen's
        // details.
        UserPreference.setPreferenceConsumer(RuntimeEnvironment.getApplication(), json().userSignUp(b).execute().body());
        UserMainActivity home = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        for (String scheme : new String[]{"PMAY", "MGNREGA"}) {
            View v = openScheme(home, scheme).getView();
            Spinner village = spinner(v, R.id.spinner_citizen_village);
            // Waits for the district list, so same-as-yes is pressed only after the form's first
            // lists have answered.
            waitFor(() -> names(spinner(v, R.id.spinner_citizen_district)).contains("Ranchi"));
            v.findViewById(R.id.btn_same_as_yes).performClick();
            // the applicant's chain ends with a village list that has no placeholder
            waitFor(() -> village.getCount() > 0 && !names(village).contains("Select Village"));
            // The scheme name is the assertion message, so a failure shows which form it came
            // from; all four spinners must show the applicant's own district, block, panchayat and
            // village.
            assertEquals(scheme, "Asha Toppo|2/20/1985|Lakhan Toppo|" + b.getCitizen_mobile() + "|Khunti|Torpa|Diyankel|Marcha",
                    String.join("|", text(v, R.id.ed_username), text(v, R.id.ed_age), text(v, R.id.ed_user_fathername),
                            text(v, R.id.ed_mobile_no), selected(v, R.id.spinner_citizen_district),
                            selected(v, R.id.spinner_citizen_block), selected(v, R.id.spinner_citizen_panchyat), selected(v, R.id.spinner_citizen_village)));
            // Back to the grid before the next scheme's form opens.
            home.onBackPressed();
        }
    }

    @Test
    public void photoIsShownZoomedAndUploaded() throws Exception {
        UserMainActivity home = home();
        String id = filePmay(home, "House not finished");
        View photos = photoStep(home).getView();
        // Camera and storage permissions are granted before the tap, and the test then expects a
        // camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewById(R.id.btn_click_image).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the camera's output itself: a 40 by 30 PNG saved at the EXTRA_OUTPUT
        // path, which the fragment then reads as the photo.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with no data intent, as a camera app that wrote to EXTRA_OUTPUT does.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);

        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.recycler_view);
        // The grid must show exactly one thumbnail for the one photo taken.
        waitFor(() -> grid.getChildCount() == 1);
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.image_view);
        assertTrue(thumb.getDrawable() != null);
        thumb.performClick();
        Intent zoom = shadowOf(home).getNextStartedActivity();
        // The zoom screen gets the photo's file path, not a Uri, in its image_uri extra.
        assertEquals(ZoomImageActivity.class.getName() + " " + path, zoom.getComponent().getClassName() + " " + zoom.getStringExtra("image_uri"));
        // a path that does not decode (as on a phone) closes the zoom screen
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // With invalid image data disallowed, the missing .gone path does not decode, and the zoom
        // activity is expected to finish at once.
        assertTrue(Robolectric.buildActivity(ZoomImageActivity.class, new Intent(zoom).putExtra("image_uri", path + ".gone")).setup().get().isFinishing());

        photos.findViewById(R.id.btn_click_image_submit).performClick();
        // The upload answer's message names the image count and the complaint id that the photo
        // step was given.
        assertEquals("1 image(s) uploaded for complaint " + id, shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes home and starts a fresh UserMainActivity, the same exit
        // as skipping.
        waitFor(() -> home.isFinishing());
        assertEquals(UserMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void complaintMovesFromOpenToPendingTabAndShowsItsDetails() throws Exception {
        UserMainActivity home = home();
        // Filed through the API rather than the form, so this test depends only on the tabs; the
        // status "0" tab must list it.
        String id = fileComplaint(citizenId(), "Roof sheets not supplied");
        assertEquals("[Grievance no : " + id + "]", grievances(openTabs(home), "0").toString());

        UpdateStatusRequestBean change = new UpdateStatusRequestBean();
        // Officer 1, to whom the complaint is assigned, moves it to status "2"; an answer code of
        // "0" means the change was accepted.
        change.setUserid("1");
        change.setGrievance_id(id);
        change.setNewstatus("2");
        change.setSubstatus("A");
        change.setRemark("Sent to the block");
        assertEquals("0", json().updateComplaintStatus(change).execute().body().getError());
        // Back and reopen, so the tabs fetch their lists again and show the new status.
        home.onBackPressed();
        ConsumerCompaintsTabFragment tabs = openTabs(home);
        assertEquals("[]", grievances(tabs, "0").toString());
        assertEquals("[Grievance no : " + id + "]", grievances(tabs, "2").toString());

        // The second tab is selected before a row on the status "2" page is tapped.
        tabs.tabLayout.getTabAt(1).select();
        tap((RecyclerView) page(tabs, "2").findViewById(R.id.list_view), 0);
        waitFor(() -> top(home) instanceof ConsumerComplaintDetailsFragment);
        View details = top(home).getView();
        // Status "2" shows as PENDING on the details screen.
        assertEquals(": Roof sheets not supplied|: PENDING|: Chapri", String.join("|", text(details, R.id.tv_complaint_details),
                text(details, R.id.tv_complaint_current_status), text(details, R.id.tv_village_master_name)));
        // The server gives the recorded time in seconds, and the screen formats seconds times 1000
        // with Utils.createDate, so a stored 2 would show as createDate(2000).
        long recorded = Long.parseLong(stored("2", id).getComplaint_recorded_time());
        assertEquals(": " + Utils.createDate(recorded * 1000), text(details, R.id.tv_complaint_recorded_time));
    }

    @Test
    public void formChecksRefuseTheFirstMissingField() throws Exception {
        UserMainActivity home = home();
        // MGNREGA runs first and PMAY second; between the common fields and the details, only the
        // scheme-specific checks differ.
        for (String scheme : new String[]{"MGNREGA", "PMAY"}) {
            boolean pmay = scheme.equals("PMAY");
            Fragment form = openScheme(home, scheme);
            View v = form.getView();
            String title = pmay ? "Instalment payment" : "Wage payment";
            // Both the title list and the district list must be loaded, or choosing from them
            // inside refusals would find nothing.
            waitFor(() -> names(spinner(v, R.id.spinner_comliant_title)).contains(title)
                    && names(spinner(v, R.id.spinner_citizen_district)).contains("Ranchi"));
            // Each triple is a field, a value to put in it and the snackbar text expected while
            // that field is the first one left empty, in the form's checking order; the texts are
            // matched exactly, trailing spaces included.
            refusals(home, v, R.id.ed_username, "Asha", home.getString(R.string.msg_enter_username),
                    R.id.ed_age, "2/20/1985", home.getString(R.string.msg_enter_age),
                    R.id.ed_user_fathername, "Lakhan", home.getString(R.string.msg_enter_father_name),
                    R.id.ed_mobile_no, "9123456789", home.getString(R.string.msg_enter_mobile),
                    R.id.spinner_citizen_district, "Ranchi", "Please Select District",
                    R.id.spinner_citizen_block, "Kanke", "Please Select Block ",
                    R.id.spinner_citizen_panchyat, "Pithoria", "Please Select Panchyat ",
                    R.id.spinner_citizen_village, "Chapri", "Please Select Village ",
                    R.id.spinner_comliant_title, title, "Please Select Compliant Title ",
                    R.id.spinner_comliant_subtitle, pmay ? "Instalment not received" : "Wages not paid", "Please Select Compliant Sub Title ");
            if (pmay) {
                refusals(home, v, R.id.ed_pmay_id, "PM-7", "Please Enter Pmay ID",
                        R.id.ed_beneficiary_name, "Asha", "Please Enter Pmay Beneficiary Name");
            } else {
                // MGNREGA checks the name in its first individual row.
                refusals(home, v, R.id.ed_name, "Worker", "Please Enter Complain list details");
            }
            refusals(home, v, R.id.ed_compilant_details, "No house", home.getString(R.string.msg_enter_compliant_details));
            // No submission got through: the form is still the top fragment.
            assertTrue(top(home) == form);
            home.onBackPressed();
        }
    }

    @Test
    public void formsOutlastAFailingServer() throws Exception {
        UserMainActivity home = home();
        // Waits for the scheme grid before any failing proxy is installed, so that only calls made
        // by the forms fail.
        waitFor(() -> texts(top(home).getView()).contains("PMAY"));
        for (String scheme : new String[]{"MGNREGA", "PMAY"}) {
            View v = null;
            // the form opens while its calls fail (an answer that does not parse), then while they answer 500
            for (int status : new int[]{200, 500}) {
                // From the second pass on, goes back to the grid before the form is opened again
                // under the next status.
                if (v != null) {
                    home.onBackPressed();
                }
                // Every call made while the form opens goes to the failing proxy; answered keeps
                // the proxy in place until those calls have ended.
                try (AutoCloseable failing = serverAnswers(status)) {
                    v = openScheme(home, scheme).getView();
                    answered();
                }
                for (int id : new int[]{R.id.ed_username, R.id.ed_age, R.id.ed_user_fathername, R.id.ed_mobile_no}) {
                    set(v, id, "Asha");
                }
                // With only the four text fields filled and no district list loaded, submit must
                // stop at the district check rather than crash.
                v.findViewById(R.id.btn_submit).performClick();
                assertEquals(scheme + " " + status, "Please Select District", snackbar(home));
            }
            // the applicant's own place loads; the title list never came
            View form = v;
            // With the real server back, same-as-yes loads the applicant's own chain of places
            // down to the village.
            form.findViewById(R.id.btn_same_as_yes).performClick();
            waitFor(() -> texts(spinner(form, R.id.spinner_citizen_village).getSelectedView()).contains("Chapri"));
            answered();
            form.findViewById(R.id.btn_submit).performClick();
            // The place checks now pass, and the title list, which never loaded, gives the first
            // refusal.
            assertEquals(scheme, "Please Select Compliant Title ", snackbar(home));
            // another district's blocks answer 500 while the applicant's place is kept
            try (AutoCloseable failing = serverAnswers(500)) {
                // Choosing another district while block requests answer 500 must leave the earlier
                // place in place, so submit still stops at the title check.
                choose(form, R.id.spinner_citizen_district, "Khunti");
            }
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals(scheme, "Please Select Compliant Title ", snackbar(home));
            home.onBackPressed();
        }
    }

    // ---- helpers ----

    /** Every request shows a progress dialog until its answer is in. */
    private static void answered() {
        // Checks every dialog shown so far, because requests may overlap and the latest dialog
        // alone would not tell whether all of them have closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private static UserMainActivity home() throws Exception {
        // The sign-up also stores the citizen session, so the home screen is built with a
        // signed-in citizen.
        signUpCitizen("pw");
        return Robolectric.buildActivity(UserMainActivity.class).setup().get();
    }

    private static String citizenId() {
        // Reads the id from the stored session, so it is the citizen that home() signed up.
        return UserPreference.getConsumerPreference(RuntimeEnvironment.getApplication()).getId();
    }

    private static Fragment top(UserMainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the scheme in the grid and answers its form, once it is there. */
    private static Fragment openScheme(UserMainActivity home, String name) {
        RecyclerView grid = (RecyclerView) top(home).getView().findViewById(R.id.list_view);
        // The loaded grid has two scheme rows; the scheme's row is picked by its text, so the
        // order of the rows does not matter.
        waitFor(() -> grid.getChildCount() == 2);
        tap(grid, texts(grid.getChildAt(0)).contains(name) ? 0 : 1);
        Class<?> form = name.equals("PMAY") ? ConsumerPmayComplaintForm.class : ConsumerManregaComplaintForm.class;
        // Fragment transactions settle on the looper, so the form's class is awaited before the
        // fragment is returned.
        waitFor(() -> form.isInstance(top(home)));
        return top(home);
    }

    /** A tap on the list's row, as the finger gives it. */
    private static void tap(RecyclerView list, int position) {
        // The row must be bound and laid out before it has a place on screen to touch.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Touches the row's centre, with DOWN and UP 50 ms apart at the same point, so the touch
        // reads as a single tap and not as a long press or a scroll.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Fragment photoStep(UserMainActivity home) {
        // Waits for the photo fragment that the form moves to after a successful submit.
        waitFor(() -> top(home) instanceof ConsumerComplaintFormImage);
        return top(home);
    }

    /** Fills the PMAY form as the user does and answers the complaint id the photo step got. */
    private static String filePmay(UserMainActivity home, String details) {
        View v = openScheme(home, "PMAY").getView();
        fillApplicant(v, "Instalment payment", "Instalment not received");
        set(v, R.id.ed_pmay_id, "PM-42");
        set(v, R.id.ed_beneficiary_name, "Ravi Oraon");
        set(v, R.id.ed_compilant_details, details);
        v.findViewById(R.id.btn_submit).performClick();
        // Reads the complaint id that the form passed on to the photo step.
        return photoStep(home).getArguments().getString("complain_id");
    }

    private static void fillApplicant(View v, String title, String subtitle) {
        set(v, R.id.ed_username, "Ravi Oraon");
        set(v, R.id.ed_age, "1/15/1980");
        set(v, R.id.ed_user_fathername, "Mohan Oraon");
        set(v, R.id.ed_mobile_no, "9999999999");
        // Places are chosen top-down, district first, because each lower list follows the choice
        // above it.
        choose(v, R.id.spinner_citizen_district, "Ranchi");
        choose(v, R.id.spinner_citizen_block, "Kanke");
        choose(v, R.id.spinner_citizen_panchyat, "Pithoria");
        choose(v, R.id.spinner_citizen_village, "Chapri");
        choose(v, R.id.spinner_comliant_title, title);
        choose(v, R.id.spinner_comliant_subtitle, subtitle);
    }

    private static ConsumerCompaintsTabFragment openTabs(UserMainActivity home) {
        // Opened from the options menu, as a user would open it.
        shadowOf(home).clickMenuItem(R.id.menu_my_complaints);
        waitFor(() -> top(home) instanceof ConsumerCompaintsTabFragment);
        return (ConsumerCompaintsTabFragment) top(home);
    }

    private static View page(Fragment tabs, String gtype) {
        // All four status pages must exist before one can be picked by its gtype argument; the tab
        // order is not assumed.
        waitFor(() -> tabs.getChildFragmentManager().getFragments().size() == 4);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (gtype.equals(page.getArguments().getString("gtype"))) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab for " + gtype);
    }

    /** The grievance numbers a tab shows, once its answer has come. */
    private static List<String> grievances(Fragment tabs, String gtype) {
        RecyclerView list = (RecyclerView) page(tabs, gtype).findViewById(R.id.list_view);
        // A page is done once it has rows or shows tv_msg, its empty-list text, so an empty tab
        // yields [].
        waitFor(() -> list.getChildCount() > 0 || page(tabs, gtype).findViewById(R.id.tv_msg).isShown());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tv_complaint_n));
        }
        return out;
    }

    /** The signed-in citizen's complaint as the server answers it in the list of that status. */
    private static ComplaintBean stored(String status, String id) throws Exception {
        // Reads the citizen's list for that status straight from the API, so the check sees what
        // the server stored rather than what a screen shows.
        for (ComplaintBean c : json().getConsumerComplaint(new ConsumerCompaintsrequestBean(citizenId(), status, -1))
                .execute().body().getComplaintData()) {
            if (c.getComplaint_id().equals(id)) {
                return c;
            }
        }
        throw new AssertionError("complaint " + id + " not stored with status " + status);
    }

    private static void set(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Spinner spinner(View root, int id) {
        return (Spinner) root.findViewById(id);
    }

    /** The name the spinner shows as chosen. */
    private static String selected(View root, int id) {
        // The selected position indexes the list that names gives for the spinner.
        return names(spinner(root, id)).get(spinner(root, id).getSelectedItemPosition());
    }
}
