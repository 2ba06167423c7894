package paging;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in (made-up name, a library kind-switch): the page transformer that the nutrition and
 * profile pagers set (kind 11). Its body is not in the tree; this one leaves each page as the
 * pager laid it out.
 */
public final class Config implements ViewPager.PageTransformer {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
