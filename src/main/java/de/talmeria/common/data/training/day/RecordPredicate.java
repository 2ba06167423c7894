/*
 * Runs one of five tests chosen by the kind code given at construction, so one class can filter
 * StackPart, WeightDate or TrainingWeek values. The object passed to test must have the type that
 * its kind expects, or the cast throws ClassCastException. Kinds 2 and 3 run the same test, and
 * every kind outside 0 to 3 falls to the TrainingWeek check.
 */
package de.talmeria.common.data.training.day;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.ExerciseVariationPref;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.miscdate.WeightDate;

import java.util.function.Predicate;

public final class RecordPredicate implements Predicate {
    public final int kind;

    public RecordPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return switch(this.kind) {
            case 0 -> ((StackPart) obj).isEmpty();
            case 1 -> Exercise.isNotEmptyStackPart((StackPart) obj);
            case 2 -> ((WeightDate) obj).getWeight() != User.LEER;
            case 3 -> ((WeightDate) obj).getWeight() != User.LEER;
            default -> {
                ExerciseVariationPref variationPref = ((TrainingWeek) obj).getExerciseVariationPref();
                yield variationPref != null && variationPref.getSwapPercentage() > 0f;
            }
        };
    }
}
