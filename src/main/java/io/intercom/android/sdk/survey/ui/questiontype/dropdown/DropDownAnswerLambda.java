/*
 * Forwards an Answer to one of three ComposableSingletons$DropDownQuestionKt holders: switchId 0
 * goes to $2, 1 goes to $3, and any other value goes to $4.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class DropDownAnswerLambda implements Function1 {
    public final int switchId;

    public DropDownAnswerLambda(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = switchId;
        // The cast runs before the switch, so a non-Answer argument throws whatever switchId
        // holds.
        Answer answer = (Answer) obj;
        switch (i) {
            case 0:
                return ComposableSingletons$DropDownQuestionKt$2.a(answer);
            case 1:
                return ComposableSingletons$DropDownQuestionKt$3.a(answer);
            default:
                return ComposableSingletons$DropDownQuestionKt$4.a(answer);
        }
    }
}
