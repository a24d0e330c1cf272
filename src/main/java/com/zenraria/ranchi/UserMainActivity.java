package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zenraria.ranchi.fragment.ConsumerChangePasswordFragment;
import com.zenraria.ranchi.fragment.ConsumerCompaintsTabFragment;
import com.zenraria.ranchi.fragment.SchemeGridFragment;

/**
 * Citizen host. The scheme grid is the first screen; every other screen is added on top of it in
 * the container and kept on the back stack.
 */
public class UserMainActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Back at the scheme grid the home title comes back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setHeader(getString(R.string.app_name));
                }
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SchemeGridFragment()).commit();
        }
    }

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
            args.putString("oldtitle", getHeader());
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.bottom_bar_compalints));
            return true;
        } else if (id == R.id.menu_change_password) {
            ConsumerChangePasswordFragment fragment = new ConsumerChangePasswordFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.label_change_password));
            fragment.setArguments(args);
            AddFragment(fragment, getString(R.string.label_change_password));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    String getHeader() {
        CharSequence title = getSupportActionBar().getTitle();
        return title == null ? null : title.toString();
    }
}
