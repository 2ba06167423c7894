/*
 * Base fragment for one training day: onCreate reads the week, day and exercise ids from the
 * arguments, takes the user from AppTaskHandler and resolves the matching week and day into fields
 * for subclasses to read. The object fields stay null until onCreate has run, and isLastWeek reads
 * user, so it needs onCreate to have happened first.
 */
package app.training;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.AppTaskHandler;
import app.headers.TrainingDayIdentifier;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import reporting.ErrorReporter;

public abstract class BaseTrainingDayFragment extends Fragment {
  public User user;
  public TrainingWeek trainingWeek;
  public TrainingDay trainingDay;

  public int weekIndex;
  public int dayIndex;
  public int exerciseId;

  public final TrainingDayIdentifier getPosition() {
    return new TrainingDayIdentifier(this.weekIndex, this.dayIndex);
  }

  /** The same as getPosition(), under the name the training screen calls. */
  public final TrainingDayIdentifier position() {
    return getPosition();
  }

  /**
   * True only when weekIndex is the last index of the training plan, e.g. weekIndex 3 in a plan of
   * 4 weeks.
   */
  public final boolean isLastWeek() {
    return this.weekIndex == this.user.getTrainData().getTrainingPlan().size() - 1;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bundle.getInt yields 0 for an absent key, so a missing week, day or exerciseId reads as
    // index 0.
    this.weekIndex = this.getArguments().getInt("week");
    this.dayIndex = this.getArguments().getInt("day");
    this.exerciseId = this.getArguments().getInt("exerciseId");

    this.user = (User) AppTaskHandler.getInstance().second;
    this.trainingWeek = this.user.getTrainData().getTrainingPlan().get(this.weekIndex);

    // A day index at or past the end of the list, e.g. dayIndex 3 in a week of 3 days, is logged
    // with the restoration and host details before the lookup.
    if(this.trainingWeek.getTrainingDayList().size() <= this.dayIndex) {
      boolean isRestoration = savedInstanceState != null;
      ErrorReporter.getInstance().log("TrainingDayFragment creation - isRestoration: " + isRestoration + ", " +
          "hasArguments: " + (getArguments() != null) + ", " +
          "activity state: " + (getActivity() != null ? getActivity().getClass().getSimpleName() : "null"));

      // Report the inconsistent state before the day lookup below fails
      ErrorReporter.getInstance().reportException(new IllegalStateException(
          "TrainingDayList too small. weekId: " + this.weekIndex +
              ", dayId: " + this.dayIndex +
              ", listSize: " + this.trainingWeek.getTrainingDayList().size() +
              ", isRestoration: " + isRestoration));
    }

    this.trainingDay = this.trainingWeek.getTrainingDayList().get(this.dayIndex);
  }
}
