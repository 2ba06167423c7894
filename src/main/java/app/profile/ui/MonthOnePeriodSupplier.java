/*
 * Supplies TimeRange.MONTH_1 as the period through the PeriodSupplier interface.
 */
package app.profile.ui;

import chartsettings.PeriodSupplier;

public final class MonthOnePeriodSupplier implements PeriodSupplier {
    @Override
    public final Object getPeriod() {
        return TimeRange.MONTH_1;
    }
}
