/*
 * Builds at class load a table indexed by ValidationStatus ordinal that gives each of the 16
 * listed statuses a case number from 1 to 16. Switch code can then branch on these numbers instead
 * of on ordinals. Each store has its own try block, so a constant absent at run time only leaves
 * its own slot at 0 instead of stopping class initialization. A status not listed here also reads
 * 0.
 */
package app.training.ui;

import app.training.validation.ValidationStatus;

public abstract class ValidationStatusMapping {
    public static final int[] $SwitchMap$app$training$validation$ValidationStatus;

    static {
        // Sizing the table by values().length makes every ordinal a valid index; entries default
        // to 0.
        int[] mapping = new int[ValidationStatus.values().length];
        try {
            // For example, if OKAY has ordinal 0, slot 0 gets 1. Case numbers follow listing
            // order, not ordinal order.
            mapping[ValidationStatus.OKAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.WARN_HIGH_REPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.WARN_INCREMENT_NOT_FITTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_SILENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_FINISHED_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_FINISHED_WORKOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_UNSTARTED_WORKOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_PAUSED_WORKOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_REPS_INVALID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_REPS_NOT_GREATER_THAN_ZERO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_REPS_TOO_HIGH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_WEIGHT_NOT_NUMBER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_WEIGHT_TOO_HIGH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_WEIGHT_TOO_LOW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_WEIGHT_NEGATIVE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValidationStatus.ERROR_WRONG_TRAINING_ORDER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after the table is complete.
        $SwitchMap$app$training$validation$ValidationStatus = mapping;
    }
}
