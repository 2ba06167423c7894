/*
 * Supplies ExifInfo.DAILY as the period through the PeriodSupplier interface.
 */
package app.profile.ui;

import chartsettings.PeriodSupplier;

public final class DailyPeriodSupplier implements PeriodSupplier {
    @Override
    public final Object getPeriod() {
        return ExifInfo.DAILY;
    }
}
