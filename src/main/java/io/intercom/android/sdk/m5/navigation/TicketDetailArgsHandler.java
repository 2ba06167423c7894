/*
 * Passes its two arguments, cast to String and Boolean, to the ticket detail helper f.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlin.jvm.functions.Function2;

public final class TicketDetailArgsHandler implements Function2 {

    @Override
    public final Object invoke(Object first, Object second) {
        return TicketDetailDestinationKt.f((String) first, (Boolean) second);
    }
}
