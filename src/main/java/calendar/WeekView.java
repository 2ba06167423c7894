/*
 * A LinearLayout for a row of day views that derives its height from its width and the column
 * count, and rejects children hidden with GONE.
 */
package calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

import base.ChildViewIterator;

public final class WeekView extends LinearLayout {
    public int columns;

    public WeekView(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Iterator it = new ChildViewIterator(7, this);
        while (it.hasNext()) {
            // 8 is View.GONE; a gone child would take no space and shift the remaining day cells
            // out of their columns, so it fails fast.
            if (((View) it.next()).getVisibility() == 8) {
                throw new IllegalStateException("Use `View.INVISIBLE` to hide any unneeded day content instead of `View.GONE`");
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With zero or negative columns the parent's height spec is kept, which also avoids
        // dividing by zero.
        if (this.columns > 0) {
            // Forces an EXACTLY height of width divided by columns, e.g. width 700 with 7 columns
            // gives a height of exactly 100.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) / this.columns, 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
