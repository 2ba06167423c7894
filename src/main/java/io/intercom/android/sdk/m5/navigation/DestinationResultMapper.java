/*
 * Maps one argument to a result through one of thirty destination or transition helpers, picked by
 * the kind given at construction. Unlike the other handlers here, it captures no values. The
 * expected argument type depends on the branch: some kinds cast it to d0_2, some to p0_2 and the
 * rest to n_2. The caller must pair each kind with an argument of that type, or the cast throws
 * ClassCastException.
 */
package io.intercom.android.sdk.m5.navigation;

import p.n_2;

import w9.d0_2;
import w9.p0_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which destination callback is run.
public final class DestinationResultMapper implements Function1 {
    public final int kind;

    public DestinationResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null argument passes every cast unchanged, so the chosen helper receives null.
        switch (this.kind) {
            // Kinds 0 to 11 call members of the per-destination lambda holders, which take d0_2 or
            // p0_2 arguments.
            case 0:
                return ConversationDestinationKt$conversationDestination$11.d((d0_2) arg);
            case 1:
                return ConversationDestinationKt$conversationDestination$11.j((p0_2) arg);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.p((p0_2) arg);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.i((d0_2) arg);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.c((d0_2) arg);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.s((p0_2) arg);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.q((p0_2) arg);
            case 7:
                return HomeScreenDestinationKt$homeScreen$1.d((d0_2) arg);
            case 8:
                return MessagesDestinationKt$messagesDestination$7.h((p0_2) arg);
            case 9:
                return MessagesDestinationKt$messagesDestination$7.d((p0_2) arg);
            case 10:
                return MessagesDestinationKt$messagesDestination$7.b((d0_2) arg);
            case 11:
                return MessagesDestinationKt$messagesDestination$7.c((d0_2) arg);
            // Kinds 12 to 25 call the destination files' own helpers and the shared transition
            // helpers, all of which take an n_2 argument.
            case 12:
                return ConversationDestinationKt.f((n_2) arg);
            case 13:
                return ConversationDestinationKt.d((n_2) arg);
            case 14:
                return ConversationDestinationKt.a((n_2) arg);
            case 15:
                return ConversationDestinationKt.e((n_2) arg);
            case 16:
                return HelpCenterDestinationKt.d((n_2) arg);
            case 17:
                return HelpCenterDestinationKt.b((n_2) arg);
            case 18:
                return HelpCenterDestinationKt.c((n_2) arg);
            case 19:
                return HelpCenterDestinationKt.a((n_2) arg);
            case 20:
                return IntercomTransitionsKt.b((n_2) arg);
            case 21:
                return IntercomTransitionsKt.a((n_2) arg);
            case 22:
                return MessagesDestinationKt.c((n_2) arg);
            case 23:
                return MessagesDestinationKt.b((n_2) arg);
            case 24:
                return MessagesDestinationKt.d((n_2) arg);
            case 25:
                return MessagesDestinationKt.a((n_2) arg);
            // Kind 26 is the only ticket detail branch that takes d0_2. Kinds 27 and 28 and any
            // unmatched kind, such as 29 or 30, take n_2.
            case 26:
                return TicketDetailDestinationKt.g((d0_2) arg);
            case 27:
                return TicketDetailDestinationKt.l((n_2) arg);
            case 28:
                return TicketDetailDestinationKt.b((n_2) arg);
            default:
                return TicketDetailDestinationKt.c((n_2) arg);
        }
    }
}
