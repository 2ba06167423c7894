/*
 * Packs many unrelated suspend actions into one function object. Construction stores an integer
 * kind, a target and, for scroll requests, an index. invoke switches on the kind, casts the target
 * to the type that branch expects and runs that action. The actions cover scrolling grid and
 * staggered lists to an index, springing or settling offsets, animating a drawer, dismissing a
 * hint, refreshing or syncing a shared SyncManager, launching a confetti burst, collecting
 * interaction and state flows, and reading preferences. Most branches return Unit; kinds 12, 22
 * and 26 return the value they obtained, and the receiver passed to invoke is never read.
 */
package app.effects

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.Log
import android.view.ViewGroup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.SeekAnimation
import androidx.compose.animation.core.AnimationState
import app.animation.animateTo
import app.animation.spring
import app.collections.InteractionList
import app.collectors.InteractionSink
import app.components.DrawerAnimation
import app.components.DrawerNode
import app.components.InteractionCollector
import app.components.OffsetNode
import app.components.PendingAction
import app.confetti.ConfettiDimensions
import app.confetti.core.BitmapGenerator
import app.confetti.core.ConfettiManager
import app.confetti.core.ConfettiPaint
import app.confetti.core.ConfettiUpdateListener
import app.confetti.core.LineSource
import app.confetti.particles.Particle
import app.flow.CombinedFlow
import app.flow.StateChanges
import app.gestures.GestureTargetNode
import androidx.compose.foundation.MutatePriority
import app.gestures.InteractionNode
import app.gestures.LongPressNode
import app.goals.GoalCelebrationFragment
import app.goals.model.GoalPeriod
import app.hints.PopupHint
import app.interaction.InteractionObserver
import androidx.compose.foundation.interaction.InteractionSource
import app.intro.StartScreenController
import app.lanes.LaneFiller
import app.launch.ScreenLauncher
import app.layout.NodeLocals
import app.logging.LogTag
import app.mutation.LockedMutation
import app.offset.AnimatedOffset
import app.platform.PlatformLocals
import app.platform.ViewSettings
import app.pointer.PointerHandlerNode
import app.prefetch.NearestRangeTracker
import analytics.onboarding.RecordEvent as RecordingFlag
import analytics.onboarding.MixpanelReplayHelper as RecordingSettings
import preferences.NotificationSettings as RecordingPreferences
import app.routing.ScreenRouter
import app.scoped.ScopedTask
import app.scroll.Axis
import app.scroll.ScrollTarget
import app.settings.ui.SettingsOverviewFragment as SettingsFragment
import app.sources.SourceHolder
import app.staggered.StaggeredItem
import app.staggered.StaggeredLayoutInfo
import app.staggered.StaggeredLayouts
import app.staggered.StaggeredPosition
import app.staggered.StaggeredScrollState
import app.state.ObservableInt
import app.storage.PreferenceStore
import app.storage.snapshot.PreferenceSnapshot
import app.streams.StateStream
import app.sync.SyncManager
import app.tasks.Bounds
import app.tasks.TaskRunner
import app.tasks.TaskStep

import com.google.android.gms.internal.measurement.b4_2

import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ActivityHelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspend block that runs one of several actions, chosen by [kind], on [target].
 */
class ActionCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Form for kinds that need no index; index is fixed at 0, so kinds 0 or 8 built this way
     * scroll to item 0.
     */
    constructor(target: Any?, kind: Int) : this(kind, target, 0)

    /**
     * Scroll-request form: index is the item to scroll to in kinds 0 and 8, and every other branch
     * ignores it.
     */
    constructor(state: ScrollTarget, index: Int, kind: Int) : this(kind, state, index)

    /** The decompiled callers' form: (target, continuation, kind); the continuation is always null. */
    constructor(target: Any?, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, target, 0)

    /**
     * The target is cast per branch, so a target whose type does not match its kind fails at the
     * cast. Any kind outside 0 to 28 lands in the else branch, which treats the target as a
     * GestureTargetNode.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as GridScrollState
                val position = state.scrollPosition
                // Pending prefetch work is dropped only when the requested position differs from
                // the current one, meaning a different index or the same index with a nonzero
                // offset; re-requesting the exact current position keeps the prefetcher as it is.
                if (position.indexState.get() != index || position.offsetState.get() != 0) {
                    val prefetcher = state.prefetcher
                    // After cancelling, the handle is cleared and requestedIndex set to -1 so the
                    // prefetcher holds no record of a pending request.
                    prefetcher.cancel()
                    prefetcher.handle = null
                    prefetcher.requestedIndex = -1
                    val itemAnimator = state.itemAnimator
                }
                // The request always uses offset 0, so the item at index is placed at its start;
                // lastKnownKey is cleared so the position is no longer tied to the previous item's
                // key.
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                // When remeasurement is null the new position is only stored and no remeasure is
                // forced here.
                state.remeasurement?.forceRemeasure()
                Unit
            }
            1 -> {
                // Springs the offset back to 0 with stiffness 400, treating it as settled within
                // 0.5 of the target; the state must hold a Float animation with a one-dimensional
                // vector.
                val animationState = (target as AnimatedOffset).state as AnimationState<Float, AnimationVector1D>
                animateTo(
                    animationState,
                    0f,
                    spring(stiffness = 400f, visibilityThreshold = 0.5f),
                    block = null,
                )
                Unit
            }
            2 -> {
                val node = target as DrawerNode
                // With autoOpen set, setTarget(1) runs before the target state is read below.
                if (node.autoOpen) {
                    node.drawer.setTarget(1)
                }
                val drawer = node.drawer
                val spec = node.animationSpec
                // Target state 0 maps to closedOffset and any other value to openOffset; the
                // chosen value is passed through coerceOffset before it becomes the animation's
                // end point.
                val offset = drawer.coerceOffset(
                    if (drawer.targetState.current() == 0) drawer.closedOffset else drawer.openOffset
                )
                val lock = drawer.mutationLock
                val animation = DrawerAnimation(drawer, offset, spec, null, 1)
                // The drawer's mutation lock and PreventUserInput priority go to LockedMutation
                // with the animation, and coroutineScope suspends until that block and anything it
                // launches finish.
                coroutineScope(LockedMutation(MutatePriority.PreventUserInput, lock, animation, null))
                Unit
            }
            3 -> {
                // A null hint ends the action at once; otherwise the hint stays 300 ms before
                // dismissal, and cancelling during the delay skips the dismissal because delay
                // throws on cancellation.
                val hint = target as PopupHint?
                if (hint == null) {
                    return Unit
                }
                delay(300L)
                PopupHint.dismiss(hint)
                Unit
            }
            4 -> {
                (target as OffsetNode).offset.animateTo(0f)
                Unit
            }
            // Animates the Animatable to 0 with its default spec and suspends until it arrives or
            // is interrupted.
            5 -> {
                (target as Animatable<Float, AnimationVector1D>).animateTo(0f)
                Unit
            }
            6 -> {
                (target as PendingAction).invoke()
                Unit
            }
            7 -> {
                (target as AnimatedOffset).settle()
                Unit
            }
            8 -> {
                val state = target as StaggeredScrollState
                val position = state.position
                val indexState = position.indexState as ObservableInt
                val offsetState = position.offsetState as ObservableInt
                // changed is true unless the list already sits at index with offset 0; it controls
                // the prefetch reset and, further down, whether the offsets of an already visible
                // item may be reused.
                val changed = !(indexState.get() == index && offsetState.get() == 0)
                if (changed) {
                    val prefetcher = state.prefetcher
                    prefetcher.cancel()
                    prefetcher.handle = null
                    prefetcher.requestedIndex = -1
                }
                val layoutInfo = state.layoutInfoState.value as StaggeredLayoutInfo
                val emptyLayout = StaggeredLayouts.empty
                val items = layoutInfo.visibleItems as List<*>
                var item: StaggeredItem? = null
                // The lookup runs only when index lies between the first and last visible indices;
                // the binary search relies on visibleItems being ordered by index.
                if (items.isNotEmpty()) {
                    val firstIndex = (items.first() as StaggeredItem).index
                    if (index <= (items.last() as StaggeredItem).index && firstIndex <= index) {
                        val size = items.size
                        Bounds.checkRange(items.size, size)
                        // binary search for the visible item with the requested index
                        var high = size - 1
                        var low = 0
                        var found = 0
                        while (true) {
                            if (low > high) {
                                // On a miss found becomes -(insertion point + 1), always negative,
                                // so getOrNull yields null. Example with visible indices 3, 5, 7
                                // and index 4: mid 1 holds 5, so high becomes 0; mid 0 holds 3, so
                                // low becomes 1; low exceeds high and found is -2.
                                found = -(low + 1)
                                break
                            }
                            found = (low + high) ushr 1
                            val comparison = (items[found] as StaggeredItem).index - index
                            if (comparison < 0) {
                                low = found + 1
                                continue
                            }
                            if (comparison <= 0) {
                                // comparison is exactly 0 here, so found is the position of the
                                // requested item.
                                break
                            }
                            high = found - 1
                        }
                        item = items.getOrNull(found) as StaggeredItem?
                    }
                }
                // When the requested item is already visible and the position changes, only the
                // lane offsets are rebuilt from that item's offset; in every other case, including
                // an unchanged position, the lanes are refilled from the index.
                if (item != null && changed) {
                    val axis = layoutInfo.orientation
                    val baseOffsets = layoutInfo.baseOffsets
                    // the packed offset keeps x in the high and y in the low 32 bits
                    val itemOffset = (if (axis == Axis.Vertical) item.offset and 0xffffffffL else item.offset shr 32).toInt()
                    val length = baseOffsets.size
                    val offsets = IntArray(length)
                    // Each lane's base offset is shifted by the item's offset; for example
                    // baseOffsets [0, 12] with itemOffset -40 give offsets [-40, -28].
                    for (i in 0 until length) {
                        offsets[i] = baseOffsets[i] + itemOffset
                    }
                    position.offsets = offsets
                    // The reported offset is derived by StaggeredPosition.firstOffset from the
                    // current lane indices and the new offsets, so indexState is left unchanged on
                    // this path.
                    offsetState.set(StaggeredPosition.firstOffset(position.indices as IntArray, offsets))
                } else {
                    // fillIndices receives the target index and the current lane count and returns
                    // one start index per lane; every lane then starts at offset 0.
                    val indices = (position.fillIndices as LaneFiller).invoke(index, (position.indices as IntArray).size) as IntArray
                    val length = indices.size
                    val offsets = IntArray(length)
                    for (i in 0 until length) {
                        offsets[i] = 0
                    }
                    position.indices = indices
                    // indexState gets the index chosen by StaggeredPosition.firstIndex from the
                    // new lane indices, which need not equal the requested index.
                    val first = StaggeredPosition.firstIndex(indices)
                    (position.indexState as ObservableInt).set(first)
                    position.offsets = offsets
                    offsetState.set(StaggeredPosition.firstOffset(indices, offsets))
                    (position.nearestRange as NearestRangeTracker).update(index)
                    position.lastKnownKey = null
                }
                state.remeasurement?.forceRemeasure()
                Unit
            }
            9 -> {
                // Kinds 9, 10 and 13 share a lazily created SyncManager singleton: the first
                // caller builds it with its own Activity or Context, and later calls reuse it
                // whatever context they hold.
                val activity = (target as ActivityHelper).host as Activity
                if (SyncManager.instance == null) {
                    SyncManager.instance = SyncManager(activity)
                }
                val manager = SyncManager.instance!!
                manager.refresh()
                Unit
            }
            10 -> {
                // Same refresh as kind 9, but the context comes from requireContext, which throws
                // if the fragment is not attached.
                val context = (target as app.onboarding.DrataVioFragment).requireContext()
                if (SyncManager.instance == null) {
                    SyncManager.instance = SyncManager(context)
                }
                val manager = SyncManager.instance!!
                manager.refresh()
                Unit
            }
            11 -> {
                // Waits 200 ms before reading the view; if the fragment has no view or it is not a
                // ViewGroup, no confetti is shown.
                delay(200L)
                val fragment = target as GoalCelebrationFragment
                val view = fragment.view
                val group = view as? ViewGroup
                if (group != null) {
                    // Daily goals use the accent pair and weekly goals the yellow pair; each color
                    // yields three bitmaps, so two colors give six confetti shapes.
                    val colors = when (fragment.type) {
                        GoalPeriod.DAY -> intArrayOf(
                            fragment.resources.getColor(R.color.colorAccent),
                            fragment.resources.getColor(R.color.colorAccentdark)
                        )
                        GoalPeriod.WEEK -> intArrayOf(
                            fragment.resources.getColor(R.color.lightYellow),
                            fragment.resources.getColor(R.color.darkYellow)
                        )
                    }
                    // size stays 0 until first loaded, so the dimensions are read from resources
                    // once and reused by every later burst.
                    if (ConfettiDimensions.size == 0) {
                        val resources = group.resources
                        ConfettiDimensions.size = resources.getDimensionPixelSize(R.dimen.default_confetti_size)
                        ConfettiDimensions.slowVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_slow)
                        ConfettiDimensions.normalVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_normal)
                        resources.getDimensionPixelOffset(R.dimen.default_velocity_fast)
                        resources.getDimensionPixelOffset(R.dimen.default_explosion_radius)
                    }
                    val source = LineSource(-ConfettiDimensions.size, group.width, -ConfettiDimensions.size)
                    val context = group.context
                    val size = ConfettiDimensions.size
                    // The paint is shared across all shapes, so its color is set again before each
                    // shape is drawn.
                    val paint = ConfettiPaint.paint
                    val bitmaps = ArrayList<Bitmap>()
                    for (color in colors) {
                        val config = Bitmap.Config.ARGB_8888
                        // circle
                        val circle = Bitmap.createBitmap(size, size, config)
                        val circleCanvas = Canvas(circle)
                        paint.color = color
                        val sizeF = size.toFloat()
                        // The circle fills the bitmap; for example size 20 gives radius 10
                        // centered at (10, 10).
                        val radius = sizeF / 2.0f
                        circleCanvas.drawCircle(radius, radius, radius, paint)
                        bitmaps.add(circle)
                        // square
                        val square = Bitmap.createBitmap(size, size, config)
                        val squareCanvas = Canvas(square)
                        paint.color = color
                        val squarePath = Path()
                        squarePath.moveTo(0.0f, 0.0f)
                        squarePath.lineTo(sizeF, 0.0f)
                        squarePath.lineTo(sizeF, sizeF)
                        squarePath.lineTo(0.0f, sizeF)
                        squarePath.close()
                        squareCanvas.drawPath(squarePath, paint)
                        bitmaps.add(square)
                        // triangle
                        val triangle = Bitmap.createBitmap(size, size, config)
                        val triangleCanvas = Canvas(triangle)
                        paint.color = color
                        val trianglePath = Path()
                        // The triangle joins the top-left corner, a point on the right edge at
                        // height edge and a point on the bottom edge at x equal to edge, where
                        // edge is sizeF times the tangent of the constant.
                        val edge = Math.tan(0.26179939560137916).toFloat() * sizeF
                        trianglePath.moveTo(0.0f, 0.0f)
                        trianglePath.lineTo(sizeF, edge)
                        trianglePath.lineTo(edge, sizeF)
                        trianglePath.close()
                        triangleCanvas.drawPath(trianglePath, paint)
                        bitmaps.add(triangle)
                    }
                    // count equals the number of bitmaps built, three per color.
                    val count = bitmaps.size
                    val generator = BitmapGenerator()
                    generator.bitmaps = bitmaps
                    generator.count = count
                    val manager = ConfettiManager(context, generator, source, group)
                    val slowVelocity = ConfettiDimensions.slowVelocity.toFloat()
                    manager.velocityX = 0.0f
                    // Velocities read from resources are divided by 1000 before use, and the
                    // vertical velocity also serves as the initial vertical velocity.
                    manager.velocityY = slowVelocity / 1000.0f
                    val velocityY = manager.velocityY
                    manager.velocityYDeviation = ConfettiDimensions.normalVelocity / 1000.0f
                    manager.initialVelocityY = velocityY
                    manager.initialRotation = 180
                    manager.initialRotationDeviation = 180
                    manager.rotationalAcceleration = 0.00036f
                    manager.rotationalAccelerationDeviation = 0.00018f
                    manager.targetRotationalVelocity = 0.36f
                    manager.targetRotationalVelocityDeviation = 0.0f
                    manager.ttl = 2500L
                    manager.emissionRate = 0.05f
                    manager.emissionInterval = 20.0f
                    // Before starting, any running animator is cancelled, the start time reset and
                    // every active particle moved to the recycled pool, so the burst begins with
                    // no active particles.
                    manager.animator?.cancel()
                    manager.startTime = 0L
                    val iterator = manager.activeParticles.iterator()
                    while (iterator.hasNext()) {
                        val particle = iterator.next() as Particle
                        manager.recycledParticles.add(particle)
                        iterator.remove()
                    }
                    val confettiView = manager.confettiView
                    val parent = confettiView.parent
                    val container = manager.container
                    // The confetti view is moved into container when attached elsewhere, added
                    // when detached, and left in place when already there, so it is never added
                    // twice.
                    if (parent != null) {
                        if (parent != container) {
                            (parent as ViewGroup).removeView(confettiView)
                            container.addView(confettiView)
                        }
                    } else {
                        container.addView(confettiView)
                    }
                    confettiView.terminated = false
                    manager.addParticles(0, 0L)
                    // The animator's Long.MAX_VALUE duration means it does not stop on its own;
                    // ConfettiUpdateListener receives each of its updates along with the manager.
                    val animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE)
                    manager.animator = animator
                    animator.addUpdateListener(ConfettiUpdateListener(0, manager))
                    manager.animator!!.start()
                    // Rate 0.05 and interval 20 are the values in place when the animator starts;
                    // these replace them once it is already running.
                    manager.emissionRate = 0.1f
                    manager.emissionInterval = 10.0f
                }
                Unit
            }
            // Unlike most branches, returns whatever load() returns.
            12 -> {
                (target as SourceHolder).source.load()
            }
            13 -> {
                val context = target as Context
                if (SyncManager.instance == null) {
                    SyncManager.instance = SyncManager(context)
                }
                val manager = SyncManager.instance!!
                val preferences = manager.preferences
                // A sync runs only when autoSyncEnabled is set in the manager's preferences;
                // otherwise this action only ensures the singleton exists.
                if (preferences.autoSyncEnabled) {
                    manager.sync()
                }
                Unit
            }
            14 -> {
                coroutineScope(androidx.lifecycle.t_2(target as ScopedTask, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                Unit
            }
            15 -> {
                val observer = target as InteractionObserver
                val list = InteractionList()
                val interactions = (observer.source as InteractionSource).interactions
                // collect suspends until the interactions flow completes or the coroutine is
                // cancelled, with InteractionSink receiving each interaction together with a fresh
                // InteractionList and the observer.
                interactions.collect(InteractionSink(5, list, observer))
                Unit
            }
            16 -> {
                StartScreenController.prepare(target as StartScreenController)
                Unit
            }
            17 -> {
                // collect() with no action only subscribes, so any effect comes from the flow's
                // own operators.
                StateChanges((target as StateStream).states, 0).collect()
                Unit
            }
            18 -> {
                (target as TaskStep).execute()
                Unit
            }
            19 -> {
                (target as TaskRunner).run()
                Unit
            }
            20 -> {
                // Only a false result deactivates recording; recordUserUntil is stored as 0 before
                // recording is stopped.
                val enabled = RecordingSettings.isFeatureEnabled(RecordingFlag.RECORD_REGISTERED_USERS)
                if (enabled == false) {
                    Log.d(LogTag.MIXPANEL_REPLAY_HELPER.label, "Deactivating user recording")
                    val preferences = RecordingPreferences(target as AppController)
                    preferences.recordUserUntil = 0L
                    RecordingSettings.stopRecording()
                }
                Unit
            }
            21 -> {
                val node = target as PointerHandlerNode
                with(node.handler) {
                    node.invoke()
                }
                Unit
            }
            // Suspends until the Deferred completes and returns its value; if it failed, await
            // rethrows its exception.
            22 -> {
                (target as Deferred<*>).await()
            }
            23 -> {
                (target as CombinedFlow).collect()
                Unit
            }
            24 -> {
                val launcher = target as ScreenLauncher
                ScreenRouter.open(launcher.activity, launcher.request)
                Unit
            }
            25 -> {
                SeekAnimation.seekToTarget(target as SeekAnimation)
                Unit
            }
            26 -> {
                // Only the first emitted snapshot is read; an empty flow or a null snapshot yields
                // an empty map rather than null.
                val snapshot = (target as PreferenceStore).dataStore.data.firstOrNull() as PreferenceSnapshot?
                snapshot?.asMap() ?: emptyMap<Any?, Any?>()
            }
            27 -> {
                val node = target as LongPressNode
                // The delay is the long-press timeout from the node's view settings; cancelling
                // the coroutine before it elapses means onLongPress never runs, and a null
                // onLongPress is skipped.
                val timeout = (NodeLocals.currentValueOf(node, PlatformLocals.viewSettings) as ViewSettings).longPressTimeout()
                delay(timeout)
                node.onLongPress?.invoke()
                Unit
            }
            28 -> {
                val pressRef = kotlin.jvm.internal.x_2()
                val dragRef = kotlin.jvm.internal.x_2()
                val focusRef = kotlin.jvm.internal.x_2()
                val node = target as InteractionNode
                val interactions = (node.interactionSource as InteractionSource).interactions
                // collect keeps the node's interaction stream subscribed until it completes or the
                // coroutine is cancelled, handing each interaction to InteractionCollector.
                interactions.collect(InteractionCollector(pressRef, dragRef, focusRef, node, 4))
                Unit
            }
            else -> {
                b4_2.e(target as GestureTargetNode, null)
                Unit
            }
        }
    }
}
