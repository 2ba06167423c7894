// Stand-in: ViewPager's LayoutParams (androidx.viewpager; its position field is package-private
// there) under a made-up name; app.sort.ItemComparator kind 21 puts non-decor views first (a =
// isDecor), then orders by position e.
package fb;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.LayoutParams {
    /** isDecor */
    public boolean a;
    /** The position of the page the view shows. */
    public int e;

    public d_2() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
