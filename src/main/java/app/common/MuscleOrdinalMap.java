/*
 * Builds a lookup table indexed by Muscle ordinal that gives each listed muscle a case number from
 * 1 to 17, so code can switch over Muscle values by integer.
 */
package app.common;

import de.talmeria.common.data.training.Muscle;

public abstract class MuscleOrdinalMap {
    public static final int[] $SwitchMap$de$mfc$common$data$training$Muscle;

    static {
        // The array is sized from Muscle.values(), so every constant has a slot; constants not
        // assigned below keep 0, which matches no case.
        int[] is = new int[Muscle.values().length];
        // Each assignment catches NoSuchFieldError, so a constant absent from the Muscle class at
        // run time leaves its slot at 0 instead of failing class initialization.
        try {
            is[Muscle.Abs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Quad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Triceps.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Hamstring.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Biceps.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at Muscle.Chest.ordinal() holds 6, whatever that ordinal is.
            is[Muscle.Chest.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Glute.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Back.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Backextensor.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Calve.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Sidedelt.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Frontdelt.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Reardelt.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.UpperBack.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Traps.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Adductor.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[Muscle.Forearm.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all slots are filled.
        $SwitchMap$de$mfc$common$data$training$Muscle = is;
    }
}
