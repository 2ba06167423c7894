/*
 * Holds the views of one row in a body stat detail list, looking up the name text, value text and
 * row container once at construction so binding code can reuse them.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BodyStatDetailViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout lineParent;
    public final TextView nameView;
    public final TextView valueView;

    public BodyStatDetailViewHolder(View view) {
        super(view);
        // The inflated row must contain these ids; a missing id leaves the field null, and a view
        // of another type fails the cast with ClassCastException.
        View nameText = view.findViewById(de.pelnomex.tim.mfc.R.id.statdetailitemName);
        this.nameView = (TextView) nameText;
        View valueText = view.findViewById(de.pelnomex.tim.mfc.R.id.statdetailitemValue);
        this.valueView = (TextView) valueText;
        View lineView = view.findViewById(de.pelnomex.tim.mfc.R.id.bodystatdetailitemlineparent);
        this.lineParent = (LinearLayout) lineView;
    }
}
