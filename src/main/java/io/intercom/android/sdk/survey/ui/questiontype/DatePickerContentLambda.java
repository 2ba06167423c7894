/*
 * Stores an answer, a submit callback, a close callback and an index at construction. On invoke it
 * casts the first argument to the composer type o_2, unboxes the second as the int flag word, and
 * passes all six values to one of two DatePickerQuestionKt functions, returning that call's
 * result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import f1.o_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content of the date picker question; switchId picks which one runs.
public final class DatePickerContentLambda implements Function2 {
    public final int switchId;
    public final Answer answer;
    public final Function1 onSubmit;
    public final Function0 onClose;
    public final int index;

    public DatePickerContentLambda(Answer answer, Function1 onSubmit, Function0 onClose, int index, int switchId) {
        this.switchId = switchId;
        this.answer = answer;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only switchId 0 reaches DatePickerQuestionKt.a; any other value, negative or large,
        // falls to the default and calls DatePickerQuestionKt.l with the same arguments.
        switch (switchId) {
            case 0: {
                o_2 composer = (o_2) obj;
                // A null second argument throws NullPointerException here, and a wrong type throws
                // ClassCastException, before either function runs.
                int intValue = ((Integer) obj2).intValue();
                return DatePickerQuestionKt.a(answer, onSubmit, onClose, index, composer, intValue);
            }
            default: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return DatePickerQuestionKt.l(answer, onSubmit, onClose, index, composer, intValue);
            }
        }
    }
}
