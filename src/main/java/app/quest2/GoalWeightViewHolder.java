package app.quest2;

import android.view.View;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;

public final class GoalWeightViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView title;

    /**
     * Looks up the title view once. The inflated layout must contain goalWeightTitle.
     */
    public GoalWeightViewHolder(final View view) {
        super(view);
        this.title = (TextView)view.findViewById(R.id.goalWeightTitle);
    }

    /** The weight label, under the name the goal weight adapter binds it by. */
    public TextView getWeightText() {
        return title;
    }
}
