/*
 * Packs a number of unrelated coroutine bodies into one suspend function object and picks the body
 * to run from an integer kind. Each secondary constructor fixes the kind and puts its arguments
 * into the positional slots first through fifth, and invoke casts those slots back to the types
 * that branch expects, so a slot filled for one kind must match the cast in that kind's branch.
 * The branches page Health Connect record reads into a flow, run a lifecycle-bound collection, run
 * a Compose recomposer, drive text input sessions and selection scrolling, seek a transition,
 * handle pointer input, follow a back gesture, build a request chain and load an exercise video.
 * The argument p1 is whatever the caller runs the block with, such as a flow collector, a
 * coroutine scope or a flow. Any kind outside 0 through 9 reaches the video branch, which the
 * Context constructor selects with kind 10.
 */
package aggregation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.exercise.ContentType
import app.exercise.ExerciseVideoIdentifier
import app.exercise.VideoSource
import app.exercise.VideoUrlException
import blocks.ScopeBlock
import collectors.ApplyCallback
import collectors.ProgressCollector
import collectors.ValueCollector
import de.pelnomex.tim.pelnomex.mfc_act.helpers.FileCache
import handles.DisposeAction
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import launchers.SessionBlock
import loading.VideoLoader
import providers.StateReader
import util.CoroutineUtils

/**
 * Suspend block shared by several call sites; [kind] selects which body runs and the
 * remaining properties hold the values that body works on.
 */
class ResumableTask private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Selects the video branch (kind 10). Context, identifier, URL state and content type go into
     * slots second through fifth, and first stays null.
     */
    constructor(
        context: Context,
        request: ExerciseVideoIdentifier,
        videoUrl: MutableState<String?>,
        contentType: MutableState<ContentType>
    ) : this(10, null, context, request, videoUrl, contentType)

    /**
     * Selects kind 2. The recomposer goes in second, the block in third and the frame clock in
     * fifth, the slots that branch reads back.
     */
    constructor(
        recomposer: Recomposer,
        block: f1.d2_2,
        parentFrameClock: f1.f_2
    ) : this(2, null, recomposer, block, null, parentFrameClock)

    /**
     * Selects kind 0, with the request in second and the client in fifth.
     */
    constructor(request: ReadRecordsRequest, client: HealthConnectClient) : this(0, null, request, null, null, client)

    /**
     * Generic form that takes the kind last. Kinds 1, 3, 4, 6, 8 and 9 have no dedicated
     * constructor and are reached only through this one or the next.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Same as the generic form but leaves fourth null, for branches that never read that slot.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: Any?,
        kind: Int
    ) : this(kind, first, second, third, null, fifth)

    /**
     * Selects kind 7. The scope goes in first, the two callbacks in second and third, and the
     * press scope in fifth.
     */
    constructor(
        pointerInputScope: n2.z_2,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>?,
        pressScope: u.q1_2
    ) : this(7, pointerInputScope, onPress, onTap, null, pressScope)

    /**
     * Selects kind 5, storing the seekable state in third, the target in fourth and the transition
     * in fifth.
     */
    constructor(
        seekableState: q.a1_2,
        targetState: Any?,
        transition: q.t1_2
    ) : this(5, null, null, seekableState, targetState, transition)

    /**
     * Runs the body chosen by kind. Only the kind 9 branch returns something other than Unit.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits every page of records, following the page token until none is left.
                val collector = p1 as FlowCollector<Any?>
                val client = fifth as HealthConnectClient
                var request = second as ReadRecordsRequest
                // The first page is read and emitted before the loop, so a response with no page
                // token still yields exactly one emission.
                var response = client.h(request) as ReadRecordsResponse
                collector.emit(response.a)
                while (true) {
                    val pageToken = response.b
                    // The next request copies every field of the previous one and swaps in the
                    // token. A first response carrying a token and a second carrying none gives
                    // two client calls and two emissions.
                    request = ReadRecordsRequest(request.a, request.b, request.c, request.d, request.e, pageToken)
                    if (pageToken == null) {
                        break
                    }
                    response = client.h(request) as ReadRecordsResponse
                    collector.emit(response.a)
                }
                return Unit
            }
            1 -> {
                val producer = p1 as f1.v1_2
                val lifecycle = first as Lifecycle
                val minActiveState = second as Lifecycle.State
                val context = third as CoroutineContext
                val flow = fifth as Flow<*>
                // Hands the context, flow and producer to a ScopeBlock that repeatOnLifecycle
                // starts each time the lifecycle reaches minActiveState and cancels when it drops
                // below it.
                lifecycle.repeatOnLifecycle(minActiveState, ScopeBlock(context, flow, producer, null, 2))
                return Unit
            }
            2 -> {
                val recomposer = second as Recomposer
                val callingJob = (p1 as CoroutineScope).coroutineContext.job
                // The checks and the claim happen under one monitor, so two callers cannot both
                // find d empty and store their jobs. A stored close cause is rethrown before any
                // state check.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if (recomposer.u.value <= Recomposer.State.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    // Records the calling job as the running one. The finally block clears it only
                    // if it still holds this job.
                    recomposer.d = callingJob
                    recomposer.y()
                }
                // Registers an apply observer for the recomposer.
                val observer = ApplyCallback(6, recomposer)
                // The observer is added under r1.l_2.c by building a new collection with it
                // appended, not by changing the old one.
                r1.l_2.e(r1.l_2.a)
                synchronized(r1.l_2.c) {
                    r1.l_2.h = r1.l_2.h + observer
                }
                // Wraps the observer so the finally block can remove it however the run ends.
                val observerHandle = DisposeAction(20, observer)
                val info = recomposer.y
                // Adds the recomposer info to the ordered set of running recomposers.
                while (true) {
                    val runningRecomposers = Recomposer.z
                    val current = runningRecomposers.value as i1.e_2
                    var updated = current as l1.b_2
                    val endOfChain = m1.b_2.a
                    val links = updated.z
                    if (!links.containsKey(info)) {
                        updated = if (updated.isEmpty()) {
                            // Empty set: info becomes both the first and the last entry, and its
                            // link points to the end marker on both sides.
                            l1.b_2(info, info, links.b(info, l1.a_2(endOfChain, endOfChain)))
                        } else {
                            val last = updated.y
                            val previous = (links[last]!! as l1.a_2).a
                            // Non-empty set with last entry A: A's link keeps its previous entry
                            // and gains info as next, info links back to A and forward to the end
                            // marker, and info becomes the new last entry.
                            val newLinks = links.b(last, l1.a_2(previous, info)).b(info, l1.a_2(last, endOfChain))
                            l1.b_2(updated.x, info, newLinks)
                        }
                    }
                    if (current === updated || runningRecomposers.compareAndSet(current, updated)) {
                        break
                    }
                }
                try {
                    // The compositions are taken under the monitor and handled outside it, one
                    // call to s() each, before the block runs.
                    val compositions = synchronized(recomposer.c) {
                        recomposer.D()
                    }
                    for (i in 0 until compositions.size) {
                        (compositions[i] as f1.a0_2).s()
                    }
                    // coroutineScope returns only after the block and all its children finish, so
                    // the cleanup below runs after the whole run.
                    coroutineScope(ScopeBlock(third as f1.d2_2, fifth as f1.f_2, null, 17))
                } finally {
                    // The cleanup runs on success, failure and cancellation alike: it removes the
                    // observer, gives up the job claim and drops the recomposer info.
                    observerHandle.dispose()
                    synchronized(recomposer.c) {
                        if (recomposer.d === callingJob) {
                            recomposer.d = null
                        }
                        recomposer.y()
                    }
                    f1.g_2.b(recomposer.y)
                }
                return Unit
            }
            3 -> {
                val textFieldState = first as i0.x0
                try {
                    // Re-reads the given state whenever a snapshot changes it and passes each
                    // value to a ValueCollector built with the text field state, input service and
                    // IME options.
                    val changes = snapshotFlow(StateReader(second as MutableState<*>, 27))
                    changes.collect(
                        ValueCollector(textFieldState, third as androidx.compose.ui.text.input.TextInputService, fourth as t0.r0_2, fifth as androidx.compose.ui.text.input.ImeOptions, 1)
                    )
                } finally {
                    // Runs even when collection is cancelled, so i0.u_2.p always sees the text
                    // field state when this branch ends.
                    i0.u_2.p(textFieldState)
                }
                return Unit
            }
            4 -> {
                // Brings the end of the selection into view.
                val requester = first as f0.a_2
                val value = second as androidx.compose.ui.text.input.TextFieldValue
                val textDelegate = (third as i0.x0).a
                val layoutResult = (fourth as i0.t1_2).a
                val offsetMapping = fifth as androidx.compose.ui.text.input.OffsetMapping
                // Maps the selection offset from the value through the offset mapping before any
                // layout lookup.
                val selectionEnd = offsetMapping.u(e3.z0.e(value.b))
                // Offset inside the text: use that character's box. At the end of non-empty text,
                // for example offset 5 with length 5, use the box of index 4. For offset 0 in
                // empty text, build a one-unit-wide rectangle whose height comes from the low 32
                // bits of the packed value.
                val bounds = if (selectionEnd < layoutResult.a.a.y.length) {
                    layoutResult.b(selectionEnd)
                } else if (selectionEnd != 0) {
                    layoutResult.b(selectionEnd - 1)
                } else {
                    val height = (i0.i1_2.b(textDelegate.b, textDelegate.g, textDelegate.h) and 0xffffffffL)
                        .toInt().toFloat()
                    androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 1.0f, height)
                }
                (requester as f0.d_2).b(bounds)
                return Unit
            }
            5 -> {
                val endValue = q.a1_2.P
                var velocity = q.a1_2.O
                val transition = fifth as q.t1_2
                val targetState = fourth
                val seekableState = third as q.a1_2
                val currentState = seekableState.y.value
                // A new target resets the progress to 0, points the transition at the target and
                // records the old current state first, so the seek starts from where the content
                // stood.
                if (targetState != currentState) {
                    q.a1_2.A(seekableState)
                    seekableState.J(0.0f)
                    transition.p(targetState)
                    transition.n(0L)
                    seekableState.s(currentState)
                    seekableState.y.value = targetState
                }
                // Reads A under the G lock so the comparison uses a settled value.
                val composedTargetState = seekableState.G.withLock {
                    seekableState.A
                }
                if (targetState != composedTargetState) {
                    if (seekableState.I == Long.MIN_VALUE) {
                        coroutineContext.monotonicFrameClock.withFrameNanos(seekableState.L)
                    } else {
                        seekableState.E()
                    }
                    q.a1_2.D(seekableState)
                }
                val fraction = seekableState.E
                if (seekableState.z.value == targetState) {
                    return Unit
                }
                // A new animation is set up only when progress is below 1 and there is no
                // animation or the existing one still has a spec.
                if (fraction.floatValue < 1.0f) {
                    var animation = seekableState.K
                    if (animation == null || animation.b != null) {
                        val animationSpec = animation?.b
                        if (animationSpec != null) {
                            // With a spec, the velocity comes from it at the current time and
                            // value, using the stored velocity when there is one.
                            velocity = animationSpec.o(
                                animation.a,
                                animation.e,
                                endValue,
                                animation.f ?: velocity
                            ) as q.l_2
                        } else if (animation != null && animation.a != 0L) {
                            val specDuration = animation.g
                            val duration = (if (specDuration == Long.MIN_VALUE) seekableState.C else specDuration) / 1E9f
                            // Without a spec, the velocity is 1 over the duration in seconds. For
                            // example, 500,000,000 ns gives 0.5 s and a velocity of 2. A zero or
                            // negative duration keeps the default.
                            if (!(duration <= 0.0f)) {
                                velocity = q.l_2(1.0f / duration)
                            }
                        }
                        if (animation == null) {
                            animation = q.t0_2()
                        }
                        val start = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.floatValue
                        start.e(fraction.floatValue, 0)
                        val totalDuration = seekableState.C
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = velocity
                        // Remaining time is the unfinished share of the total. Progress 0.25 over
                        // 400,000,000 ns gives 300,000,000.
                        animation.h = ((1.0 - fraction.floatValue) * totalDuration).roundToLong()
                        seekableState.K = animation
                    }
                }
                q.a1_2.B(seekableState)
                seekableState.s(targetState)
                q.a1_2.C(seekableState)
                seekableState.J(0.0f)
                return Unit
            }
            6 -> {
                val scope = p1 as CoroutineScope
                val session = first as u2.p0_2
                val state = third as r0.b_2
                val inputMethodManager = r0.l_2(session.x)
                val request = r0.s_2(session.x, r0.a_2(fifth as r0.n_2), inputMethodManager)
                if (q0.d_2.a) {
                    // The SessionBlock launch is added only when q0.d_2.a is true.
                    scope.launch(block = SessionBlock(state, inputMethodManager, null, 24))
                }
                (second as Function1<Any?, Any?>?)?.invoke(request)
                // state.c holds the request only while session.a runs. The finally block clears it
                // even when the session is cancelled or throws.
                state.c = request
                try {
                    session.a(request)
                } finally {
                    state.c = null
                }
            }
            7 -> {
                val scope = p1 as CoroutineScope
                // Hands the pointer input scope to u.b3_2.e together with a u.e0_2 built from the
                // caller's scope, both callbacks and the press scope.
                u.b3_2.e(
                    first as n2.z_2,
                    u.e0_2(
                        scope,
                        second as Function3<Any?, Any?, Any?, Any?>,
                        third as Function1<Any?, Any?>?,
                        fifth as u.q1_2,
                        null
                    )
                )
                return Unit
            }
            8 -> {
                // Follows back gesture progress and pops the current entry once the gesture completes.
                val progress = third as MutableFloatState
                val inPredictiveBack = fifth as MutableState<Boolean>
                val navigator = first as x9.i_2
                val backStack = second as MutableState<List<Any?>>
                val backEvents = p1 as Flow<*>
                var currentEntry: w9.i_2? = null
                // With a stack of A, B, C, progress goes back to 0, currentEntry becomes C, and C
                // then B are passed to navigator.g. With one entry or none, nothing is prepared.
                if (backStack.value.size > 1) {
                    progress.floatValue = 0.0f
                    currentEntry = backStack.value.lastOrNull() as w9.i_2?
                    navigator.g(currentEntry!!)
                    navigator.g(backStack.value[backStack.value.size - 2] as w9.i_2)
                }
                try {
                    // Normal completion of the back events means the gesture finished. If more
                    // than one entry is still present, the flag is cleared and the entry taken at
                    // the start is passed to navigator.e.
                    backEvents.collect(ProgressCollector(8, backStack, inPredictiveBack, progress))
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(currentEntry!!, false)
                    }
                } catch (e: CancellationException) {
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                return Unit
            }
            9 -> {
                val request = first as jc.k
                // Builds the chain starting at index 0. The last argument is true only when a
                // Bitmap was supplied in fifth.
                val chain = ec.i_2(
                    request,
                    (second as yb.h_2).h,
                    0,
                    request,
                    third as kc.i_2,
                    fourth as yb.b_2,
                    (fifth as Bitmap?) != null
                )
                return chain.b(request)
            }
            else -> {
                // Loads the exercise video URL; falls back to images when that fails.
                val videoUrl = fourth as MutableState<String?>
                val contentType = fifth as MutableState<ContentType>
                // A URL that is already set skips loading and only switches the content type.
                if (videoUrl.value != null) {
                    contentType.value = ContentType.VIDEO
                    return Unit
                }
                try {
                    val context = second as Context
                    val loader = VideoLoader()
                    loader.source = VideoSource(context)
                    // The loader reads through a file cache named "videos" with a size argument of
                    // 20.
                    loader.cache = FileCache("videos", 20, context)
                    val uri = loader.load(third as ExerciseVideoIdentifier) as Uri
                    videoUrl.value = uri.toString()
                    // The URL is published and one awaitNext step passes before the content type
                    // becomes VIDEO.
                    CoroutineUtils.awaitNext()
                    contentType.value = ContentType.VIDEO
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    contentType.value = ContentType.IMAGES
                    // Every other failure switches to images. Only failures that are not
                    // VideoUrlException get their stack trace printed.
                    if (e !is VideoUrlException) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
        }
    }
}
