/*
 * Exercises app entry points that come from the system rather than from a screen. A push message
 * is fed to the messaging service, and the intent of the posted notification then starts
 * MainActivity. A boot broadcast goes to ServiceStarter, and the alarm it schedules is inspected.
 * The test activity and the zoom activity are started directly and their views checked.
 */
package com.zenraria.ranchi;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zenraria.ranchi.fragment.DashboardFragmentNew;
import com.zenraria.ranchi.fragment.NotificationListFragment;
import com.zenraria.ranchi.widget.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's parts that no screen of the hosts opens: push messages, the boot alarm, the test and zoom screens. */
public class SystemTest extends AppTestBase {

    /**
     * The Robolectric application, used for system services, the cache directory and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageShowsNotificationThatOpensTheNotifications() throws Exception {
        // A filed complaint and an officer session give the notification list a row to show once
        // it opens.
        String id = fileComplaint(signUpCitizen("pass1").getId(), "Roof not built");
        officerSession(1);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The JSON payload goes in under the "data" key; its message field is what the
        // notification text must show.
        String data = "{\"message\":\"Complaint 12 closed\",\"gid\":\"12\"}";
        Bundle bundle = new Bundle();
        bundle.putString("data", data);

        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for one message.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Complaint 12 closed", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The intent marks itself as coming from a notification and carries the raw payload
        // unchanged; with it, MainActivity opens on the notification list.
        assertTrue(open.getBooleanExtra("isNotification", false));
        assertEquals(data, open.getStringExtra("data"));

        // Tapped, it opens the officer's notifications over the dashboard; back shows the dashboard.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        waitFor(() -> top(main) instanceof NotificationListFragment
                && ((RecyclerView) top(main).getView().findViewById(R.id.list_view)).getChildCount() > 0);
        View row = ((RecyclerView) top(main).getView().findViewById(R.id.list_view)).getChildAt(0);
        // The row shows the complaint filed above, not the gid from the payload.
        assertEquals("Complaint No : " + id, ((TextView) row.findViewById(R.id.tv_complaint_n)).getText().toString());
        main.onBackPressed();
        waitFor(() -> top(main) instanceof DashboardFragmentNew);
        // After back, the dashboard is on top and the back stack is empty.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    private static Fragment top(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void serviceStarterSetsRepeatingAlarm() {
        // A boot-completed broadcast handed straight to the receiver's onReceive.
        new ServiceStarter().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        // Wall-clock RTC time, repeating every 5000 ms.
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(5000, alarm.getIntervalMs());
        // The first trigger is now or earlier, so the alarm fires at once.
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(SecondBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The receiver also shows a toast reading "test".
        assertEquals("test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenAddsTypedTextsAndClearsInputs() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText[] inputs = {activity.findViewById(R.id.editText), activity.findViewById(R.id.editText1),
                activity.findViewById(R.id.editText2)};
        inputs[0].setText("one");
        inputs[1].setText("two");
        inputs[2].setText("three");

        // One click adds an EditText to the layout for each input, in input order and holding that
        // input's text, and empties the inputs.
        activity.findViewById(R.id.button).performClick();

        LinearLayout list = activity.findViewById(R.id.linearLayout);
        assertEquals(3, list.getChildCount());
        String[] expected = {"one", "two", "three"};
        for (int i = 0; i < 3; i++) {
            assertTrue(list.getChildAt(i) instanceof EditText);
            assertEquals(expected[i], ((EditText) list.getChildAt(i)).getText().toString());
            assertEquals("", inputs[i].getText().toString());
        }
    }

    @Test
    public void zoomScreenShowsPictureFile() throws Exception {
        File file = new File(app.getCacheDir(), "photo.png");
        // A 40×60 all-red PNG is written to the cache directory, and its absolute path is passed
        // as image_uri.
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class,
                new Intent(app, ZoomImageActivity.class).putExtra("image_uri", file.getAbsolutePath())).setup().get();

        TouchImageView view = activity.findViewById(R.id.zoom_image);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The shown bitmap is 720×1024 although the file is 40×60, so the picture is scaled to
        // that size; its centre pixel at (360, 512) must stay red.
        assertEquals(720, shown.getWidth());
        assertEquals(1024, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(360, 512));
    }
}
