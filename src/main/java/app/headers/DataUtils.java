/*
 * Static helpers for maps keyed by MainMovements or Muscle and for content comparisons of lists
 * and muscle maps. The fill methods add an entry only for constants whose current value is null,
 * so values already present survive. Both list comparisons sort their arguments in place before
 * comparing.
 */
package app.headers;

import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DataUtils {
   public static void fillMovementDefaults(Map map) {
      if(map == null) {
         map = new HashMap();
      }

      MainMovements[] movements;
      int movementCount = (movements = MainMovements.values()).length;

      for(int i = 0; i < movementCount; ++i) {
         MainMovements movement = movements[i];
         if(map.get(movement) == null) {
            map.put(movement, Float.valueOf(0.0F));
         }
      }
   }

   /**
    * Level 0 fills missing muscles with 10; any other level, negative ones included, fills them
    * with 50.
    */
   public static void fillMuscleDefaults(int level, Map map) {
      Float defaultValue = Float.valueOf(50.0F);
      if(map == null) {
         map = new HashMap();
      }

      Muscle[] muscles;
      int muscleCount = (muscles = Muscle.values()).length;

      for(int i = 0; i < muscleCount; ++i) {
         Muscle muscle = muscles[i];
         if(map.get(muscle) == null) {
            if(level == 0) {
               map.put(muscle, Float.valueOf(10.0F));
            } else if(level == 1) {
               map.put(muscle, defaultValue);
            } else {
               map.put(muscle, defaultValue);
            }
         }
      }
   }

   /**
    * Both null counts as equal and exactly one null as unequal, so [3, 1] and [1, 3] compare
    * equal. Elements must be mutually Comparable, and both callers' lists are left sorted
    * afterwards.
    */
   public static boolean sortedListsEqual(ArrayList first, ArrayList second) {
       if (first == null && second == null) {
           return true;
       }
       if ((first != null && second == null) || (first == null && second != null)) {
           return false;
       }

       Collections.sort(first);
       Collections.sort(second);
       return first.equals(second);
   }

   /**
    * Unlike sortedListsEqual, this strips nulls from both lists first, so [null, 2, 1] equals [1,
    * 2]. Removing from the back means a removal never shifts an index that is still to be checked.
    */
   public static boolean listsEqualIgnoringNulls(ArrayList first, ArrayList second) {
      if(first != null && second != null) {
         // null entries are removed from both lists before comparing
         for(int i = first.size() - 1; i >= 0; --i) {
            if(first.get(i) == null) {
               first.remove(i);
            }
         }

         for(int i = second.size() - 1; i >= 0; --i) {
            if(second.get(i) == null) {
               second.remove(i);
            }
         }

         Collections.sort(first);
         Collections.sort(second);
         return first.equals(second);
      } else {
         return first == null && second == null;
      }
   }

   /**
    * Compares value by value over every Muscle constant and keeps looping after a mismatch. first
    * must hold a non-null value for each muscle; a missing value in second only makes the result
    * false.
    */
   public static boolean muscleValuesEqual(Map first, Map second) {
      Boolean equal = Boolean.valueOf(true);
      Muscle[] muscles;
      int muscleCount = (muscles = Muscle.values()).length;

      for(int i = 0; i < muscleCount; ++i) {
         Muscle muscle = muscles[i];
         Float firstValue = (Float)first.get(muscle);
         Float secondValue = (Float)second.get(muscle);
         equal = Boolean.valueOf(equal.booleanValue() && firstValue.equals(secondValue));
      }

      return equal.booleanValue();
   }
}
