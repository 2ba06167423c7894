/*
 * Supplies ChartRange.MONTH_1 on every getValue call.
 */
package profile2;

import chartsettings.PeriodSupplier;

public final class MonthPeriodSelector implements PeriodSupplier {
    @Override
    public final Object getValue() {
        return ChartRange.MONTH_1;
    }
}
