package com.zenraria.ranchi;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenraria.ranchi.requestbean.ConsumerRegisterComplainRequestBean;
import com.zenraria.ranchi.requestbean.LoginRequestBean;
import com.zenraria.ranchi.requestbean.UserSignUpRequestBean;
import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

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
        // Retrofit delivers answers on the main thread only on Android's VM, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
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

    /** A new mobile number, so that every test's citizen is its own. */
    protected static String newMobile() {
        return "8" + String.format("%09d", Math.abs(System.nanoTime()) % 1000000000L);
    }

    /**
     * Signs up a citizen in district Ranchi (2001), block Kanke (3001), panchayat Pithoria (4001),
     * village Chapri (5002) through the app's API, keeps the session as the app does, and answers it.
     */
    protected static UserSignUpResponseBean signUpCitizen(String password) throws Exception {
        UserSignUpRequestBean b = new UserSignUpRequestBean();
        b.setCitizen_name("Ravi Oraon");
        b.setCitizen_mobile(newMobile());
        b.setCitizen_password(password);
        b.setCitizen_father_name("Mohan Oraon");
        b.setCitizen_gender("1");
        b.setCitizen_dob("1/15/1980");
        b.setCitizen_district_id("2001");
        b.setCitizen_block("3001");
        b.setCitizen_panchyat("4001");
        b.setCitizen_village("5002");
        b.setAndroid_id("");
        UserSignUpResponseBean citizen = json().userSignUp(b).execute().body();
        UserPreference.setPreferenceConsumer(RuntimeEnvironment.getApplication(), citizen);
        return citizen;
    }

    /** Files a PMAY complaint for the citizen in Ranchi district (assigned to officer 1) and answers its id. */
    protected static String fileComplaint(String citizenId, String details) throws Exception {
        ConsumerRegisterComplainRequestBean b = new ConsumerRegisterComplainRequestBean();
        b.setCitizen_id(citizenId);
        b.setComplaint_scheme_id("2");
        b.setComplaint_user_name("Ravi Oraon");
        b.setComplaint_father_name("Mohan Oraon");
        b.setComplaint_gender("1");
        b.setComplaint_dob("1/15/1980");
        b.setComplaint_mobile("9999999999");
        b.setComplaint_district_id("2001");
        b.setComplaint_block("3001");
        b.setComplaint_panchyat("4001");
        b.setComplaint_village("5002");
        b.setComplaint_title("4");
        b.setComplaint_subtitle_id("6");
        b.setPmay_id("PM-1");
        b.setPmay_name("Ravi Oraon");
        b.setComplaint_details(details);
        return json().consumerRegisterComplaint(b).execute().body().getComplain_id();
    }

    /** Logs officer 1..3 of the seed in through the app's API and keeps the session as the app does. */
    protected static UserBean officerSession(int n) throws Exception {
        LoginRequestBean b = new LoginRequestBean();
        b.setMobile("900000000" + n);
        b.setPassword("officer" + n);
        UserBean officer = json().officerLogin(b).execute().body();
        UserPreference.setPreference(RuntimeEnvironment.getApplication(), officer);
        return officer;
    }

    /**
     * Until closed, every call the app makes is answered with this HTTP status and an empty body, as a
     * failing server does: all connections go through a local proxy that answers them itself.
     */
    protected static AutoCloseable serverAnswers(int status) throws IOException {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        proxy.start();
        ProxySelector direct = ProxySelector.getDefault();
        Proxy through = new Proxy(Proxy.Type.HTTP, proxy.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) { return Collections.singletonList(through); }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        return () -> {
            ProxySelector.setDefault(direct);
            proxy.stop(0);
        };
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
