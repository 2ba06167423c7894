/*
 * Handles clicks on a SwapExerciseSheet button, with choice selecting the action. Choices 0 and 1
 * read the sheet's selected option and look up the current exercise from the user's training data.
 * They then put the fragment into loading and post a ChangeExerciseTask 200 ms later; the two
 * differ only in its final flag, true for 0 and false for 1. Any other choice, or a sheet with no
 * callback, only dismisses. The sheet is dismissed in every case.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.view.View;

import app.training.ChangeExerciseTask;
import app.training.ExerciseSwapFragment;
import de.talmeria.common.data.training.day.Exercise;

public final class DialogClickListener2 implements View.OnClickListener {
	public final int choice;

	public final SwapExerciseSheet dialog;

	public DialogClickListener2(SwapExerciseSheet dialog, int choice) {
		this.choice = choice;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (this.choice) {
			case 0: {
				SwapExerciseSheet dialog = this.dialog;
				ExerciseSwapFragment callback = dialog.callback;
				if (callback != null) {
					int replacementIndex = dialog.selectedOption;
					Exercise exercise = callback.trainingPosition.findExercise(callback.user.getTrainData());
					callback.setLoading(true);
					callback.handler.postDelayed(new ChangeExerciseTask(callback, exercise, replacementIndex, true), 200L);
				}

				dialog.dismiss();
				break;
			}
			case 1: {
				SwapExerciseSheet dialog = this.dialog;
				ExerciseSwapFragment callback = dialog.callback;
				if (callback != null) {
					int replacementIndex = dialog.selectedOption;
					Exercise exercise = callback.trainingPosition.findExercise(callback.user.getTrainData());
					callback.setLoading(true);
					callback.handler.postDelayed(new ChangeExerciseTask(callback, exercise, replacementIndex, false), 200L);
				}

				dialog.dismiss();
				break;
			}
			default:
				this.dialog.dismiss();
		}
	}
}
