/*
 * Dispatches on a task number to one of many small actions, each reading its three constructor
 * arguments as whatever types that task needs, so `invoke()` can be handed around as a plain
 * no-argument function. Most tasks act on Compose state, coroutines or view geometry, and return
 * either `Unit` or a computed value. Task 6 also needs `reference`, which only the four-argument
 * constructor sets. A task number that is not listed falls into the `else` branch rather than
 * failing.
 */
package app.ui

import android.app.Application
import android.net.ConnectivityManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import backend.BackendResponse
import bounds.BoundsProvider
import changes.ChangeList
import changes.TraceSource
import collections.CollectionOps
import com.google.android.gms.internal.measurement.h5_2
import constraints.ConstraintControllers
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import errors.Checks
import app.scheduling.Factory
import foundation.ScrollSpec
import foundation.ScrollTarget
import foundation.ViewportNode
import foundation.ViewportRequest
import geometry.Rect
import app.food.HttpStatusLine
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import layout.Constraints
import lists.Lists
import logging.Logger
import material.ColorDefaults
import material.Colors
import app.ui3.DrawScope
import material.ExpandedState
import material.ShapeProvider
import material.ShapeProviderLambda
import paywall.PackageOption
import pager.PagerContent
import app.subscription.PaywallViewModel
import app.setinput.RirPromptState
import runtime.Anchor
import runtime.ComposeSlot
import runtime.ContentReference
import runtime.FloatState
import runtime.MutableFloatState
import runtime.SlotReader
import runtime.SlotWriter
import scroll.BringIntoViewNode
import preferences.NotificationSettings
import snapshots.AtomicCounter
import snapshots.SnapshotHandle
import state.AppState
import app.ops.MultiTaskSuspendLambda
import tooling.Trace
import tooling.TraceEntry
import units.Density
import units.IntSize
import units.Vectors
import vectors.MutableVector
import work.ConstraintNetworkCallback

/**
 * The casts in each branch throw `ClassCastException` if `first`, `second` or `third` do not match
 * what that task number expects, so a task number and its arguments must be paired correctly when
 * an instance is built.
 */
class TaskRunner(@JvmField val taskId: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Function0<Any?> {

    /** The movable content that task 6 composes; set only by the four-argument constructor. */
    @JvmField var reference: ContentReference? = null

    /**
     * Always uses task 6, which takes the composer, change list and reader, and keeps the
     * reference whose content task 6 composes.
     */
    constructor(composer: Composer?, changeList: ChangeList?, reader: SlotReader?, reference: ContentReference?) : this(6, composer, changeList, reader) {
        this.reference = reference
    }

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                val wvClient = first as ComposeSlot
                val budget = second as LazyListState
                val overlay = third as ButtonClickListener
                val size = wvClient.value as PageItem
                // Wraps the list owner's current constraints together with the page item before
                // building the result.
                val browser = HttpStatusLine(budget.owner.constraintsState.value as Constraints, size)
                return ExifPolicy(budget, size, overlay, browser)
            }
            1 -> {
                val state = first as ShapeProvider
                val tap = second as CoroutineScope
                val container = third as ShapeProvider
                // The launch happens only when the drag state agrees to move to `Expanded`. The
                // branch returns true even when the change is refused.
                if (state.dragState.confirmValueChange.invoke(ExpandedState.Expanded) as Boolean) {
                    CoroutineBuilders.launch(tap, null, null, ShapeProviderLambda(container, null, 6), 3)
                }
                return true
            }
            2 -> {
                val adapter = first as DrawScope
                val size = second as Density
                val merge = third as MutableState<Any?>
                val radius = ColorDefaults.offsetOf(adapter)
                val interaction = size.toPx(Vectors.x(radius))
                val interactionReason = size.toPx(Vectors.y(radius))
                // Packs the two pixel values into one Long, with x in the high 32 bits and y in
                // the low 32. The mask on y is needed because a negative float's bits would
                // otherwise sign-extend and overwrite x.
                val hi = java.lang.Float.floatToRawIntBits(interaction).toLong()
                val lo = java.lang.Float.floatToRawIntBits(interactionReason).toLong() and 0xFFFFFFFFL
                return (merge.value as Rect).contains((hi shl 32) or lo)
            }
            3 -> {
                val scroller = first as Colors
                val scope = second as CoroutineScope
                val refresh = third as MutableState<Any?>
                // Both the launch and the reset of `refresh` happen only while `isVisible()` is
                // true. Otherwise nothing changes.
                if (scroller.isVisible()) {
                    CoroutineBuilders.launch(scope, null, null, MultiTaskSuspendLambda(scroller, null, 3), 3)
                    refresh.value = false
                }
                return Unit
            }
            4 -> {
                val wvClient = first as MutableState<Any?>
                val budget = second as MutableState<Any?>
                val overlay = third as Function0<*>
                // Reads the current contents of both state holders and the count from `overlay` at
                // call time, so the page content is built from whatever values they hold right
                // now.
                return PagerContent(wvClient.value as Function4<*, *, *, *, *>, budget.value as Function1<*, *>, (overlay.invoke() as Number).toInt())
            }
            5 -> {
                val inset = first as BringIntoViewNode
                val recipe = BringIntoViewNode.boundsInView(inset, second as BackendResponse, third as BoundsProvider)
                var tabEntry: Rect? = null
                // A null bounds result skips the viewport work and the branch returns null.
                if (recipe != null) {
                    val ch = inset.viewport
                    // A zero viewport size means no layout has happened yet, so this fails with an
                    // illegal-state error instead of computing an offset against an empty
                    // viewport.
                    if (IntSize.isEqual(ch.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val flags = ch.computeOffset(recipe, ch.viewportSize, 0L)
                    tabEntry = recipe.translate(flags xor -9_223_372_034_707_292_160L)
                }
                return tabEntry
            }
            6 -> {
                val composerLike = first as Composer
                val effect = second as ChangeList
                val branch = third as SlotReader
                // Swaps in the given change list, reader and cleared indices/providers for the
                // duration of one movable-content call. Each `finally` restores exactly what was
                // saved, in reverse order, so the composer is left unchanged even if composing
                // throws.
                val mask = composerLike.writer
                val holder = mask.changeList
                try {
                    mask.changeList = effect
                    val savePointer = composerLike.reader
                    val slot = composerLike.indices
                    val listeners = composerLike.providers
                    composerLike.indices = null
                    composerLike.providers = null
                    try {
                        composerLike.reader = branch
                        val arity = mask.enabled
                        try {
                            mask.enabled = false
                            // Throws if this runner was not built with the four-argument
                            // constructor, because only that constructor sets `reference`.
                            val to = reference!!
                            composerLike.invokeMovableContentLambda(to.content, to.locals, to.parameter, true)
                        } finally {
                            mask.enabled = arity
                        }
                    } finally {
                        composerLike.reader = savePointer
                        composerLike.indices = slot
                        composerLike.providers = listeners
                    }
                } finally {
                    mask.changeList = holder
                }
                return Unit
            }
            7 -> {
                val target = first as Anchor?
                val shape = second as SlotWriter
                val icon = third as TraceSource
                // With an anchor, the writer first moves forward to that anchor's group, so the
                // entries read below start from there. Without one, it reads from wherever the
                // writer already is.
                if (target != null) {
                    val anchorStart = shape.anchorIndex(target)
                    shape.advanceBy(anchorStart - shape.currentGroup)
                }
                val length = shape.currentGroup
                val primOptions = h5_2.d(shape, null, length, null)
                val primCurve = CollectionOps.lastOrNull(primOptions) as TraceEntry?
                val requested = primCurve?.index
                var leftTextRange = icon.framesFor(requested)
                // When an index exists and frames were found, the first frame is replaced by a new
                // entry that keeps its location but carries this index. The remaining frames are
                // kept as they were.
                if (requested != null && leftTextRange.isNotEmpty()) {
                    val seed = CollectionOps.first(leftTextRange) as TraceEntry
                    val rightTextRange = CollectionOps.tail(leftTextRange)
                    val realized = Lists.of(TraceEntry(seed.location, null, requested))
                    leftTextRange = CollectionOps.plus(realized, rightTextRange)
                }
                return Trace(CollectionOps.plus(primOptions, leftTextRange))
            }
            8 -> {
                val setter = first as Function1<Boolean, Unit>
                val draft = second as FloatState
                val flag = third as MutableState<Any?>
                val uid = draft as MutableFloatState
                // Reports whether the value is past the halfway point, then snaps it to the
                // nearest end. For example, 0.7 reports true and is stored as 1f, while 0.3
                // reports false and is stored as 0f.
                setter.invoke(uid.floatValue() > 0.5f)
                val seconds = if (uid.floatValue() > 0.5f) 1f else 0f
                uid.setFloatValue(seconds)
                flag.value = false
                return Unit
            }
            9 -> {
                return AppIdentityInjector.c(first as String, second as String, third as Application)
            }
            10 -> {
                return AppIdentityInjector.b(first as String, second as AppIdentityInjector, third as Application)
            }
            11 -> {
                return ConversationKebabKt.g(first as Function1<*, *>, second as HeaderMenuItem, third as Function1<*, *>)
            }
            12 -> {
                val provider = first as SnapshotHandle
                val trace = second as Factory
                val cleaner = third as Ref.IntRef
                // Releases the handle before adjusting the shared counter.
                provider.release()
                val registry = trace.counter as AtomicCounter
                val targetEpoch = cleaner.element
                while (true) {
                    val current = registry.get()
                    // Treats the 4-bit field starting at bit 27 as an epoch. The counter is
                    // decremented only when that field equals the target held in `cleaner`. For
                    // example, with target 3, `(3 shl 27) + 5` becomes `(3 shl 27) + 4`, and any
                    // other epoch is written back unchanged.
                    val currentEpoch = (current ushr 27) and 15
                    val updated = if (currentEpoch == targetEpoch) current - 1 else current
                    // Retries until the compare-and-set wins, so a concurrent update between the
                    // read and the write never gets lost.
                    if (registry.compareAndSet(current, updated)) {
                        break
                    }
                }
                return Unit
            }
            13 -> {
                val current = first as RirPromptState
                val launcher = second as NotificationSettings
                val lastAction = third as MutableState<Any?>
                // Only `EXPANDED` moves to `COLLAPSED`. Every other state, including `COLLAPSED`,
                // becomes `INVISIBLE`.
                val next = if (current == RirPromptState.EXPANDED) RirPromptState.COLLAPSED else RirPromptState.INVISIBLE
                lastAction.value = next
                // Sets the second delegated preference of `NotificationSettings` to true each time
                // this branch runs.
                launcher.preference.setValue(launcher, NotificationSettings.DELEGATED_PROPERTIES[1], true)
                return Unit
            }
            14 -> {
                val flag = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val controller = third as ConstraintNetworkCallback
                // Unregisters the callback only when the flag says it was registered, so it is
                // never unregistered twice or unregistered without having been registered.
                if (flag.element) {
                    Logger.get().debug(ConstraintControllers.TAG, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(controller)
                }
                return Unit
            }
            15 -> {
                AppState.update(first as Function1<*, *>, second as MutableState<Any?>, third as MutableState<Any?>)
                return Unit
            }
            16 -> {
                val touch = first as ViewportNode
                val candidate = second as ScrollTarget
                val start = third as ScrollSpec
                val waiters = touch.requests
                // Works from the end of the request queue. Each request whose bounds are null or
                // already in view is removed, and its waiting coroutine is resumed. The loop stops
                // at the first request still out of view, or when the queue is empty.
                while (true) {
                    val impl = waiters.delegate as MutableVector
                    val count = impl.size
                    if (count == 0) {
                        break
                    }
                    if (count == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val idx = count - 1
                    val localPoint = (impl.content[idx] as ViewportRequest).bounds.invoke() as Rect?
                    val locallyDeleted = if (localPoint == null) {
                        false
                    } else {
                        !ViewportNode.isInView(touch, localPoint, 0L, 0L, 3)
                    }
                    if (locallyDeleted) {
                        break
                    }
                    val tail = waiters.delegate as MutableVector
                    val removed = tail.removeAt(tail.size - 1) as ViewportRequest
                    removed.continuation.resumeWith(Result.success(Unit))
                }
                // Once the focused bounds are in view, focus tracking is switched off so later
                // passes stop following it.
                if (touch.trackingFocus) {
                    val parentHit = touch.focusedBounds.invoke() as Rect?
                    if (parentHit != null && ViewportNode.isInView(touch, parentHit, 0L, 0L, 3)) {
                        touch.trackingFocus = false
                    }
                }
                // The target is recomputed from the given spec on every call and stored in
                // `candidate`, whether or not any request was resumed.
                val bounds = ViewportNode.computeTarget(touch, start, 0L)
                candidate.target = bounds
                return Unit
            }
            17 -> {
                val holder = first as PaywallViewModel
                val slot = second as PackageOption
                val key = third as Function0<*>
                // Stores the chosen option before running the callback, so the callback sees the
                // new selection.
                holder.selectedOption.value = slot
                key.invoke()
                return Unit
            }
            else -> {
                val clock = second as Function1<Any?, Unit>
                val box = third as MutableState<Any?>
                val deadline = first
                // Publishes the value to the state holder first and then hands the same value to
                // the callback.
                box.value = deadline
                clock.invoke(deadline)
                return Unit
            }
        }
    }
}
