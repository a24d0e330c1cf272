package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * What the officer and citizen hosts share: a toolbar whose title the screens set, and a container
 * where every screen is added on top of the first one and kept on the back stack, so back returns
 * to the screen beneath.
 */
public abstract class HostActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * The screen under all others.
     */
    protected abstract Fragment firstScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Back at the first screen the home title comes back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    reIntailzeToolbar();
                }
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, firstScreen()).commit();
        }
    }

    /**
     * Adds the fragment over the current screen. The screens beneath keep their state, and each
     * one consumes the taps on its own background.
     */
    public void AddFragment(Fragment fragment, String name) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, name)
                .addToBackStack(name)
                .commit();
    }

    public void setHeader(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void closeFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public void reIntailzeToolbar() {
        setHeader(getString(R.string.app_name));
    }

    String getHeader() {
        CharSequence title = getSupportActionBar().getTitle();
        return title == null ? null : title.toString();
    }
}
