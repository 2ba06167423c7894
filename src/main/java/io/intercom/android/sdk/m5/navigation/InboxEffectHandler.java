/*
 * Passes a captured boolean flag and z_2 value, plus the call's argument, to either the messages
 * or the tickets destination callback, depending on kind.
 */
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import w9.z_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which navigation callback is run.
public final class InboxEffectHandler implements Function1 {
    public final boolean flag;
    public final int kind;
    public final z_2 navController;

    public InboxEffectHandler(boolean flag, z_2 navController, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MessagesDestinationKt$messagesDestination$7.a(this.flag, this.navController, (InboxUiEffects.NavigateToConversation) arg);
            // Any kind other than 0 expects a String argument here rather than a
            // NavigateToConversation effect, so the kind fixes which argument type is accepted.
            default:
                return TicketsDestinationKt$ticketsDestination$7.b(this.flag, this.navController, (String) arg);
        }
    }
}
