/*
 * Runs one of three create-ticket callbacks with no argument. Each gets the same four captured
 * values in the same order: model, data, the CoroutineScope and the e1_2 state. All fields are
 * final and none is changed here, so repeated invoke calls rerun the same callback with the same
 * inputs.
 */
package io.intercom.android.sdk.m5.navigation;

import f1.e1_2;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which create-ticket callback is run.
public final class CreateTicketActionSupplier implements Function0 {
    public final AnswerClickData data;
    public final int kind;
    public final e1_2 mutableState;
    public final CreateTicketViewModel model;
    /**
     * Holds a CoroutineScope, the same type the create-ticket suppliers store as scope. It is passed through
     * as given.
     */
    public final CoroutineScope navController;

    public CreateTicketActionSupplier(CreateTicketViewModel model, AnswerClickData data, CoroutineScope navController, e1_2 mutableState, int kind) {
        this.kind = kind;
        this.model = model;
        this.data = data;
        this.navController = navController;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.a(this.model, this.data, this.navController, this.mutableState);
            case 1:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.d(this.model, this.data, this.navController, this.mutableState);
            // Kind 0 calls a, kind 1 calls d, and every other value, such as 2 or -1, falls
            // through to b.
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.b(this.model, this.data, this.navController, this.mutableState);
        }
    }
}
