/*
 * Officer host built on HostActivity: it supplies the dashboard as the bottom screen and maps
 * three menu items to screens added over it through AddFragment. Each opened screen gets its own
 * title plus, as "oldtitle", the header shown at the moment it opens, so it can put that header
 * back when it goes away.
 */
package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.zenraria.ranchi.fragment.DashboardFragmentNew;
import com.zenraria.ranchi.fragment.NotificationListFragment;
import com.zenraria.ranchi.fragment.OfficerListFragment;
import com.zenraria.ranchi.fragment.ReportFragment;

/**
 * Officer host. The dashboard is the first screen; the menu opens the reports, the officers and
 * the notifications, which a tapped push notification opens too.
 */
public class MainActivity extends HostActivity {

    @Override
    protected Fragment firstScreen() {
        return new DashboardFragmentNew();
    }

    /**
     * Started from a tapped push notification (MyFirebaseMessagingService puts "isNotification"),
     * it opens the notifications over the dashboard, once, as the first screen is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreate the restored back stack already holds the notifications screen, so only a
        // fresh start opens it.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isNotification", false)) {
            openNotifications();
        }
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
            // Read before AddFragment, so "oldtitle" is the header of the screen being covered,
            // e.g. the app name over the dashboard.
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            // The label serves as both the fragment tag and the back-stack entry name.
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
            openNotifications();
            return true;
        }
        // Items not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void openNotifications() {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.bottom_bar_notification));
        args.putString("oldtitle", getHeader());
        fragment.setArguments(args);
        AddFragment(fragment, getString(R.string.bottom_bar_notification));
    }
}
