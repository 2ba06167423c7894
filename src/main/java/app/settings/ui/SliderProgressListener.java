/*
 * Saves slider movements. Mode 0 treats data as a preference key and stores each new progress
 * value. Any other mode treats data as a FullGoalFragment and turns progress into a signed value
 * set through setGwg.
 */
package app.settings.ui;

import android.util.Log;
import android.widget.SeekBar;

import app.callbacks.AppUtils;
import app.core.AppTaskHandler;
import app.headers.FullGoal;
import app.quest2.FullGoalFragment;
import de.talmeria.common.data.User;

public final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
	public final Object data;
	public final int mode;

	public SliderProgressListener(int i, Object obj) {
		this.mode = i;
		this.data = obj;
	}

	private final void onStartTrackingTouchForKey(SeekBar seekBar) {
	}

	private final void onStopTrackingTouchForKey(SeekBar seekBar) {
	}

	private final void onStartTrackingTouchForGoal(SeekBar seekBar) {
	}

	private final void onStopTrackingTouchForGoal(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		switch (this.mode) {
			case 0:
				// This runs on every change, including ones set in code, since fromUser is not
				// checked here.
				AppUtils.saveToPreferences(i, (String) this.data);
				return;
			default:
				FullGoalFragment fullGoalFragment = (FullGoalFragment) this.data;
				FullGoal fullGoal = (FullGoal) fullGoalFragment.getAnswer();
				User user = (User) AppTaskHandler.getInstance().second;
				user.getCalculatedData().update(user);
				float currentWeight = user.getCalculatedData().getCurrentWeight();
				int i2 = Math.round(currentWeight);
				// The sign is +1 when the goal weight is above the rounded current weight,
				// otherwise -1. Progress 50 gives max(0.01, 0.5) = 0.5, so a goal of 70 against a
				// current 80.4 (rounded 80) stores -0.5, and progress 0 still stores ±0.01.
				float f = fullGoal.getGoalWeight().floatValue() > i2 ? 1.0f : -1.0f;
				fullGoal.setGwg(Math.max(0.01f, i * 0.01f) * f);
				Log.e(fullGoalFragment.logTag, "onProgressChanged setCurrentAnswer  Item fromUser:" + z + "new cA=" + fullGoal);
				// Only user drags store the answer, but updateInterface also runs after changes
				// made in code.
				if (z) {
					fullGoalFragment.setAnswer(fullGoal);
				}
				fullGoalFragment.updateInterface();
				return;
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		int i = this.mode;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = this.mode;
	}
}
