/*
 * Coroutine body that either stores a new ReplaySession in NorlaVo.session or, when $enabled is
 * false, logs an error and passes a failed result holding a ReplayDisabledException to $eventSink.
 * create copies every captured value into a new instance bound to the given continuation. invoke
 * builds that instance, runs invokeSuspend once and returns Unit.
 */
package norlavo;

import de.talmeria.core.service.restful.AppController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

import results.ResultUtils;

import session.replay.models.ReplayConfig;

public final class StartNorlaVoJob extends SuspendLambda implements Function2 {
    public final AppController $appController;
    public final boolean $enabled;
    public final io.intercom.android.sdk.survey.block.l_2 $eventSink;
    public final ReplayConfig $replayConfig;
    public final String $sessionToken;
    public final String $userId;

    /**
     * The boolean and the two strings become $enabled, $sessionToken and $userId in that order.
     * Both strings share one type, so swapping them at a call site is not caught by the compiler.
     */
    public StartNorlaVoJob(boolean z, AppController appController, String str, String str2, ReplayConfig replayConfig, io.intercom.android.sdk.survey.block.l_2 eventSink, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$appController = appController;
        this.$sessionToken = str;
        this.$userId = str2;
        this.$replayConfig = replayConfig;
        this.$eventSink = eventSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StartNorlaVoJob replaySessionJob = new StartNorlaVoJob(this.$enabled, this.$appController, this.$sessionToken, this.$userId, this.$replayConfig, this.$eventSink, completion);
        return replaySessionJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        StartNorlaVoJob job = (StartNorlaVoJob) create((CoroutineScope) obj, (Continuation) obj2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the input result is rethrown before any session work, so neither
        // branch runs in that case.
        ResultUtils.throwOnFailure($result);
        if (this.$enabled) {
            // Overwrites any existing NorlaVo.session. The body has no suspension point, so
            // it finishes in one step.
            NorlaVo.session = new ReplaySession(this.$appController, this.$sessionToken, this.$userId, this.$replayConfig);
        } else {
            Logger.error("Session Replay is disabled via remote settings");
            final Throwable failure = new ReplayDisabledException();
            // When disabled, no session is set and any earlier session stays in place; the event
            // sink is told of the failure.
            this.$eventSink.invoke(ResultUtils.fail(failure));
        }
        return Unit.INSTANCE;
    }
}
