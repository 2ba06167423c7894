/*
 * Wraps a captured CreateTicketViewModel as a one-argument callback. Kind 0 treats the argument as
 * a String, and any other kind treats it as an AnswerClickData.
 */
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which create-ticket callback is run.
public final class CreateTicketInputHandler implements Function1 {
    public final CreateTicketViewModel model;

    public CreateTicketInputHandler(CreateTicketViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.c(this.model, (String) arg);
            default:
                // The argument order differs from case 0: the answer comes first and the model
                // second, matching this target's parameters.
                return CreateTicketDestinationKt$createTicketDestination$4.d((AnswerClickData) arg, this.model);
        }
    }

    public final int kind;
}
