/*
 * Supplies, on each call, a new WorkoutDayKey built from the stored week and day with its third
 * argument true.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class ItemFactory implements Function0 {
    public final int week, day;

    public ItemFactory(int week, int day) {
        this.week = week;
        this.day = day;
    }

    @Override
    public final Object invoke() {
        return new WorkoutDayKey(week, day, true);
    }
}
