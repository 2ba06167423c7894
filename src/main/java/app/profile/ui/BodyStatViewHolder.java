/*
 * Caches the views of one body stat list row: the name, value, difference and header texts, plus a
 * line container and three nested layouts. All are found by id once, when the holder is created,
 * so binding can reuse them without further lookups.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import common.RecyclerViewHolder;

public final class BodyStatViewHolder extends RecyclerViewHolder {
    public final View childView;
    public final View grandchildLayout;
    public final TextView headerView;
    public final View lineParent;
    public final View motherLayout;
    public final TextView nameView;
    public final TextView diffView;
    public final TextView valueView;

    public BodyStatViewHolder(View view) {
        super(view);
        // Each id must exist in the row layout; a missing one leaves its field null, and a
        // non-TextView fails the cast here.
        View nameText = view.findViewById(de.pelnomex.tim.mfc.R.id.statitemName);
        this.nameView = (TextView) nameText;
        View valueText = view.findViewById(de.pelnomex.tim.mfc.R.id.statitemValue);
        this.valueView = (TextView) valueText;
        View valueDiffText = view.findViewById(de.pelnomex.tim.mfc.R.id.statitemValueDiff);
        this.diffView = (TextView) valueDiffText;
        View headerText = view.findViewById(de.pelnomex.tim.mfc.R.id.statitemHeader);
        this.headerView = (TextView) headerText;
        // The four container views are stored without a cast, so they may be any View subclass;
        // only the four text fields must be TextView.
        View lineView = view.findViewById(de.pelnomex.tim.mfc.R.id.bodystatitemlineparent);
        this.lineParent = lineView;
        View motherLayout = view.findViewById(de.pelnomex.tim.mfc.R.id.bodystat_motherll);
        this.motherLayout = motherLayout;
        View childlayout = view.findViewById(de.pelnomex.tim.mfc.R.id.bodystat_childcv);
        this.childView = childlayout;
        View grandchildlayout = view.findViewById(de.pelnomex.tim.mfc.R.id.bodystat_gchildll);
        this.grandchildLayout = grandchildlayout;
    }
}
