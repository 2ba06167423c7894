/*
 * PeriodSupplier whose get always returns TimeRange.MONTH_3, typed as Object.
 */
package app.muscle.volume;

import chartsettings.PeriodSupplier;

public final class QuarterlyPeriodSupplier implements PeriodSupplier {
    @Override
    public final Object get() {
        return TimeRange.MONTH_3;
    }
}
