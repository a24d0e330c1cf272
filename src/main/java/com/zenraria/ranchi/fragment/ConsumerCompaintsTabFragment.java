/*
 * Hosts a tabbed complaint list. The tab labels come from a string array, and a ViewPager gives
 * each tab its own ConsumerComplaintListFragment, which learns its tab from its arguments. That
 * array sets the page count, the page titles and each page's tab_type argument, so adding a label
 * adds a page. The header is set from the title argument on resume and restored from oldtitle on
 * destroy, so whoever opens this fragment must supply both keys.
 */
package com.zenraria.ranchi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.UserMainActivity;

public class ConsumerCompaintsTabFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Filled in onCreateView and read by every MyAdapter method, so the adapter works only once
     * the view has been created.
     */
    String tabs[];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consumer_compaints_tab_layout, null);
        tabs = getResources().getStringArray(R.array.tabs_name_consumer_compaints);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps every tab's fragment alive, so no page is
        // destroyed and rebuilt when the user swipes away from it and back.
        viewPager.setOffscreenPageLimit(tabs.length);

        // Posting defers linking the tabs to the pager until after onCreateView has returned and
        // the view is attached, rather than while the layout is still being built.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        return view;
    }

    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("tab_type", tabs[position]);
                bundle.putString("gtype", "0");
                ConsumerComplaintListFragment fragment = new ConsumerComplaintListFragment();
                fragment.setArguments(bundle);

                return fragment;
            } else if (position == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("tab_type", tabs[position]);
                bundle.putString("gtype", "2");
                bundle.putString("title", getString(R.string.bottom_bar_compalints));
                ConsumerComplaintListFragment fragment = new ConsumerComplaintListFragment();
                fragment.setArguments(bundle);
                return fragment;

            } else if (position == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("tab_type", tabs[position]);
                bundle.putString("gtype", "3");
                bundle.putString("title", getString(R.string.bottom_bar_compalints));
                ConsumerComplaintListFragment fragment = new ConsumerComplaintListFragment();
                fragment.setArguments(bundle);
                return fragment;

            } else {

                Bundle bundle = new Bundle();
                bundle.putString("tab_type", tabs[position]);
                bundle.putString("gtype", "4");
                bundle.putString("title", getString(R.string.bottom_bar_compalints));
                ConsumerComplaintListFragment fragment = new ConsumerComplaintListFragment();
                fragment.setArguments(bundle);
                return fragment;

            }

        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

    /**
     * Reads the title from this fragment's own arguments, so the caller must have set arguments
     * before the fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("title"));
    }

    /**
     * Puts back the header the opener recorded under oldtitle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((UserMainActivity) getActivity()).setHeader(getArguments().getString("oldtitle"));

    }
}
