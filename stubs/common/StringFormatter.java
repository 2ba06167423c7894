// common.StringFormatter: an outlined list build under a made-up name (ProfileTabsFragment: the
// views that get the bottom inset). Callers elsewhere may add their members here.
package common;

import android.view.View;

import java.util.List;

public final class StringFormatter {
    private StringFormatter() {}

    /** Adds view to views and returns views (the second pair names the same objects). */
    public static List format(View view, List views, View sameView, List sameViews) {
        views.add(view);
        return sameViews;
    }
}
