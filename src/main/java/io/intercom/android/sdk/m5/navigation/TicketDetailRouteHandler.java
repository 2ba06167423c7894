/*
 * Chooses among ten ticket route and transition helpers by the kind set at construction, and
 * passes the argument through after a cast.
 */
package io.intercom.android.sdk.m5.navigation;

import p.n_2;

import w9.p0_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which ticket destination callback is run.
public final class TicketDetailRouteHandler implements Function1 {
    public final int kind;

    public TicketDetailRouteHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Kind 0 is the only branch that casts to p0_2; every other branch casts to n_2.
            case 0:
                return TicketDetailDestinationKt.k((p0_2) arg);
            case 1:
                return TicketDetailDestinationKt.a((n_2) arg);
            case 2:
                return TicketDetailDestinationKt.m((n_2) arg);
            case 3:
                return TicketDetailDestinationKt.d((n_2) arg);
            case 4:
                return TicketDetailDestinationKt.h((n_2) arg);
            case 5:
                return TicketDetailDestinationKt.j((n_2) arg);
            case 6:
                // Kinds 6 to 8, and all unmatched kinds such as 9 or 12, move from the
                // TicketDetailDestinationKt helpers to the TicketsDestinationKt helpers.
                return TicketsDestinationKt.b((n_2) arg);
            case 7:
                return TicketsDestinationKt.c((n_2) arg);
            case 8:
                return TicketsDestinationKt.a((n_2) arg);
            default:
                return TicketsDestinationKt.d((n_2) arg);
        }
    }
}
