/*
 * Keeps a state object and a selected-state holder so a no-argument callback can later pass both
 * to DatePickerQuestionKt.g when switchId is 0, or to DatePickerQuestionKt.e for any other value,
 * returning its result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import f1.e1_2;

import y1.m_2;

import kotlin.jvm.functions.Function0;

public final class DatePickerStateLambda implements Function0 {
    public final int switchId;
    public final m_2 state;
    public final e1_2 selectedState;

    public DatePickerStateLambda(m_2 state, e1_2 selectedState, int switchId) {
        this.switchId = switchId;
        this.state = state;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                return DatePickerQuestionKt.g(state, selectedState);
            default:
                return DatePickerQuestionKt.e(state, selectedState);
        }
    }
}
