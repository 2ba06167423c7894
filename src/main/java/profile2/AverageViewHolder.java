/*
 * Holder for an average list row. It looks up the date, weight and weight-difference text views
 * once, when the holder is created.
 */
package profile2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.pelnomex.tim.mfc.R;

public final class AverageViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView weightView;
    public final TextView weightDiffView;

    public AverageViewHolder(View view) {
        super(view);

        // findViewById gives null for an id that is not in the inflated row, so the row layout
        // must contain all three ids.
        this.dateView = view.findViewById(R.id.tVavgwdDate);
        this.weightView = view.findViewById(R.id.tVavgwdWeight);
        this.weightDiffView = view.findViewById(R.id.tVavgwdWeightDiff);
    }
}
