/*
 * Packs many unrelated two-argument callbacks into one Function2 object. The integer klass, fixed
 * at construction, picks the branch, and that branch casts the captured instance and both
 * arguments to the types it expects. The branches handle pointer and drag input, bottom-sheet
 * anchors, rectangle tests, composable content bodies, snapshot apply observers that feed a
 * recomposer or a channel, a flow-context check, and saveable-state savers. Branches share no
 * state: each call reads or changes only its captured instance and its arguments. A klass must be
 * paired with an instance of the matching type, or that branch's cast throws ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui3

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.anchors.MapAnchors
import app.animation.AnimationContent
import app.callbacks.IndexedCallback
import app.coroutine.ScopedCoroutine
import app.course.CourseModel
import app.dialog.DialogContent
import app.drawer.DrawerLabel
import app.exercise.ExerciseVideoIdentifier
import app.flow.SafeFlowCollector
import app.font.TextWeights
import app.geometry.RectComparator
import app.input.DragHandler
import app.input.InputDecoration
import app.input.InputViews
import app.kit.ModelViews
import app.layout.Arrangements
import app.layout.Paddings
import app.layout.RowPolicies
import app.material.Texts
import app.material.ThemeColors
import app.material.ThemeLocals
import app.menu.LabeledItem
import app.node.NodeSetters
import app.remember.RememberDispatcher
import app.runtime.ComposeHelpers
import app.runtime.NodeLifecycleCallback
import app.runtime.ObserverHolder
import app.runtime.RecomposeCoordinator
import app.runtime.RestorableMutableState
import app.runtime.RuntimeErrors
import app.runtime.ScopeHandle
import app.saveable.SaveableScopeHolder
import app.scroll.ScrollNode
import app.selector.SelectorItem
import app.selector.SelectorRow
import app.selectorui.SelectorViews
import app.session.SessionStore
import app.snapshot.ChangeObserver
import app.snapshot.TrackedStateObject
import app.state.CallbackList
import app.state.WrappedScatterSet
import app.text.TextFieldModel
import app.ui.Alignments
import app.video.VideoHost
import app.video.VideoScreen
import app.views.ComposeKit
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max
import runtime.shouldExecute

/**
 * Each object is a single callback. Both klass and instance are set once in the constructor and
 * never change, so every call to the same object runs the same branch on the same captured object.
 */
class LambdaDispatcher2 : Function2<Any?, Any?, Any?> {

    /**
     * Takes the branch number first, then the captured object.
     */
    constructor(klass: Int, instance: Any?) {
        this.klass = klass
        this.instance = instance
    }

    /**
     * Takes the captured object first and ignores the middle Int. For the same klass and instance
     * it builds an object identical to the one from the primary constructor.
     */
    constructor(instance: Any?, unused: Int, klass: Int) {
        this.klass = klass
        this.instance = instance
    }

    val klass: Int
    val instance: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Every klass outside 0 through 27 falls into the final else branch, which expects
        // instance to be a VideoScreen.
        when (klass) {
            // The pointer change is not consumed here. onEvent runs in a launched coroutine, so
            // invoke returns Unit before the event has been handled.
            0 -> {
                val result: PointerInputChange = p1 as PointerInputChange
                val result_: Offset = p2 as Offset
                instance as ScrollLayoutNode
                instance.coroutineScope.launch { instance.onEvent(result_) }
                return Unit
            }
            // Both sizes are ignored, and the captured state object itself is returned without
            // being read.
            1 -> {
                val result: IntSize = p1 as IntSize
                val result_: IntSize = p2 as IntSize
                instance as MutableState<Any?>
                return instance
            }
            // The incoming change flags are dropped, and the content is called with
            // ComposeHelpers.updateChangedFlags(1) instead.
            2 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as ComposeContext
                instance.Content(result, ComposeHelpers.updateChangedFlags(1))
                return Unit

            }
            // Worked example with contentH 1000 and a content height of 600: Hidden sits at 1000.
            // Because 600 > 500, PartiallyExpanded sits at 500 unless skipPartiallyExpanded is
            // set. Expanded sits at max(0, 400) = 400. With a content height of 300 there is no
            // PartiallyExpanded anchor, and Expanded sits at 700.
            3 -> {
                val vh: IntSize = p1 as IntSize
                val contentH: Float = (p2 as Constraints).maxHeight.toFloat()
                instance as ShapeProvider
                // Hidden at full height, half way when the content is tall enough, expanded at the content's top
                val anchors: MutableMap<SheetValue, Float> = LinkedHashMap()
                // Hidden is always present, so the fallbacks below always have an anchor to land
                // on.
                anchors[SheetValue.Hidden] = contentH
                if (vh.height > contentH / 2 && !instance.skipPartiallyExpanded)
                    anchors[SheetValue.PartiallyExpanded] = contentH / 2f
                // Content of zero height gets no Expanded anchor, which leaves Hidden as the only
                // reachable state unless PartiallyExpanded was added.
                if (vh.height != 0)
                    // When the content is taller than the available height, the clamp pins
                    // Expanded at 0, the top edge.
                    anchors[SheetValue.Expanded] = max(0f, contentH - vh.height)

                // The current target state is kept if its anchor exists. Otherwise
                // PartiallyExpanded falls back to Expanded and then to Hidden, and Expanded falls
                // back to Hidden, so the returned target is always a key of the new anchors.
                return Pair(
                    MapAnchors(anchors),
                    when (instance.anchoredState.targetState.value as SheetValue) {
                        SheetValue.Hidden -> SheetValue.Hidden
                        SheetValue.PartiallyExpanded -> when {
                            anchors.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                            anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                            else -> SheetValue.Hidden
                        }

                        SheetValue.Expanded -> if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden

                    }
                )

            }
            // Converts both rectangles to Compose rects and returns a Boolean. Mode 16 asks
            // whether the two rectangles overlap. Any other mode asks whether the second rectangle
            // contains the centre of the first.
            4 -> {
                val first: RectF = p1 as RectF
                val second: RectF = p2 as RectF
                instance as RectComparator
                val rct1 = first.toComposeRect()
                val rct2 = second.toComposeRect()
                return when (instance.mode) {
                    16 -> rct1.overlaps(rct2)
                    else -> rct2.contains(rct1.center)
                }
            }

            // p1 is unused. The three type checks are independent, so an object that implements
            // several of these types gets every matching treatment in turn.
            5 -> {
                instance as RememberDispatcher
                val part1 = (p1 as Int)
                if (p2 is NodeLifecycleCallback) {
                    // The releasing set is created lazily the first time, stored back on the
                    // dispatcher, and reused on later calls.
                    var releasing = instance.releasing as MutableScatterSet<Any?>?
                    if (releasing == null) {
                        releasing = mutableScatterSetOf()
                        instance.releasing = releasing
                    }
                    releasing += p2
                    (instance.nodeCallbacks as CallbackList).add(p2)
                }
                // An ObserverHolder is handed to forgetting, and a ScopeHandle is released
                // directly. An object of neither type, and not a NodeLifecycleCallback either, is
                // ignored.
                if (p2 is ObserverHolder) instance.forgetting(p2)
                if (p2 is ScopeHandle) p2.release()
                return Unit
            }
            // Acts as a snapshot apply observer for the recomposer. The changed objects are
            // recorded under stateLock. Any continuation that deriveStateLocked returns is resumed
            // only after the synchronized block exits, so the lock is not held during the resume.
            6 -> {
                val result = p1 as Set<Any?>
                val result_: Snapshot = p2 as Snapshot
                instance as RecomposeCoordinator
                val continuation = synchronized(instance.stateLock) {
                    // The check relies on Recomposer.State ordering. In states below Idle, such as
                    // ShutDown or Inactive, the changes are dropped and nothing is resumed.
                    if ((instance.state.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidations = instance.invalidations
                        // A WrappedScatterSet is walked through its inner set directly. Both paths
                        // apply the same filter: a TrackedStateObject is added only if isReadIn(1)
                        // holds, and every other object is always added.
                        if (result is WrappedScatterSet) {
                            result.set.forEach { if (it !is TrackedStateObject || it.isReadIn(1)) invalidations.add(it) }
                        } else {
                            for (it in result) {
                                if (it is TrackedStateObject && !it.isReadIn(1)) continue
                                invalidations.add(it)
                            }
                        }
                        instance.deriveStateLocked()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resume(Unit)
                }
                return Unit
            }
            // Forwards the whole change set to the channel at most once. It is sent only when at
            // least one element is not a TrackedStateObject or reports isReadIn(4). trySend never
            // suspends, and its result is not checked.
            7 -> {
                val result = p1 as Set<Any?>
                val result_: Snapshot = p2 as Snapshot
                instance as Channel<Set<Any?>>
                if (result is WrappedScatterSet) {
                    result.set.forEach {
                        if (it !is TrackedStateObject || it.isReadIn(4)) {
                            // Returning right after the first matching element keeps the same set
                            // from being sent once per match.
                            instance.trySend(result)
                            return Unit
                        }
                    }
                    return Unit
                }
                if (result.any { it !is TrackedStateObject || it.isReadIn(4) }) {
                    instance.trySend(result)
                }
                return Unit
            }
            // Same pattern as branch 2. The change flags are replaced by
            // ComposeHelpers.updateChangedFlags(1) before renderContent is called.
            8 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as DialogContent
                instance.renderContent(result, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Emits a row layout node by hand and fills it with the visible selector items. When
            // shouldExecute returns false, the whole group is skipped and the content from the
            // previous composition stays.
            9 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as SelectorRow
                if (result.shouldExecute((changes and 3) != 2, changes and 1)) {
                    val modifier = Modifier
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.vertical, result, 0)
                    val keyHash = result.compoundKeyHash.hashCode()
                    val locals = result.currentCompositionLocalMap
                    val materialized = result.materializeModifier(modifier)
                    val factory = NodeSetters.create
                    // Emits the row's layout node by hand
                    result.startReusableNode()
                    if (result.inserting) {
                        // A new node is created only while inserting; otherwise the existing node
                        // is reused. The setters below run on both paths, so a reused node also
                        // receives the current policy, locals, key hash and modifier.
                        result.createNode(factory)
                    } else {
                        result.useNode()
                    }
                    ComposeHelpers.setNodeValue(result, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(result, locals, NodeSetters.setLocals)
                    ComposeHelpers.setNodeKeyHash(result, keyHash, NodeSetters.setKeyHash)
                    ComposeHelpers.applyNodeUpdate(result, NodeSetters.update)
                    ComposeHelpers.setNodeValue(result, materialized, NodeSetters.setModifier)
                    val visible = ArrayList<Any?>()
                    for (item in instance.items as Iterable<*>) {
                        val entry = item as SelectorItem
                        // Items with progress > 0 or highlighted set are kept. Because the check
                        // is negated, a NaN progress counts as not positive. Example: progress 0
                        // and not highlighted is skipped, while progress 0 and highlighted is
                        // kept.
                        if (!(entry.progress > 0f) && !entry.highlighted) continue
                        visible.add(item)
                    }
                    SelectorViews.SelectorList(visible, result, 0)
                    // This closes the node opened by startReusableNode. The selector list emitted
                    // just before it becomes that node's children.
                    result.endNode()
                } else {
                    result.skipToGroupEnd()
                }

                return Unit
            }
            // Renders one selector entry with change flags from
            // ComposeHelpers.updateChangedFlags(1).
            10 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as SelectorItem
                SelectorViews.SelectorEntry(instance, result, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Searches for the first occurrence of any of the captured characters at or after the
            // index result_, matching case exactly. It returns the index with length 1, or null
            // when none is found. Example: "a,b" with [','] from 0 gives Pair(1, 1).
            11 -> {
                val result: CharSequence = p1 as CharSequence
                val result_: Int = p2 as Int
                instance as CharArray
                val index = result.indexOfAny(instance, result_, false)
                return if (index < 0) null else Pair(index, 1)
            }
            // Renders the text field model through InputViews, with change flags from
            // ComposeHelpers.updateChangedFlags(1).
            12 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as TextFieldModel
                InputViews.render(instance, result, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Only the drag delta reaches the handler. The pointer change itself is neither read
            // nor consumed.
            13 -> {
                val result: PointerInputChange = p1 as PointerInputChange
                val result_: Offset = p2 as Offset
                instance as DragHandler
                instance.onDrag(result_)
                return Unit
            }
            // Renders the input decoration with change flags from
            // ComposeHelpers.updateChangedFlags(1).
            14 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as InputDecoration
                instance.render(result, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Returns the item's label as this lambda's String result. The read is wrapped in a
            // replace group whose start and end must stay balanced.
            15 -> {
                val xp: Composer = (p1 as Composer)
                val changes: Int = p2 as Int
                instance as LabeledItem
                xp.startReplaceGroup(666084174)
                val s: String = instance.label
                xp.endReplaceGroup()
                return s
            }
            // Works like branch 15, but returns the classification label turned into a String.
            16 -> {
                val xp: Composer = (p1 as Composer)
                val changes: Int = p2 as Int
                instance as TextClassification
                xp.startReplaceGroup(950061013)
                val label: CharSequence? = instance.label
                val s: String = label.toString()
                xp.endReplaceGroup()
                return s
            }
            // Works like branch 15, but returns the action title turned into a String.
            17 -> {
                val xp: Composer = (p1 as Composer)
                val changes: Int = p2 as Int
                instance as RemoteAction
                xp.startReplaceGroup(-1376593684)
                val s: String = instance.title.toString()
                xp.endReplaceGroup()
                return s
            }
            // Used as a fold over the elements of the emitting coroutine's context, with p1 as the
            // running count. Each element is compared with the element under the same key in
            // collectContext. Example: folding from 0 over a matching Job and one other matching
            // element gives 2.
            18 -> {
                var xp: Int = (p1 as Int)
                val result: CoroutineContext.Element = p2 as CoroutineContext.Element
                instance as SafeFlowCollector
                val countedKey: CoroutineContext.Key<*> = result.key
                val find = instance.collectContext[countedKey]
                // Job elements get a stricter test: the emitting job must descend from the
                // collector's job, not just be equal to it.
                if (countedKey === Job) {
                    val expectedChild: Job? = find as Job?
                    // Walk up scoped coroutines to the job that actually emits
                    var current: Job? = result as Job?
                    var actualChild: Job? = null
                    // The walk climbs through ScopedCoroutine parents. It stops at the expected
                    // job or at the first job that is not a ScopedCoroutine, and that job is
                    // compared with the expected one.
                    while (current != null) {
                        if (current === expectedChild || current !is ScopedCoroutine) {
                            actualChild = current
                            break
                        }
                        current = current.parent
                    }

                    if (actualChild !== expectedChild) {
                        // error throws IllegalStateException, so a mismatch aborts the fold
                        // instead of returning a count.
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $actualChild, expected child of $expectedChild.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When both jobs are null the check passes, but the element is not counted.
                    if (expectedChild != null) xp++
                } else if (result !== find) {
                    // A non-identical element sets Int.MIN_VALUE. Later matches still increment
                    // from there, so the final count stays far below any real count.
                    xp = Int.MIN_VALUE
                } else {
                    xp++
                }

                return xp
            }
            // Renders the animation content with change flags from
            // ComposeHelpers.updateChangedFlags(1).
            19 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as AnimationContent
                instance.render(result, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Wraps a list-producing save function. It calls the captured function, then checks
            // every non-null item with the registry and throws IllegalArgumentException, naming
            // the index, for the first item that cannot be saved. A null registry skips the check
            // entirely.
            20 -> {
                val xp: SaverScope = (p1 as SaverScope)
                val list = (instance as (Any?, Any?) -> Any?)(xp, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        // The SaverScope must also be a SaveableScopeHolder; otherwise this cast
                        // throws.
                        val registry = (xp as SaveableScopeHolder).registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // An empty list saves as null. A non-empty list is copied into a new ArrayList.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            // Saves a MutableState by saving its value with the captured Saver. A null p2 also
            // fails the type check and throws, because null is never a SnapshotMutableState.
            21 -> {
                val xp: SaverScope = (p1 as SaverScope)
                val state = p2 as MutableState<Any?>?
                if (state !is SnapshotMutableState<Any?>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = with(instance as Saver<Any?, Any>) { xp.save(state.value) }
                // If the inner saver returns null, the whole state saves as null. Otherwise the
                // saved value is kept together with the state's mutation policy.
                return if (saved != null) RestorableMutableState(saved, state.policy) else null
            }
            // Appends the new change set to pendingChanges without a lock. Example with A, B and C
            // arriving in turn: null becomes A, A becomes the list [A, B], and that list becomes
            // [A, B, C].
            22 -> {
                instance as ChangeObserver
                val changes = p1 as Set<Any?>
                val snapshot: Snapshot = p2 as Snapshot
                val original = instance.pendingChanges
                while (true) {
                    val old = original.get()
                    // Merge the new change set into the pending ones
                    val updated: Collection<Any?> = when (old) {
                        null -> changes
                        is Set<*> -> listOf(old, changes)
                        is List<*> -> (old as Collection<Any?>) + listOf(changes)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // A failed compareAndSet is retried with the same merged value only while the
                    // reference still holds old. Once old changes, the outer loop rebuilds the
                    // merge from the new value, so a merge built on a stale value is never stored.
                    do {
                        if (original.compareAndSet(old, updated)) {
                            // An IndexedCallback built on this observer is handed to
                            // onChangedExecutor only when drainChanges returns true after the
                            // store succeeds.
                            if (instance.drainChanges()) {
                                instance.onChangedExecutor(
                                    IndexedCallback(
                                        18,
                                        instance
                                    )
                                )
                            }
                            return Unit
                        }
                    } while (original.get() === old)
                }
            }
            // Consumes the change and stores the offset's packedValue. Both coordinates are then
            // readable from one Long in the shared ref.
            23 -> {
                val result: PointerInputChange = p1 as PointerInputChange
                val result_: Offset = p2 as Offset
                instance as Ref.LongRef
                result.consume()
                instance.element = result_.packedValue
                return Unit
            }
            // Consumes the change and stores the single-axis Float delta in the shared ref.
            24 -> {
                val result: PointerInputChange = p1 as PointerInputChange
                val result_: Float = p2 as Float
                instance as Ref.FloatRef
                result.consume()
                instance.element = result_
                return Unit
            }
            // Launches the scroll and returns true at once, before scrollBy has run.
            25 -> {
                val result: Float = p1 as Float
                val result_: Float = p2 as Float
                instance as ScrollNode
                instance.coroutineScope.launch {
                    instance.scrollBy(result, result_)
                }
                return true
            }
            // Renders the drawer's title resource as text with padding (5, 2), the label weight
            // and the theme's content color. When shouldExecute returns false, the group is
            // skipped.
            26 -> {
                val xp: Composer = (p1 as Composer)
                val changes: Int = p2 as Int
                instance as DrawerLabel
                if (xp.shouldExecute((changes and 3) != 2, changes and 1)) {
                    val text = com.google.android.gms.internal.measurement.j4_2.U(xp, instance.titleRes)
                    val fontSize = com.google.android.gms.internal.play_billing.v1_2.t(12)
                    val weight = TextWeights.label
                    // The content color comes from the ThemeLocals.colors composition local, so it
                    // follows whatever theme provides that local.
                    val color = (xp.consume(ThemeLocals.colors) as ThemeColors).contentColor()
                    Texts.text(
                        text,
                        Paddings.pad(5, 2, Modifier),
                        color,
                        fontSize,
                        weight,
                        com.google.android.gms.internal.play_billing.v1_2.s(-0.5),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        xp,
                        199728,
                        0,
                        130896
                    )
                } else {
                    xp.skipToGroupEnd()
                }

                return Unit
            }
            // Renders the course model through ModelViews, with change flags from
            // ComposeHelpers.updateChangedFlags(1).
            27 -> {
                val result: Composer = p1 as Composer
                val changes: Int = p2 as Int
                instance as CourseModel
                ModelViews.render(
                    instance,
                    result,
                    ComposeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            else -> {
                // Fallback for every other klass. It shows the exercise video for the screen's
                // current catalog entry, chosen by the entry's newID and the session user's gender
                // and tinted with colorPrimary.
                val result2: Composer = p1 as Composer
                val changes: Int = p2 as Int
                val screen: VideoHost = instance as VideoScreen
                if (result2.shouldExecute((changes and 3) != 2, changes and 1)) {
                    val entry: ExerciseCatalogEntry = screen.currentEntry()
                    // The session's user must be a User; otherwise this cast throws during
                    // composition.
                    val user: User = SessionStore.get().user as User
                    val newID: Int = entry.newID
                    val gender: Gender = user.privateData.gender
                    ComposeKit.ExerciseVideo(
                        ExerciseVideoIdentifier(newID, gender),
                        com.google.android.gms.internal.measurement.b4_2.i(result2, R.color.colorPrimary),
                        null,
                        result2,
                        0,
                        4
                    )

                } else {
                    result2.skipToGroupEnd()
                }
                return Unit

            }
        }
    }
}
