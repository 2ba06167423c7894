/*
 * Forwards a float to a callback as a three-argument suspend lambda, ignoring the first argument.
 * invoke creates a fresh instance per call, stores the float in amount, and runs invokeSuspend at
 * once, returning Unit instead of suspending. Variant 0 treats captured as a Function1 and calls
 * it directly. Any other variant treats captured as an e1_2 and calls the Function1 it holds.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ti.b_2;

public final class FloatSuspendLambda extends SuspendLambda implements Function3 {
    /**
     * Holds the float for one invocation. It is set on the fresh instance created in invoke and
     * read in invokeSuspend.
     */
    public float amount;
    public final int variant;
    public final Object captured;

    public FloatSuspendLambda(Object captured, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object continuation) {
        int variant = this.variant;
        float floatValue = ((Number) value).floatValue();
        switch (variant) {
            case 0:
                // Each call gets its own instance, so the amount set here belongs to that call
                // only and is not overwritten by the next one.
                FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda((Function1) captured, (Continuation) continuation, 0);
                floatSuspendLambda.amount = floatValue;
                Unit unit = Unit.INSTANCE;
                floatSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                FloatSuspendLambda stateSuspendLambda = new FloatSuspendLambda((f1.e1_2) captured, (Continuation) continuation, 1);
                stateSuspendLambda.amount = floatValue;
                Unit stateUnit = Unit.INSTANCE;
                stateSuspendLambda.invokeSuspend(stateUnit);
                return stateUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Object captured = this.captured;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0:
                b_2.u(result);
                ((Function1) captured).invoke(Float.valueOf(amount));
                return Unit.INSTANCE;
            default:
                b_2.u(result);
                ((Function1) ((f1.e1_2) captured).getValue()).invoke(Float.valueOf(amount));
                return Unit.INSTANCE;
        }
    }
}
