/*
 * Captures a modifier, an answer, an answer callback and an index. When invoked with a composer
 * and an int flag word, it passes them all to DatePickerQuestionKt.h if switchId is 0, or to
 * DatePickerQuestionKt.j for any other value, and returns that call's result unchanged.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import f1.o_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable parts of the date picker question that take a modifier; switchId picks which one runs.
public final class DatePickerFooterLambda implements Function2 {
    public final int switchId;
    public final Modifier modifier;
    public final Answer answer;
    public final Function1 onAnswer;
    public final int index;

    public DatePickerFooterLambda(Modifier modifier, Answer answer, Function1 onAnswer, int index, int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The modifier is forwarded first in both branches, so the two functions share one
        // argument order and differ only in which one runs.
        switch (switchId) {
            case 0: {
                o_2 composer = (o_2) obj;
                // A null flag argument fails at unboxing, and a first argument that is not an o_2
                // fails at the cast; both happen before any composable is called.
                int intValue = ((Integer) obj2).intValue();
                return DatePickerQuestionKt.h(modifier, answer, onAnswer, index, composer, intValue);
            }
            default: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return DatePickerQuestionKt.j(modifier, answer, onAnswer, index, composer, intValue);
            }
        }
    }
}
