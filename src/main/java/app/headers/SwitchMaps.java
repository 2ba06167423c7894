/*
 * Lookup array indexed by Mealname ordinal: Breakfast maps to 1, Lunch to 2, Dinner to 3 and any
 * other constant to 0. Each store is wrapped in a NoSuchFieldError catch, so a constant missing at
 * runtime leaves a 0 instead of failing class initialization.
 */
package app.headers;

import de.talmeria.common.data.food.Mealname;
import de.talmeria.common.data.training.Muscle;

public abstract class SwitchMaps {
   public static final int[] $SwitchMap$de$mfc$common$data$training$Muscle;

   static {
      int[] muscleSwitchMap = new int[Muscle.values().length];
      try {
         muscleSwitchMap[Muscle.UpperBack.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$de$mfc$common$data$training$Muscle = new int[Mealname.values().length];
      try {
         $SwitchMap$de$mfc$common$data$training$Muscle[Mealname.Breakfast.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$de$mfc$common$data$training$Muscle[Mealname.Lunch.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$de$mfc$common$data$training$Muscle[Mealname.Dinner.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
