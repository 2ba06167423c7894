/*
 * Immutable value naming one exercise by its list positions: week in the plan, day in that week
 * and exercise in that day. resolveExercise walks a TrainData's plan through those three indices,
 * and toDayIdentifier drops the exercise index. equals and hashCode compare all three ints, so
 * identifiers work as map keys.
 */
package app.headers;

import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.TrainData;

import java.io.Serializable;

import strings.StringConcat;

/**
 * Identifies a single {@link Exercise} in a {@link TrainData}.
 */
  public final class ExerciseIdentifier implements Serializable {
    public final int week;
    public final int day;
    public final int exercise;

    public ExerciseIdentifier(int week, int day, int exercise) {
      this.week = week;
      this.day = day;
      this.exercise = exercise;
    }

    public final Exercise resolveExercise(TrainData data) {
      // Reads the data's current plan on every call, so the result follows later edits to the
      // plan.
      return ((Exercise)((TrainingDay)((TrainingWeek)data.getTrainingPlan().get(this.week)).getTrainingDayList().get(this.day)).getExerciseList().get(this.exercise));
   }

    /**
     * The same as resolveExercise.
     */
    public final Exercise findExercise(TrainData data) {
      return resolveExercise(data);
   }

    public final TrainingDayIdentifier toDayIdentifier() {
      return new TrainingDayIdentifier(this.week, this.day);
   }

    /** The day as the add-exercise callback reads it (model()) and this exercise's index in it. */
    public final TrainingDayIdentifier model() {
      return toDayIdentifier();
    }

    public final int getSelectedIndex() {
      return this.exercise;
    }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof ExerciseIdentifier) {
    	  ExerciseIdentifier identifier = (ExerciseIdentifier) other;
         return this.week == identifier.week && this.day == identifier.day && this.exercise == identifier.exercise;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Packs the indices decimally, so week 2, day 3, exercise 4 gives 2304. Days of 10 or more,
      // or exercises of 100 or more, can share a hash: (0, 10, 0) and (1, 0, 0) both give 1000,
      // and equals still tells them apart.
      return this.week * 1000 + this.day * 100 + this.exercise;
   }

   @Override
  public final String toString() {
    return StringConcat.appendIntWithText(new StringBuilder("ExerciseIdentifier [week=").append(this.week).append(", day=").append(this.day).append(", exerciseId="), this.exercise, "]");
 }

    /** The indices under the names the notification code reads (weekIndex, dayIndex, exerciseIndex). */
    public final int getWeekIndex() {
        return week;
    }

    public final int getDayIndex() {
        return day;
    }

    public final int getExerciseIndex() {
        return exercise;
    }
}
