/*
 * Implements six small suspend lambdas in one class, selected by caseId. invoke builds a fresh
 * instance through create and runs its body with Unit. Cases 0 to 4 pass the resumption value
 * through ResultUtils.throwOnFailure and finish with Unit. Case 5 does the same and then yields
 * the calling thread's Choreographer, which invoke returns to its caller. No branch returns
 * COROUTINE_SUSPENDED, so each call completes or throws before invoke returns.
 */
package app.ui;

import android.view.Choreographer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import flow.Flow;
import flow.FlowCollector;
import coroutines.CoroutineScope;
import continuation.Continuation;
import coroutineimpl.ContinuationImpl2;
import foundation.ActionScope;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

public final class DispatchLambda extends ContinuationImpl2 implements Function2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; any value outside 0 to 4 behaves as
     * case 5.
     */
    public final int caseId;


    /**
     * arity is handed to the superclass; completion is the continuation resumed when the lambda
     * finishes.
     */
    public DispatchLambda(int arity, Continuation completion, int caseId) {
        super(arity, completion);
        this.caseId = caseId;
    }


    /**
     * Builds a new instance with arity 2, the given completion and the same caseId; obj is not
     * kept in it.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.caseId) {
            case 0:
                return new DispatchLambda(2, completion, 0);
            case 1:
                return new DispatchLambda(2, completion, 1);
            case 2:
                return new DispatchLambda(2, completion, 2);
            case 3:
                return new DispatchLambda(2, completion, 3);
            case 4:
                return new DispatchLambda(2, completion, 4);
            default:
                return new DispatchLambda(2, completion, 5);
        }
    }

    /**
     * obj is first cast to the branch's receiver type, which throws ClassCastException on a
     * mismatch, and then a fresh copy runs its body. Cases 0 to 4 discard the body's result and
     * return Unit; only the default case returns it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                DispatchLambda lambda = (DispatchLambda) create((ActionScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            case 1:
                DispatchLambda lambda2 = (DispatchLambda) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                DispatchLambda lambda3 = (DispatchLambda) create((Flow) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                lambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                DispatchLambda lambda4 = (DispatchLambda) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                lambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                DispatchLambda lambda5 = (DispatchLambda) create((ActionScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                lambda5.invokeSuspend(unit5);
                return unit5;
            default:
                return ((DispatchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * obj, the resumption value, goes through ResultUtils.throwOnFailure before anything else. The
     * default case then returns Choreographer.getInstance(), the choreographer of the calling
     * thread, which must have a Looper.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                return unit;
            case 2:
                ResultUtils.throwOnFailure(obj);
                return unit;
            case 3:
                ResultUtils.throwOnFailure(obj);
                return unit;
            case 4:
                ResultUtils.throwOnFailure(obj);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                return Choreographer.getInstance();
        }
    }
}
