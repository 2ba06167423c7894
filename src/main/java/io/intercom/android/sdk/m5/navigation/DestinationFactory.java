/*
 * Passes a captured z_2 and o_2 pair, in that order, to one of four destination callbacks chosen
 * by kind: conversation, help center, messages or tickets. No state is kept beyond the three final
 * fields, so each call depends only on the callee.
 */
package io.intercom.android.sdk.m5.navigation;

import app.ui2.o_2;

import w9.z_2;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which destination callback is run.
public final class DestinationFactory implements Function0 {
    public final int kind;
    public final z_2 navController;
    public final o_2 policy;

    public DestinationFactory(z_2 navController, o_2 policy, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.policy = policy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.c(this.navController, this.policy);
            case 1:
                return HelpCenterDestinationKt$helpCenterDestination$7.a(this.navController, this.policy);
            case 2:
                return MessagesDestinationKt$messagesDestination$7.j(this.navController, this.policy);
            // Kind 3 and every unmatched kind, for example 4 or -1, run the tickets callback.
            default:
                return TicketsDestinationKt$ticketsDestination$7.c(this.navController, this.policy);
        }
    }
}
