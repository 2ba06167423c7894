/*
 * Lookup table from ChartRange ordinals to case numbers 1 to 6, in the order WEEK_1, MONTH_1,
 * MONTH_3, MONTH_6, YEAR_1, ALL_TIME. Any other range stays 0.
 */
package profile2;

public abstract class StatsPeriodMapping {
    public static final int[] $SwitchMap$profile2$ChartRange;

    static {
        // Each entry has its own try, so a missing constant leaves only its own slot at 0.
        int[] mapping = new int[ChartRange.values().length];
        try {
            mapping[ChartRange.WEEK_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChartRange.MONTH_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChartRange.MONTH_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChartRange.MONTH_6.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChartRange.YEAR_1.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChartRange.ALL_TIME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$profile2$ChartRange = mapping;
    }
}
