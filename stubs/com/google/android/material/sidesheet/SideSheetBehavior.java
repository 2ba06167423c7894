// Stand-in for Material's SideSheetBehavior, which the served Material (1.6.0) does not have yet:
// only the members the decompiled code names (TaskRunnable kind 5): p the sheet view, z(view,
// state, animate) settles the sheet in a state (3 expanded: shown, 5 hidden: gone).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public WeakReference<V> p = new WeakReference<>(null);

    public void z(View child, int state, boolean animate) {
        child.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
