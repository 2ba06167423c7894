/*
 * PeriodSupplier whose get always returns PeriodType.WEEKLY, typed as Object.
 */
package app.muscle.volume;

import chartsettings.PeriodSupplier;

public final class WeeklyPeriodSupplier implements PeriodSupplier {
    @Override
    public final Object get() {
        return PeriodType.WEEKLY;
    }
}
