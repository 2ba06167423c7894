/*
 * Runs one of two short suspending jobs, chosen by variant. Variant 0 sets an int state to a
 * value, waiting one second first when enabled. Variant 1 moves a pager to a page, either by
 * animating or by jumping. create copies the captured values into a fresh job bound to a new
 * continuation, invoke builds that copy and runs invokeSuspend with Unit, and invokeSuspend
 * resumes from the step it saved before each suspension. Only step changes after construction.
 */
package app.feedback

import androidx.compose.runtime.MutableIntState
import continuation.Continuation
import coroutines.CoroutineBuilders
import intrinsics.CoroutineSingletons
import pager.PagerState
import results.ResultChecks
import runtime.SnapshotMutableIntState
import suspendbase.SuspendLambdaBase
import kotlin.math.abs

/**
 * Variant 0 writes [delay] into an int state, after one second when [enabled].
 * Variant 1 moves a pager to page [delay], animated only when [enabled] and the page is at most one step away.
 */
class DelayedActionJob : SuspendLambdaBase, (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first run, 1 after the one-second wait or the animation call, and
     * 2 after the pager jump. It is set before each suspending call, so a resumption lands in the
     * right branch.
     */
    @JvmField var step: Int = 0
    /**
     * Set to 0 or 1 by the constructor used, and it decides how owner and delay are read in every
     * method.
     */
    @JvmField val variant: Int
    @JvmField val enabled: Boolean
    /**
     * In variant 0 this is the value written into the state, and in variant 1 it is the target
     * page index. The one-second wait is a constant, not this field.
     */
    @JvmField val delay: Int
    /**
     * Holds a MutableIntState for variant 0 and a PagerState for variant 1. For variant 0,
     * invokeSuspend casts it to SnapshotMutableIntState, so the state passed in must be one or the
     * cast throws.
     */
    @JvmField val owner: Any?

    constructor(
        enabled: Boolean,
        delay: Int,
        owner: MutableIntState,
        continuation: Continuation?,
    ) : super(2, continuation) {
        variant = 0
        this.enabled = enabled
        this.delay = delay
        this.owner = owner
    }

    constructor(
        enabled: Boolean,
        owner: PagerState,
        delay: Int,
        continuation: Continuation?,
    ) : super(2, continuation) {
        variant = 1
        this.enabled = enabled
        this.owner = owner
        this.delay = delay
    }

    /**
     * The first argument is ignored. The copy starts at step 0, so each run begins from the top.
     */
    override fun create(o: Any?, c: Continuation?): Continuation {
        when (variant) {
            0 -> {
                val state = owner as MutableIntState
                return DelayedActionJob(enabled, delay, state, c)
            }
            else -> {
                val pagerState = owner as PagerState
                val page = delay
                return DelayedActionJob(enabled, pagerState, page, c)
            }
        }
    }

    /**
     * Both branches run a fresh copy made by create rather than this instance, and o1 must be the
     * Continuation.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val c = o1 as Continuation
        when (variant) {
            0 -> return (create(o, c) as DelayedActionJob).invokeSuspend(Unit)
            else -> return (create(o, c) as DelayedActionJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Any step other than 0 means this is a resumption, and only step 1 is valid for
                // variant 0.
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming at step 1 means the one-second wait is over, so the state is
                    // written here.
                    ResultChecks.throwOnFailure(o)
                    (owner as SnapshotMutableIntState).intValue = delay
                } else {
                    ResultChecks.throwOnFailure(o)
                    // When disabled, variant 0 writes the state at once, without the delay.
                    if (enabled) {
                        step = 1
                        // If the delay finishes without suspending, the write happens just below.
                        // Otherwise the resumption at step 1 does it.
                        if (CoroutineBuilders.delay(1000L, this) === suspended) {
                            return suspended
                        }
                        (owner as SnapshotMutableIntState).intValue = delay
                    } else {
                        (owner as SnapshotMutableIntState).intValue = delay
                    }
                }
                return Unit
            }
            else -> {
                val pagerState = owner as PagerState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (step != 0) {
                    // Both pager calls end the job once they resume, so steps 1 and 2 share one
                    // path.
                    if (step != 1 && step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val page = delay
                    val currentPage = (pagerState.scrollPosition.currentPage as SnapshotMutableIntState).intValue
                    // Example: on page 3, a target of 4 or 2 animates. A target of 6 (distance 3),
                    // or any target when enabled is false, jumps with scrollToPage.
                    if (enabled && abs(currentPage - page) <= 1) {
                        step = 1
                        if (PagerState.animateScrollToPage(pagerState, page, this) === suspended) {
                            return suspended
                        }
                    } else {
                        step = 2
                        if (PagerState.scrollToPage(pagerState, page, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }
}
