/*
 * Adapts one of two destination callbacks to the one-argument Function1 interface, picked by the
 * kind fixed at construction. The two stored objects are cast differently in each branch, so the
 * caller must pair kind with matching first and second types.
 */
package io.intercom.android.sdk.m5.navigation;

import f1.l0_2;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import w9.z_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which destination callback is run.
public final class ConversationTicketHandler implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ConversationTicketHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.b((z_2) this.first, (ConversationViewModel) this.second, (TicketType) arg);
            default:
                // Every kind other than 0 ends up here, so kind 1 and kind 5 both run the tickets
                // callback. A wrong first, second or arg type throws ClassCastException at the
                // cast.
                return TicketsDestinationKt$ticketsDestination$7.d((androidx.lifecycle.z_2) this.first, (da.b_2) this.second, (l0_2) arg);
        }
    }
}
