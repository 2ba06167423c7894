/*
 * Plain holder for the resolved week, day and exercise objects rather than their indices; the
 * fields are set once in the constructor.
 */
package app.headers;

import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;

public final class ExerciseLocation {
    public final TrainingWeek week;
    public final TrainingDay day;
    public final Exercise exercise;

    public ExerciseLocation(TrainingWeek week, TrainingDay day, Exercise exercise) {
      this.week = week;
      this.day = day;
      this.exercise = exercise;
   }
}
