/*
 * Casts its single argument to Answer and returns whatever
 * ComposableSingletons$DatePickerQuestionKt$6.a gives back for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class DatePickerAnswerLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$DatePickerQuestionKt$6.a((Answer) obj);
    }
}
