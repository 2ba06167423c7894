/*
 * Pager adapter that builds one WeightHistoryFragment for each tab. The page count is read from
 * the tab layout each time it is asked for.
 */
package profile2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

public final class ProfileTabsAdapter extends FragmentStatePagerAdapter {

    public final TabLayout tabLayout;

    public ProfileTabsAdapter(FragmentManager fm, TabLayout tabLayout) {
        super(fm);

        this.tabLayout = tabLayout;
    }

    @Override
    public final Fragment getItem(int position) {
        // Position 0 gets is_average false, which gives the daily list. Every later position gets
        // true, which WeightHistoryFragment reads in onCreate.
        boolean isAverage = position != 0;

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_average", isAverage);

        WeightHistoryFragment fragment = new WeightHistoryFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getCount() {
        // The page count depends on the tabs present in the layout, so the tabs must be added
        // before this adapter is attached.
        return this.tabLayout.getTabCount();
    }
}
