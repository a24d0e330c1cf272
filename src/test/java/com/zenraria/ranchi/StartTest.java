/*
 * Resolves the launcher activity from the manifest, checks that it is LoginNewActivity, then
 * starts it and checks that its static loginActivity field points at the new instance.
 */
package com.zenraria.ranchi;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the manifest's launcher activity opens the login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensLoginScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers MAIN with LAUNCHER inside the app's own package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(LoginNewActivity.class.getName(), info.activityInfo.name);

        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Prints the server property and the screen's texts to the test log only; nothing is
        // asserted on them.
        System.out.println("Server: " + System.getProperty("ranchi.base_url1"));
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "): "
                + texts(activity.getWindow().getDecorView()));
        assertTrue(LoginNewActivity.loginActivity == activity);
    }
}
