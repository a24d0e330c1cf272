/*
 * Drives the citizen login screen and the change-password form under Robolectric against the local
 * grievance server, then checks the outcome through the same API the app calls. Each test first
 * signs up its own citizen, whose fresh mobile number keeps its data apart from other tests.
 * Because Retrofit delivers answers on the main looper, every step that waits on the server goes
 * through waitFor. The helpers open the form from the home menu, fill its three fields, find the
 * newest message dialog and read the server's answer code for a login with a given password.
 */
package com.zenraria.ranchi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zenraria.ranchi.fragment.ConsumerChangePasswordFragment;
import com.zenraria.ranchi.requestbean.ConsumerLoginRequestBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;
import com.zenraria.ranchi.utils.UserPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A citizen logs in and changes the password. */
public class CitizenAccountTest extends AppTestBase {

    @Test
    public void citizenLogsInToCitizenHome() throws Exception {
        UserSignUpResponseBean citizen = signUpCitizen("pw-login");
        // Overwrites the session stored by signUpCitizen with an empty one, so the final id check
        // proves that the login screen itself stored the citizen.
        UserPreference.setPreferenceConsumer(RuntimeEnvironment.getApplication(), new UserSignUpResponseBean());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Selects the citizen option before the credentials are typed and submitted.
        login.findViewById(R.id.btn_radio_citizen).performClick();
        ((EditText) login.findViewById(R.id.ed_mobile_no)).setText(citizen.getMobile());
        ((EditText) login.findViewById(R.id.ed_password)).setText("pw-login");
        login.findViewById(R.id.btn_submit).performClick();

        // The login answer arrives on the main looper, so the activity only finishes once waitFor
        // has run it.
        waitFor(() -> login.isFinishing());
        assertEquals(UserMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(citizen.getId(), UserPreference.getConsumerPreference(login).getId());
    }

    @Test
    public void passwordChangeIsRefusedThenDone() throws Exception {
        UserSignUpResponseBean citizen = signUpCitizen("old-pw");
        UserMainActivity home = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        Fragment form = openChangePassword(home);
        // The new and confirm texts differ only in case, so the form refuses them with the
        // mismatch message.
        submit(form, "old-pw", "new-pw", "NEW-PW");
        assertEquals(home.getString(R.string.ol_new_password__not_match_message), CitizenRegistrationTest.snackbar(home));

        submit(form, "wrong-pw", "new-pw", "new-pw");
        AlertDialog refused = latestDialog();
        assertEquals("Old password is incorrect", shadowOf(refused).getMessage().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong old password leaves the stored one unchanged: old-pw still logs in with code
        // "0".
        assertEquals("0", login(citizen.getMobile(), "old-pw"));

        submit(form, "old-pw", "new-pw", "new-pw");
        AlertDialog done = latestDialog();
        // Guards against latestDialog returning the earlier refusal, which stays the latest dialog
        // until a new one appears.
        assertTrue(done != refused);
        assertEquals("Password changed successfully", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog leaves the change-password fragment; waitFor covers the
        // delay before the container shows another fragment.
        waitFor(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConsumerChangePasswordFragment));
        assertEquals("0", login(citizen.getMobile(), "new-pw"));
        // After the change, the old password is refused with code "1".
        assertEquals("1", login(citizen.getMobile(), "old-pw"));
    }

    private static Fragment openChangePassword(UserMainActivity home) {
        shadowOf(home).clickMenuItem(R.id.menu_change_password);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConsumerChangePasswordFragment);
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void submit(Fragment form, String old, String pw, String confirm) {
        ((EditText) form.getView().findViewById(R.id.ed_old_password)).setText(old);
        ((EditText) form.getView().findViewById(R.id.ed_new_password)).setText(pw);
        ((EditText) form.getView().findViewById(R.id.ed_cinfirm_password)).setText(confirm);
        form.getView().findViewById(R.id.btn_submit).performClick();
    }

    /** The newest message dialog (not a progress dialog). */
    static AlertDialog latestDialog() {
        // ProgressDialog extends AlertDialog, so without this check a request still in flight
        // would be taken for the answer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The server's answer code to a citizen login with these credentials. */
    private static String login(String mobile, String password) throws Exception {
        ConsumerLoginRequestBean b = new ConsumerLoginRequestBean();
        b.setMobile(mobile);
        b.setPassword(password);
        return json().userConsumerLogin(b).execute().body().getError();
    }
}
