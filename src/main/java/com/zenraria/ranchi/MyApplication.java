/*
 * Runs once per process before any activity: it registers the app's database class and the three
 * ReActiveAndroid table models, then initialises the default Firebase app.
 */
package com.zenraria.ranchi;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.reactiveandroid.ReActiveAndroid;
import com.zenraria.ranchi.DBModel.ComplaintDBBean;
import com.zenraria.ranchi.DBModel.DashboardDBBean;
import com.zenraria.ranchi.DBModel.UpdateStatusRequestDBBean;
import com.zenraria.ranchi.utils.AppDatabase;

/**
 * Sets up, once per process, the local database and Firebase.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ReActiveAndroid.init(this, AppDatabase.class, ComplaintDBBean.class, DashboardDBBean.class, UpdateStatusRequestDBBean.class);
        FirebaseApp.initializeApp(this);
    }
}
