/*
 * Builds the profile weight screen. It inflates the pager layout, sets up the toolbar, rebuilds
 * the activity's top tab bar with daily and weekly tabs, and links that bar both ways to a
 * ViewPager backed by ProfileTabsAdapter. Because the tab bar belongs to the activity, its old
 * listeners and tabs are removed first, so bindings from earlier screens do not stack up.
 */
package profile2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.onboarding4.EdgeToEdgeUtils;
import app.tracking.BottomNavTab;
import app.util4.CommonUtils;

import com.google.android.material.tabs.TabLayout;

import common.StringFormatter;

import de.pelnomex.tim.mfc.R;

import paging.Config;


import java.util.ArrayList;
import java.util.Collections;

public class ProfileTabsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mdprofiletabs, container, false);
        
        CommonUtils.configureToolbar(this.requireActivity(), this.getString(R.string.bd_bw_title), BottomNavTab.PROFILE, R.id.navd_profile, 6, false);

        // The tab bar is found on the activity, not in the inflated view, so getActivity must not
        // be null at this point.
        TabLayout tabLayout = this.getActivity().findViewById(R.id.tabLayoutTopbarProfileMain);
        tabLayout.clearOnTabSelectedListeners();

        ViewPager viewPager = view.findViewById(R.id.pagerProfileStatTyoe);
        viewPager.clearOnPageChangeListeners();

        tabLayout.removeAllTabs();
        // Mode 1 is TabLayout's fixed mode; the gravity 0 set below is its fill gravity.
        tabLayout.setTabMode(1);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(this.getString(R.string.chart_dailyValues));
        // A tab is selected only if no tab existed before it. After removeAllTabs this selects the
        // daily tab and leaves the weekly tab unselected.
        tabLayout.addTab(tab1, tabLayout.getTabCount() == 0);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(this.getString(R.string.chart_weeklyValues));
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(0);

        // The adapter counts pages from tabLayout, so both tabs must already be added at this
        // point; here that gives 2 pages.
        ProfileTabsAdapter adapter = new ProfileTabsAdapter(this.getChildFragmentManager(), tabLayout);

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, new Config(11));
        // One listener in each direction keeps the selected tab and the current page in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setCurrentItem(0);

        ArrayList insetViews = new ArrayList<>(1);
        EdgeToEdgeUtils.applyInsetsListener(view, Collections.emptyList(), StringFormatter.format(view, insetViews, view, insetViews));
        return view;
    }
}
