package com.zenraria.ranchi;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import grievance.GrievanceServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the grievance server stand-in, started once per JVM on
 * 127.0.0.1; ApiClient reads its address from the ranchi.base_url* settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        synchronized (System.class) {
            if (System.getProperty("ranchi.base_url1") == null) {
                try {
                    String url = GrievanceServer.start(0).baseUrl();
                    System.setProperty("ranchi.base_url", url);
                    System.setProperty("ranchi.base_url1", url);
                    System.setProperty("ranchi.base_url3", url);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @After
    public void clearFirebase() {
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.clearInstancesForTest();
    }

    protected static ApiInterface json() {
        return ApiClient.getClient1().create(ApiInterface.class);
    }

    protected static ApiInterface tasks() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The texts of all TextViews under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
