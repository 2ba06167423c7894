/*
 * Builds a new map that gives every Muscle a random Float between start and 0. With r from
 * nextInt(1000), each value is r/1000 * (0 − start) + start, so start 50 gives 50 for r = 0 and
 * 0.05 for r = 999.
 */
package app.headers;

import de.talmeria.common.data.training.Muscle;

import java.util.HashMap;
import java.util.Random;

public abstract class RandomMuscleMap {
   public static HashMap randomMuscleMap(Float start, Random random) {
      Float end = Float.valueOf(0.0F);
      HashMap map = new HashMap();
      Muscle[] muscles;
      int muscleCount = (muscles = Muscle.values()).length;

      for(int i = 0; i < muscleCount; ++i) {
         Muscle muscle = muscles[i];
         map.put(muscle, Float.valueOf((float)random.nextInt(1000) / 1000.0F * (end.floatValue() - start.floatValue()) + start.floatValue()));
      }

      return map;
   }
}
