/*
 * Listens to a seek bar tied to one cardio goal. Each progress change is written into the goal at
 * once, and the header view at the stored position is then rebound through the page fragment, so
 * the header follows the slider as it moves.
 */
package app.nutrition;

import android.view.View;
import android.widget.SeekBar;

import de.talmeria.common.data.user.CardioGoal;

public final class CardioGoalSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CardioGoal cardioGoal;

    public final View headerView;

    public final NutritionPageFragment fragment;

    public final int position;

    public CardioGoalSeekBarListener(NutritionPageFragment nutritionPageFragment, CardioGoal cardioGoal, View view, int i) {
        this.fragment = nutritionPageFragment;
        this.cardioGoal = cardioGoal;
        this.headerView = view;
        this.position = i;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The raw progress is stored before the rebind, so bindMacroHeader sees the new value. The
        // fromUser flag is ignored, so changes set from code update the goal too.
        this.cardioGoal.setPref(i);
        this.fragment.bindMacroHeader(this.position, this.headerView);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
