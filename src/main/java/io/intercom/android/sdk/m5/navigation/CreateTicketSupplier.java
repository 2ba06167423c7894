/*
 * Holds a CoroutineScope and an e1_2 state and passes both, unchanged and in that order, to one of
 * two create-ticket callbacks when invoked with no argument.
 */
package io.intercom.android.sdk.m5.navigation;

import f1.e1_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which create-ticket callback is run.
public final class CreateTicketSupplier implements Function0 {
    public final int kind;
    public final e1_2 mutableState;
    public final CoroutineScope scope;

    public CreateTicketSupplier(CoroutineScope scope, e1_2 mutableState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.b(this.scope, this.mutableState);
            // Kind 0 calls the outer destination lambda's b, and any other kind calls the nested
            // lambda's c, so kind 1 and kind 7 behave alike.
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.c(this.scope, this.mutableState);
        }
    }
}
