/*
 * Maps QuestAnswerType ordinals to the case numbers 1 to 4 used by switches on quest type; types
 * not listed stay 0, which matches none of those cases.
 */
package app.callbacks2;

import app.questionnaire.QuestAnswerType;

// Maps enum ordinals to switch case indexes.
public abstract class QuestTypeSwitchMap {
    public static final int[] ORDINAL_MAP = new int[QuestAnswerType.values().length];

    static {
        // Each store is guarded separately, so a constant absent at run time leaves only its own
        // entry at 0.
        try {
            ORDINAL_MAP[QuestAnswerType.FIRST_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[QuestAnswerType.STEPS_TRACKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[QuestAnswerType.TRACK_NUTRITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[QuestAnswerType.MUSCLE_FOCUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
