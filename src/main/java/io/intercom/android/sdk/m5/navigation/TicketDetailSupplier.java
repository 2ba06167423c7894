package io.intercom.android.sdk.m5.navigation;

import yp.a_2;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class TicketDetailSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return TicketDetailDestinationKt.e();
    }
}
