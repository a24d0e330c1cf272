/*
 * Citizen host built on HostActivity, with the scheme grid as the bottom screen and two menu items
 * that each add a screen over it, with the screen's title passed in its arguments.
 */
package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.zenraria.ranchi.fragment.ConsumerChangePasswordFragment;
import com.zenraria.ranchi.fragment.ConsumerCompaintsTabFragment;
import com.zenraria.ranchi.fragment.SchemeGridFragment;

/**
 * Citizen host. The scheme grid is the first screen; the menu opens the citizen's complaints and
 * the password change.
 */
public class UserMainActivity extends HostActivity {

    @Override
    protected Fragment firstScreen() {
        return new SchemeGridFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_my_complaints) {
            ConsumerCompaintsTabFragment fragment = new ConsumerCompaintsTabFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.bottom_bar_compalints));
            // The complaints screen gets the covered header as "oldtitle" so it can restore it
            // when closed.
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.bottom_bar_compalints));
            return true;
        } else if (id == R.id.menu_change_password) {
            ConsumerChangePasswordFragment fragment = new ConsumerChangePasswordFragment();
            // Only "title" is passed here; when this screen is popped and the back stack becomes
            // empty, HostActivity's back-stack listener puts the app name back.
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.label_change_password));
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.label_change_password));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
