/*
 * Runs one of two state updates inside a coroutine scope, picked by classId, over two Compose
 * states shared with the caller. classId 0 reads a Boolean request flag. When the flag is true, it
 * replaces the text field value with one built from the current value, 0 and the current text's
 * length. classId 1 stores whether a lifecycle state equals RESUMED. create copies the captured
 * states into a fresh instance, and invoke runs its body at once with no suspension point.
 */
package app.training.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * classId 0 selects the whole text once focus is requested,
 * classId 1 mirrors whether the lifecycle state is RESUMED.
 */
public final class FocusSelectionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Branch 0 reads requestState as a Boolean and textState as a androidx.compose.ui.text.input.TextFieldValue; branch 1 reads a
     * Lifecycle.State and writes a Boolean, so state types must match classId or the casts throw.
     */
    public final int classId;
    public final MutableState $requestState;
    public final MutableState $textState$delegate;

    public FocusSelectionCoroutine(MutableState requestState, MutableState textState, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.$requestState = requestState;
        this.$textState$delegate = textState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        switch (this.classId) {
            case 0: {
                MutableState textState = this.$textState$delegate;
                // A new instance per launch keeps classId 0; every other value becomes 1, and both
                // states carry over unchanged.
                return new FocusSelectionCoroutine(this.$requestState, textState, continuation, 0);
            }
            default: {
                MutableState textState = this.$textState$delegate;
                return new FocusSelectionCoroutine(this.$requestState, textState, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        switch (this.classId) {
            case 0: {
                FocusSelectionCoroutine coroutine = (FocusSelectionCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body completes within this call, so the update is already visible when
                // invoke returns.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                FocusSelectionCoroutine coroutine = (FocusSelectionCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        State requestState = this.$requestState;
        MutableState textState = this.$textState$delegate;
        switch (this.classId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ti.b_2.u(obj);
                // A null request value throws here on unboxing; false leaves the text state
                // untouched.
                if ((Boolean) requestState.getValue()) {
                    // The selection argument comes from e3.t_2.b given 0 and the length read from
                    // the current value, so it always tracks the text as it is at this moment.
                    textState.setValue(androidx.compose.ui.text.input.TextFieldValue.a((androidx.compose.ui.text.input.TextFieldValue) textState.getValue(), null,
                            e3.t_2.b(0, ((androidx.compose.ui.text.input.TextFieldValue) textState.getValue()).a.y.length()), 5));
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ti.b_2.u(obj);
                // Enum constants compare by identity. For example, STARTED writes false and
                // RESUMED writes true, so each run writes true only for RESUMED.
                textState.setValue((Lifecycle.State) requestState.getValue() == Lifecycle.State.RESUMED);
                return unit;
            }
        }
    }
}
