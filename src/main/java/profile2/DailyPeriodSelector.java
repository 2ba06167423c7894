/*
 * Supplies the fixed value BillingOverrideCallback.DAILY on every getValue call.
 */
package profile2;

import chartsettings.PeriodSupplier;

public final class DailyPeriodSelector implements PeriodSupplier {
    @Override
    public final Object getValue() {
        return BillingOverrideCallback.DAILY;
    }
}
