/*
 * Click listener that ignores the clicked view and opens the explanation for a fixed exercise
 * group and exercise id through Navigator.showExplanation, using the host activity given at
 * construction.
 */
package app.training;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.onboarding3.Navigator;

public final class ExerciseClickListener implements View.OnClickListener {
  public final FragmentActivity host;
  public final int exerciseGroupId;
  public final int exerciseId;

  public ExerciseClickListener(FragmentActivity host, int exerciseGroupId, int exerciseId) {
    this.host = host;
    this.exerciseGroupId = exerciseGroupId;
    this.exerciseId = exerciseId;
  }

  @Override
  public final void onClick(View view) {
    int exerciseGroupId = this.exerciseGroupId;
    int exerciseId = this.exerciseId;
    Navigator.showExplanation(this.host, exerciseGroupId, exerciseId);
  }
}
