package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zenraria.ranchi.fragment.DashboardFragmentNew;
import com.zenraria.ranchi.fragment.NotificationListFragment;
import com.zenraria.ranchi.fragment.OfficerListFragment;
import com.zenraria.ranchi.fragment.ReportFragment;

/**
 * Officer host. The dashboard is the first screen; every other screen is added on top of it in
 * the container and kept on the back stack, so back returns to the screen beneath.
 */
public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;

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
            getSupportFragmentManager().beginTransaction().add(R.id.container, new DashboardFragmentNew()).commit();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_report) {
            ReportFragment fragment = new ReportFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.label_report));
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.label_report));
            return true;
        } else if (id == R.id.menu_officers) {
            OfficerListFragment fragment = new OfficerListFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.label_officers));
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.label_officers));
            return true;
        } else if (id == R.id.menu_notification) {
            NotificationListFragment fragment = new NotificationListFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.bottom_bar_notification));
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.bottom_bar_notification));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    String getHeader() {
        CharSequence title = getSupportActionBar().getTitle();
        return title == null ? null : title.toString();
    }
}
