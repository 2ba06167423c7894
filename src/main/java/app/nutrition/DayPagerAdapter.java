/*
 * Supplies the day pages of the nutrition pager by creating a NutritionPageFragment for each
 * position. Each page receives its index as "page_index" and the fixed total as "total_pages". The
 * count is set once in the constructor; FragmentStatePagerAdapter calls getItem again whenever it
 * has to recreate a page.
 */
package app.nutrition;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

public final class DayPagerAdapter extends FragmentStatePagerAdapter{
        public final int pageCount;

        public DayPagerAdapter(FragmentManager fragmentManager, int pageCount){
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on every call; its position lives only in the arguments
            // bundle.
            Fragment fragment = new NutritionPageFragment();
            Bundle args = new Bundle();

            // Add pageIndex
            args.putSerializable("page_index", position);

            // Add total counts
            args.putSerializable("total_pages", pageCount);

            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
