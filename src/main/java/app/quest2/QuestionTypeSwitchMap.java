/*
 * Maps each listed QuestionType to a fixed case number from 1 to 45, indexed by the constant's
 * ordinal, so a switch over question types keeps its numbers if the enum is reordered. The static
 * initializer fills the table once. Entries for constants absent at runtime, or not listed here,
 * stay 0 and match none of the numbers 1 to 45. All 45 listed names are distinct, and each gets a
 * distinct number.
 */
package app.quest2;

import onboarding.QuestionType;

public abstract class QuestionTypeSwitchMap {
    /**
     * Created by the field initializer, which runs before the static block below, so the block
     * always writes into an array sized by values().length.
     */
    public static final int[] $SwitchMap$onboarding$QuestionType = new int[QuestionType.values().length];

    static {
        // Each assignment sits in its own try. Naming a constant the loaded enum lacks throws
        // NoSuchFieldError, and catching it here skips only that entry instead of aborting class
        // initialization for the rest.
        try {
            // Example: if GENDER were declared third in QuestionType, its ordinal would be 2, so
            // this writes 1 into index 2. A lookup of table[type.ordinal()] for GENDER then yields
            // 1 whatever the declaration order.
            $SwitchMap$onboarding$QuestionType[QuestionType.GENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.BODY_FAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.HEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.STARTWEIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TRAINING_DAYS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.ACTIVITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TRAINING_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow the listing order in this block, not the order in which the enum
            // declares its constants.
            $SwitchMap$onboarding$QuestionType[QuestionType.NUTRITION_STYLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.CARB_PREF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.EXCLUDE_EXERCISES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.OLD_NUTRITION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.EQUIPMENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.PROTEIN_PREF.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // The JVM initializes the class under its initialization lock, so any thread that
            // reads the table after first use sees every entry written here.
            $SwitchMap$onboarding$QuestionType[QuestionType.SPLITS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TRAINING_TRAININGEXP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.AGE_CATEGORY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.SOCIAL_PROOF.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL_BASIC.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.MOTIVATION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.MUSCLE_REGION_FOCUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: BODY_SHAPE maps to 22. A switch reading 22 from its slot reaches that case,
            // while an unlisted constant's 0 reaches none.
            $SwitchMap$onboarding$QuestionType[QuestionType.BODY_SHAPE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TARGET_BODY.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TRAINING_FREQUENCY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.BEST_BODY_SHAPE_TIME.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.TYPICAL_WEIGHT_CHANGE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.ISSUES.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.INFO_FAILURE_REASON.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.WORKOUT_TIME.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.WORKOUT_LOCATION.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.WORKOUT_EQUIPMENT.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // Entries are independent: dropping one leaves that constant's slot at 0 and changes
            // no other number.
            $SwitchMap$onboarding$QuestionType[QuestionType.INJURY_REGIONS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.INFO_PROGRESSION.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.EVERYDAY_ACTIVITY.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.PHYSICAL_ENERGY.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.USUAL_SLEEP.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.WATER_CONSUMPTION.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL_WEIGHT.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.BIRTHDAY.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL_EVENT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL_DATE.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.INFO_GOAL_ACHIEVEMENT.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.GOAL_ACHIEVEMENT_CONFIDENCE.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$onboarding$QuestionType[QuestionType.INFO_FITNESS_PROFILE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers 1 to 45 are each used once, so 46 is the first free value.
            $SwitchMap$onboarding$QuestionType[QuestionType.INFO_FOR_YOU.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
    }
}
