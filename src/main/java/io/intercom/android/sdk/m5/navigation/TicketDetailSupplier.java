/*
 * Calls the ticket detail helper e with no argument and returns its result on each invoke.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlin.jvm.functions.Function0;

public final class TicketDetailSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return TicketDetailDestinationKt.e();
    }
}
