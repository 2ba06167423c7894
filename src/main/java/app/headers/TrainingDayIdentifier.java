package app.headers;

import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.TrainData;

import builders.CharConcat;

/**
 * Index pair for a day in a plan. Equal pairs hash alike, so it can key hash maps.
 */
public final class TrainingDayIdentifier {
    public final int week;
    public final int day;

    public TrainingDayIdentifier(int week, int day) {
      this.week = week;
      this.day = day;
   }

    public final ExerciseIdentifier toExerciseIdentifier(int exercise) {
      return new ExerciseIdentifier(this.week, this.day, exercise);
   }

    /** toExerciseIdentifier under the name the training list's "running training" button uses. */
    public final ExerciseIdentifier resolveExercise(int exercise) {
        return toExerciseIdentifier(exercise);
    }

    /**
     * The same as resolveDay.
     */
    public final TrainingDay findDay(TrainData data) {
        return resolveDay(data);
    }

    public final TrainingDay resolveDay(TrainData data) {
      // Indices are positional; an out-of-range week or day fails in the list lookup.
      return (TrainingDay)((TrainingWeek)data.getTrainingPlan().get(this.week)).getTrainingDayList().get(this.day);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TrainingDayIdentifier)) {
         return false;
      } else {
         TrainingDayIdentifier identifier = (TrainingDayIdentifier)other;
         if(this.week != identifier.week) {
            return false;
         } else {
            return this.day == identifier.day;
         }
      }
   }

   public final int hashCode() {
      // Integer.hashCode returns the value itself; e.g. week 2, day 3 gives 2 * 31 + 3 = 65.
      return Integer.hashCode(this.week) * 31 + Integer.hashCode(this.day);
   }

   public final String toString() {
      return CharConcat.appendIntWithChar(new StringBuilder("TrainingDayIdentifier(week=").append(this.week).append(", day="), this.day, ')');
   }

    /** The indices and exercise lookup under the names the notification code uses. */
    /** The week index (zero-based) under the name the day summary reads. */
    public final int getWeekZeroBased() {
        return this.week;
    }

    /** The day index (zero-based) under the name the day summary reads. */
    public final int getDayZeroBased() {
        return this.day;
    }

    public final int getWeekIndex() {
        return week;
    }

    public final int getDayIndex() {
        return day;
    }

    public final ExerciseIdentifier exerciseAt(int exercise) {
        return toExerciseIdentifier(exercise);
    }
}
