/*
 * Maps each DayWeekType ordinal to a switch index: DAY to 1, WEEK to 2, and any other constant
 * stays 0.
 */
package app.feedback;

import app.summary.DayWeekType;

public abstract class PeriodUnitSwitchMap {
    public static final int[] $SwitchMap$app$summary$DayWeekType;

    static {
        int[] mapping = new int[DayWeekType.values().length];
        // Catching NoSuchFieldError means a constant missing from the enum at runtime leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            mapping[DayWeekType.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayWeekType.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$summary$DayWeekType = mapping;
    }
}
