/*
 * Wraps a no-argument action as a coroutine body that can be launched in a CoroutineScope. One
 * class serves three variants chosen by $variant: variant 0 returns whatever the action returns,
 * while variants 1 and 2 discard that value and yield Unit. create copies the action and variant
 * into a fresh instance bound to the given continuation. invoke calls create and then runs
 * invokeSuspend once, and invokeSuspend first rethrows any failure carried in its input before
 * calling the action.
 */
package app.dorretix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultUtils;

public final class RunActionJob extends SuspendLambda implements Function2 {
    public final Function0 $action;
    public final int $variant;

    public RunActionJob(Function0 function0, Continuation continuation, int variant) {
        super(2, continuation);
        this.$variant = variant;
        this.$action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same action and variant, so behaviour stays fixed across create
        // calls. Any variant other than 0 or 1 becomes 2.
        switch (this.$variant) {
            case 0:
                return new RunActionJob(this.$action, continuation, 0);
            case 1:
                return new RunActionJob(this.$action, continuation, 1);
            default:
                return new RunActionJob(this.$action, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                return ((RunActionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((RunActionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RunActionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body has no suspension point, so the action runs to the end inside this one call.
        switch (this.$variant) {
            case 0:
                Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return this.$action.invoke();
            case 1:
                Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                Object object3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
