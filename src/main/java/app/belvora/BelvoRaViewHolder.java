/*
 * Holds the views of one card, found once at construction, and sends any tap on the card or its
 * start button to the owning adapter's trainingsView.onBelvoRaSelected with the holder's current
 * position. The adapter is kept so the click handler can reach trainingsView. All view fields are
 * final and filled by id lookups, so the inflated layout must contain every listed id.
 */
package app.belvora;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.pelnomex.tim.mfc.R;

public final class BelvoRaViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final TextView cardTitle;
    public final MaterialButton startButton;
    public final TextView duration;
    public final TextView setCount;
    public final TextView tonnage;
    public final TextView finishDate;
    public final TextView runningTime;
    public final View parentView;
    public final FrameLayout muscleLayout;
    public final View deloadBadge;

    public final TrainingDaysAdapter adapter;

    /**
     * The whole item view and the start button both use this holder as their listener, so a tap on
     * either reaches the same onClick and the two cannot be told apart.
     */
    public BelvoRaViewHolder(final TrainingDaysAdapter adapter, final View v) {
        super(v);
        this.adapter = adapter;
        v.setOnClickListener(this);
        cardTitle = (TextView) v.findViewById(R.id.tdayCardTitle);
        duration = (TextView) v.findViewById(R.id.belvoRaDuration);
        setCount = (TextView) v.findViewById(R.id.belvoRaSetCount);
        tonnage = (TextView) v.findViewById(R.id.belvoRaTonnage);
        startButton = (MaterialButton) v.findViewById(R.id.btnStartExercise);
        finishDate = (TextView) v.findViewById(R.id.tvtdfinishDate);
        runningTime = (TextView) v.findViewById(R.id.tvtdRunningTime);
        muscleLayout = (FrameLayout) v.findViewById(R.id.belvoRaMuscleLayout);
        parentView = v.findViewById(R.id.tdayCardParent);
        deloadBadge = v.findViewById(R.id.deloadretryBadge);
        // If the layout lacks btnStartExercise, findViewById returns null and this call throws
        // NullPointerException; a view of another type makes the cast above throw
        // ClassCastException.
        startButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time rather than stored when the holder is bound or created.
        final int position = getBindingAdapterPosition();
        // trainingsView is read from the adapter on every click, so a replaced trainingsView is
        // used without rebinding.
        this.adapter.trainingsView.onBelvoRaSelected(position);
    }
}
