package app.headers;

import de.talmeria.common.data.training.day.Exercise;

/** The exercise checks that TpAnalysis calls: BackwardCompat's, under this name. */
public abstract class ExerciseChecks {
   public static boolean allSetsFilled(Exercise ex) {
      return BackwardCompat.allSetsFilled(ex);
   }
}
