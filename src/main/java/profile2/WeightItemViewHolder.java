package profile2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.pelnomex.tim.mfc.R;

/**
 * Holder for a single weight row. It keeps the whole row view along with the date and weight text
 * views looked up inside it.
 */
public final class WeightItemViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView dateView;
    public final TextView weightView;

    public WeightItemViewHolder(View view) {
        super(view);

        this.root = view;
        // These ids must exist in the row layout, because findViewById gives null when an id is
        // missing.
        this.dateView = view.findViewById(R.id.tVwdDate);
        this.weightView = view.findViewById(R.id.tVwdWeight);
    }
}
