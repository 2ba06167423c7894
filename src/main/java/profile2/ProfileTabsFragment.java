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

import pagers.Config;

import tabs.TabEntry;
import tabs.TabPageChangeListener;
import tabs.TabSelectionHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds the daily and weekly weight tabs in the activity's top bar and links them to this
 * fragment's pager.
 */
public class ProfileTabsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mdprofiletabs, container, false);
        
        CommonUtils.configureToolbar(this.requireActivity(), this.getString(R.string.bd_bw_title), BottomNavTab.PROFILE, R.id.navd_profile, 6, false);

        // The tab layout is taken from the activity, not from this fragment's view, so it outlives
        // this fragment and is cleared before tabs are added.
        TabLayout tabLayout = this.getActivity().findViewById(R.id.tabLayoutTopbarProfileMain);
        ArrayList tabArr = tabLayout.l0;
        ArrayList tabsList = tabLayout.y;
        tabArr.clear();

        ViewPager viewPager = view.findViewById(R.id.pagerProfileStatTyoe);
        if (viewPager.r0 != null) {
            ((ArrayList)viewPager.r0).clear();
        }

        tabLayout.j();
        tabLayout.setTabMode(1);

        // Tab order matters: the adapter maps position 0 to daily values and any later position to
        // averages.
        TabEntry tab1 = tabLayout.h();
        tab1.setText(this.getString(R.string.chart_dailyValues));
        tabLayout.b(tab1, tabsList.isEmpty());

        TabEntry tab2 = tabLayout.h();
        tab2.setText(this.getString(R.string.chart_weeklyValues));
        tabLayout.b(tab2, tabsList.isEmpty());
        tabLayout.setTabGravity(0);

        // The adapter reads its count from the tab layout, so it is created only after both tabs
        // exist.
        ProfileTabsAdapter adapter = new ProfileTabsAdapter(this.getChildFragmentManager(), tabLayout);

        viewPager.setAdapter(adapter);
        viewPager.w(new Config(11));
        viewPager.b(new TabPageChangeListener(tabLayout));
        tabLayout.a(new TabSelectionHandler(viewPager, 1));
        // Opens on the daily page.
        viewPager.setCurrentItem(0);

        ArrayList insetViews = new ArrayList<>(1);
        EdgeToEdgeUtils.applyInsetsListener(view, Collections.emptyList(), StringFormatter.format(view, insetViews, view, insetViews));
        return view;
    }
}
