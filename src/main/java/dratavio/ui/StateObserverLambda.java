/*
 * Coroutine block that keeps the view model's session timer in step with a shared state value.
 * Variant 0 reads the value as a Boolean and pauses the timer when it is true. Variant 1 reads it
 * as a SessionCategory and pauses when it is non-null. In both variants the opposite case resumes
 * the timer, and invoke runs one fresh copy from create, so each call makes exactly one check.
 */
package dratavio.ui;

import coroutines.CoroutineScope;

import async.Continuation;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultUtils;

import runtime.MutableState;
import runtime.MutableStateHolder;

import kotlin.Unit;

public final class StateObserverLambda extends SuspendLambda implements Function2 {
    public final int variant;
    public final DrataVioViewModel viewModel;
    /**
     * Holds a Boolean under variant 0 and a SessionCategory or null under variant 1; a value of
     * any other type fails the cast.
     */
    public final MutableStateHolder state;

    public StateObserverLambda(DrataVioViewModel drataVioViewModel, MutableStateHolder mutableStateHolder, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = drataVioViewModel;
        this.state = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fields into a new instance bound to the given continuation; any variant other
        // than 0 becomes 1. The scope argument is not used.
        switch (this.variant) {
            case 0:
                return new StateObserverLambda(this.viewModel, this.state, continuation, 0);
            default:
                return new StateObserverLambda(this.viewModel, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                StateObserverLambda lambda = (StateObserverLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so invoke returns Unit directly rather than a
                // suspension marker.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateObserverLambda lambda = (StateObserverLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        DrataVioViewModel drataVioViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure, before the timer is touched.
                ResultUtils.throwOnFailure(obj);
                // Pause the timer while the flag is set, resume it otherwise.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    drataVioViewModel.sessionTimer.pause();
                } else {
                    drataVioViewModel.sessionTimer.resume();
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Pause the timer while a category is selected, resume it otherwise.
                if (((SessionCategory) mutableState.getValue()) != null) {
                    drataVioViewModel.sessionTimer.pause();
                } else {
                    drataVioViewModel.sessionTimer.resume();
                }
                return unit;
        }
    }
}
