/*
 * Binds one state holder to a numbered action so a no-argument callback can run it later. The
 * action either delegates to DropDownQuestionKt, flips a Boolean, stores a fixed value, or returns
 * a value that must be present. The same holder type serves every action, so what it stores must
 * match the chosen case: a Boolean for cases 2 to 4, 7 and the default, an ExitAction for cases 8
 * to 12, and a w_2 for cases 5, 6 and 13.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import aj.n_2;

import app.exercise.ui.ExitAction;

import f1.e1_2;

import kotlin.Unit;

import r2.w_2;

import kotlin.jvm.functions.Function0;

// Actions on a single state holder: toggling, setting, or reading a required value, chosen by actionId.
public final class DropDownActionLambda implements Function0 {
    public final int actionId;
    public final e1_2 state;

    public DropDownActionLambda(e1_2 state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 hand the holder itself to DropDownQuestionKt.f and DropDownQuestionKt.a
        // and return their results unchanged.
        switch (actionId) {
            case 0:
                return DropDownQuestionKt.f(state);
            case 1:
                return DropDownQuestionKt.a(state);
            case 2:
                e1_2 mutableStateHolder = state;
                // Reads the current Boolean and writes its negation, so true becomes false and
                // false becomes true. A null value throws NullPointerException on unboxing, and a
                // non-Boolean throws ClassCastException.
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                e1_2 mutableStateHolder2 = state;
                mutableStateHolder2.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                e1_2 mutableStateHolder3 = state;
                mutableStateHolder3.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 5:
                // Returns the stored w_2 when it is present. On null it passes the message to
                // x.a_2.d and then throws n_2, so this case never returns null.
                w_2 value = (w_2) state.getValue();
                if (value != null) {
                    return value;
                }
                x.a_2.d("Required value was null.");
                throw new n_2(0);
            case 6:
                w_2 value2 = (w_2) state.getValue();
                if (value2 != null) {
                    return value2;
                }
                x.a_2.d("Required value was null.");
                throw new n_2(0);
            case 7:
                // Writes true whatever the current value is, so calling it again leaves the state
                // unchanged, unlike the flipping cases.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 10 store MENU and DISCARD, while 9, 11 and 12 all reset the holder
                // to NONE.
                state.setValue(ExitAction.MENU);
                return Unit.INSTANCE;
            case 9:
                state.setValue(ExitAction.NONE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(ExitAction.DISCARD);
                return Unit.INSTANCE;
            case 11:
                state.setValue(ExitAction.NONE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(ExitAction.NONE);
                return Unit.INSTANCE;
            case 13:
                w_2 value3 = (w_2) state.getValue();
                if (value3 != null) {
                    return value3;
                }
                x.a_2.d("Required value was null.");
                throw new n_2(0);
            default:
                e1_2 mutableStateHolder4 = state;
                // Any actionId outside 0 to 13 toggles the Boolean in the same way as cases 2 to
                // 4.
                mutableStateHolder4.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder4.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
