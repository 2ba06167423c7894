/*
 * A single class plays many unrelated roles, chosen by the integer type field and the four untyped
 * slots data0 to data3, which each constructor fills for exactly one role. Methods cast those
 * slots to the types their role expects, so calling a method on a holder built by a different
 * constructor fails with a ClassCastException or a null error. Some roles build state once in the
 * constructor and later read it, such as the emoji metadata index or the subtitle palette. Others
 * fill slots lazily on first use and reuse them afterwards, such as cached animation vectors,
 * persisted bundles, permission results and inflaters. The roles include blood pressure
 * aggregation, nested variable scopes, regex match iteration, two bitmap subtitle decoders, view
 * model lookup, pager accessibility actions, a follow-along timer and muscle heat maps. Only
 * get(), parse() and getReplacementBehavior() branch on type; every other method assumes the
 * caller already holds the right kind.
 */
package app.onboarding2

import aggregate.Collector
import aggregate.MeanAccumulator
import aggregate.PressureMetrics
import analytics.Flags
import analytics.MeasurementService
import analytics.PersistedConfig
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.w0
import androidx.lifecycle.z0
import androidx.viewpager2.widget.ViewPager2
import animation.FloatSpec
import animation.SpecList
import animation.ValueVector
import animation.VectorizedSpec
import binding.InstanceSource
import bits.BitReader
import callbacks.CompletionAction
import callbacks.IndexedCallback
import checks.Requirements
import collect.ArrayFixedList
import collect.FixedList
import collection.EntryList
import collection.IndexedArray
import collection.SmallMap
import compat.AccessibilityActionSpec
import compat.ViewSupport
import config.Holder
import core.Settings
import cues.CueData
import data.Repository
import data.SyncService
import de.talmeria.common.data.training.Muscle
import di.Factory
import di.Provider
import dispatch.WorkContext
import editor.SnapshotEntry
import emoji.EmojiEntry
import emoji.MetadataList
import emoji.MetadataNode
import events.EventStore
import exercise.MuscleTargets
import extras.ExtraValues
import extras.MutableExtraValues
import dratavio.DrataVioState
import dratavio.ui.DrataVioViewModel
import dratavio.Phase
import guards.Checks
import handlers.PageHandler
import http.CallClient
import http.ParsedUrl
import http.UrlBuilder
import indicator.IndicatorColor
import indicator.IndicatorSize
import inject.Source
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.ui.layout.LayoutCoordinates
import layout.toRoot
import locks.LockToken
import logging.LogTag
import logs.LogFormat
import markers.Marker
import matching.GroupValues
import matching.MatchGroups
import media.ByteReader
import media.MediaLog
import media.MediaUtil
import media.Receiver
import paging.PageCommand
import pgs.PgsCueBuilder
import playback.Player
import pointer.CancelCallback
import pointer.DispatchState
import pointer.InteropFilter
import pointer.PointerChange
import pointer.PointerDispatch
import pointer.PointerEvent
import pointer.SingleSpecList
import pool.ObjectPool
import records.PressureReading
import records.Reading
import rest.BuiltInConverter
import rest.Platform
import rest.RestClient
import health.AggregateValues
import health.Metric
import remote.ApiService
import scheduling.WorkScheduler
import sound.Sound
import source.MediaEntry
import state.Registry
import state.Snapshot
import storage.Connection
import storage.Database
import storage.OpenBlock
import subtitle.CueParser
import subtitle.ParseOptions
import subtitle.TimedCues
import sync.SyncGuard
import tasks.TaskConsumer
import text.Strings
import timer.TimerLoop
import vobsub.VobsubState
import workout.ExerciseItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Matcher
import java.util.zip.Inflater
import kotlin.reflect.KClass

/**
 * Each interface method serves one role. getResult and append aggregate pressure readings, get
 * builds objects from providers, parse decodes subtitle packets, and the three nanos methods plus
 * getEndVelocity evaluate one animation spec per dimension.
 */
class TaskHolder : Collector, InstanceSource, Factory, CueParser, VectorizedSpec {
    /**
     * Selects the role. Constructors set it to 1, 2, 8, 10, 11, 12, 15, 17, 18, 20, 21, 23, 24,
     * 25, 26, 27 or 29, or to whatever value is passed to the type-only or five-argument
     * constructor. Only get() (5 against all others), parse() (19 against all others) and
     * getReplacementBehavior() read it.
     */
    @JvmField
    var type: Int = 0
    @JvmField
    var data0: Any? = null
    @JvmField
    var data1: Any? = null
    @JvmField
    var data2: Any? = null
    @JvmField
    var data3: Any? = null

    /**
     * Stores one value and leaves data1 to data3 null. The spec constructor uses this for type 29,
     * where the animation methods later fill data1, data2 and data3 with cached output vectors.
     */
    constructor(type: Int, value: Any?) {
        this.type = type
        this.data0 = value
    }

    /**
     * Fills the slots with the fresh containers a role starts from. Any type without its own
     * branch, including the 0 used by getInstance, gets only an empty ArrayDeque in data3.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            3 -> {
                // Type 3 starts with two empty IndexedArrays, an empty SparseArray and an
                // EntryList built from null.
                this.data0 = IndexedArray(0)
                this.data1 = SparseArray<Any?>()
                this.data2 = EntryList(null)
                this.data3 = IndexedArray(0)
            }

            9 -> {
                // Type 9 builds an evaluation environment: data0 holds the evaluator, data2 a root
                // scope, data1 a child scope and data3 a module registry. The root must exist
                // before createChild, and the registry must exist before "require" is bound to it.
                val evaluator = com.google.android.gms.internal.measurement.t_2(0)
                this.data0 = evaluator
                // The scope constructor with a null parent makes a type 10 root. A lookup that
                // misses in this root throws instead of walking further.
                val rootScope = TaskHolder(null, evaluator)
                this.data2 = rootScope
                // The child shares the root's evaluator. Names declared in the child shadow the
                // root, while assign on a name that only the root holds writes to the root.
                this.data1 = rootScope.createChild()
                val modules = com.google.android.gms.internal.measurement.z5(1)
                this.data3 = modules
                // On the root, assign finds no parent and the name is not in the root's data3 map,
                // so the binding lands in the root's own values map.
                rootScope.assign("require", com.google.android.gms.internal.measurement.y9_2(modules))
                (modules.a as HashMap<Any?, Any?>).put("internal.platform", com.google.android.gms.internal.measurement.f1_2.a)
                rootScope.assign("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
            }

            14 -> {
                // Type 14 keeps its adjacency lists in data1, which visit reads as a
                // node-to-edge-list map. An ObjectPool of 10, a list and a set sit in the other
                // slots.
                this.data0 = ObjectPool(10)
                this.data1 = SmallMap(0)
                this.data2 = ArrayList<Any?>()
                this.data3 = HashSet<Any?>()
            }

            16 -> {
                // Type 16 is the REST client builder. data2 collects converter factories and data3
                // call adapter factories; data0 (call client) and data1 (base URL) stay null until
                // set, and build reads all four.
                this.data2 = ArrayList<Any?>()
                this.data3 = ArrayList<Any?>()
            }

            19 -> {
                // Type 19 is the PGS decoder: data0 reads the input, data1 receives inflated bytes
                // and data2 accumulates one cue. parse creates the Inflater in data3 lazily.
                this.data0 = ByteReader()
                this.data1 = ByteReader()
                this.data2 = PgsCueBuilder()
            }

            else -> {
                this.data0 = null
                this.data1 = null
                this.data2 = null
                this.data3 = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Sets all four slots and the type verbatim. get() uses it to build a type 4 holder from four
     * resolved dependencies.
     */
    constructor(data0: Any?, data1: Any?, data2: Any?, data3: Any?, type: Int) {
        this.type = type
        this.data0 = data0
        this.data1 = data1
        this.data2 = data2
        this.data3 = data3
    }

    /**
     * Type 10 is one variable scope. data0 is the parent (null for a root), data1 the evaluator,
     * data2 the name-to-value map, and data3 a map of names that assign and declare refuse to
     * write.
     */
    constructor(parent: TaskHolder?, evaluator: com.google.android.gms.internal.measurement.t_2) {
        this.type = 10
        this.data2 = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        this.data3 = HashMap<String, Any?>()
        this.data0 = parent
        this.data1 = evaluator
    }

    /**
     * Type 27 persists one bundle under a preference key in data0. data1 is the empty default
     * bundle, data2 the cache that getBundle and setBundle fill, and data3 the config that
     * supplies preferences and the logging service.
     */
    constructor(config: PersistedConfig, key: String) {
        this.type = 27
        this.data3 = config
        // The key goes through Requirements.checkNotEmpty before it is stored.
        Requirements.checkNotEmpty(key)
        this.data0 = key
        this.data1 = Bundle()
    }

    /**
     * Type 17 drives the follow-along timer. data1 is the observable running flag, starting false,
     * and data2 a tick counter starting at 0; resumeTimer keeps the launched job in data3, and
     * stopTimer clears it.
     */
    constructor(viewModel: DrataVioViewModel) {
        this.type = 17
        this.data0 = viewModel
        this.data1 = runtime.Values.mutableValueOf(false)
        this.data2 = runtime.IntValue(0)
    }

    /**
     * Type 12 keeps the scope in data0 and the consumer in data1, together with a value from
     * v1_2.a and Marker(13). If the scope's context has no Job, no completion callback is
     * registered.
     */
    constructor(scope: CoroutineScope, completionAction: CompletionAction, consumer: TaskConsumer) {
        this.type = 12
        this.data0 = scope
        this.data1 = consumer
        this.data2 = com.google.android.gms.internal.play_billing.v1_2.a(Int.MAX_VALUE, 6, null)
        this.data3 = Marker(13)
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(IndexedCallback(4, completionAction, this))
    }

    /**
     * Type 26 stores the root view, size, a wrapped content object and a Handler. The no-argument
     * Handler binds to the calling thread's Looper and throws on a thread that has none.
     */
    constructor(rootView: FrameLayout, size: IndicatorSize, color: IndicatorColor, content: io.intercom.android.sdk.m5.helpcenter.ui.components.b_2) {
        this.type = 26
        val colored = io.intercom.android.sdk.m5.helpcenter.ui.components.b_2(15, color, content)
        this.data0 = rootView
        this.data1 = size
        this.data2 = colored
        this.data3 = Handler()
    }

    /**
     * Type 15 looks up view models. getViewModel synchronizes on the LockToken in data3 so that
     * the lookup and the store write for a key happen together.
     */
    constructor(store: ViewModelStore, factory: d1_2, defaultExtras: ExtraValues) {
        this.type = 15
        this.data0 = store
        this.data1 = factory
        this.data2 = defaultExtras
        this.data3 = LockToken()
    }

    /**
     * Type 23 dispatches pointer events to an interop filter. The dispatch state starts as
     * Unknown, and the layout coordinates in data0 must be set elsewhere before any event arrives,
     * or dispatch throws.
     */
    constructor(filter: InteropFilter) {
        this.type = 23
        this.data3 = filter
        this.data1 = DispatchState.Unknown
    }

    /**
     * Type 25 is the VobSub decoder. Element 0 of initializationData must be a ByteArray holding
     * the index text, or the cast fails; an empty list throws. Only "palette: " and "size: " lines
     * are used, and every other line is ignored.
     */
    constructor(initializationData: List<*>) {
        this.type = 25
        this.data0 = ByteReader()
        this.data1 = ByteReader()
        val state = VobsubState()
        this.data2 = state
        // The predicate trims spaces and control characters from both ends, so trailing blank
        // lines do not produce an empty final line.
        val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        // The pattern splits on both \n and \r\n line endings.
        for (line in idx.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                // Drops the nine-character prefix. For example, "palette: 000000, ffffff" gives
                // two entries, each trimmed before parsing.
                val values = line.substring(9).split(",")
                // A later palette line replaces the whole array, so the last one wins.
                state.palette = IntArray(values.size)
                for (i in values.indices) {
                    val palette = state.palette
                    val value = values[i].trim { it <= ' ' }
                    var color: Int
                    try {
                        // Parses base 16, so "ffffff" becomes 16777215. An entry that does not
                        // parse is logged and stored as 0, which keeps the array length equal to
                        // the entry count.
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        MediaLog.warn("VobsubParser", "Parsing color failed", e)
                        color = 0
                    }
                    palette!![i] = color
                }
            } else if (line.startsWith("size: ")) {
                // For example, "size: 720x480" splits into "720" and "480". A line without exactly
                // one "x" is logged and leaves the plane unchanged.
                val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                if (dimensions.size != 2) {
                    MediaLog.warn("VobsubParser", "Ignoring malformed IDX size line: '" + line + "'")
                } else {
                    try {
                        state.planeWidth = Integer.parseInt(dimensions[0])
                        state.planeHeight = Integer.parseInt(dimensions[1])
                        // hasPlane is set only after both numbers parse; parse() refuses to decode
                        // without it.
                        state.hasPlane = true
                    } catch (e: RuntimeException) {
                        MediaLog.warn("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    /**
     * Type 21 indexes emoji metadata. data0 holds the table list, data3 the typeface, data2 the
     * root lookup node, and data1 two chars per entry. A zero from offsetOf means the field is
     * absent, so the count falls back to 0.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        this.type = 21
        this.data3 = typeface
        this.data0 = metadataList
        this.data2 = MetadataNode(1024)
        val listOffset = metadataList.offsetOf(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.position
            // The field holds a relative offset. Adding it to the field's own position gives the
            // vector start, and the first int there is the element count.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per entry leave room for a surrogate pair. For example, an id of 0x1F600 fills
        // both slots, while an id inside the basic plane fills the first slot and leaves the
        // second as a zero char.
        this.data1 = CharArray(charCount * 2)
        // Reads the same vector length again, so itemCount always equals charCount and every entry
        // has its two char slots.
        val itemOffset = metadataList.offsetOf(6)
        val itemCount: Int
        if (itemOffset != 0) {
            val position = itemOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (i in 0 until itemCount) {
            val entry = EmojiEntry(this, i)
            val metadata = entry.getItem()
            val idOffset = metadata.offsetOf(4)
            // Writes entry i's id at index i*2. An absent id field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (metadata.buffer as ByteBuffer).getInt(idOffset + metadata.position) else 0,
                this.data1 as CharArray,
                i * 2
            )
            val codepointsItem = entry.getItem()
            val codepointsOffset = codepointsItem.offsetOf(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + codepointsItem.position
                val vectorStart = (codepointsItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (codepointsItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry whose codepoint vector is absent or empty fails this check and aborts
            // construction.
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = this.data2 as MetadataNode
            val lengthItem = entry.getItem()
            val lengthOffset = lengthItem.offsetOf(16)
            val length: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                length = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // Inserts the entry from index 0 to its last codepoint index, so an entry with 2
            // codepoints passes an end of 1.
            root.put(entry, 0, length - 1)
        }
    }

    /**
     * Type 2 aggregates pressure readings. The two averages get a MeanAccumulator in data1; the
     * four min/max metrics get a null slot in data2 that the first appended reading fills. data3
     * collects the data origins of every reading.
     */
    constructor(metrics: Set<Metric>) {
        this.type = 2
        this.data0 = metrics
        this.data1 = LinkedHashMap<Metric, MeanAccumulator>()
        this.data2 = LinkedHashMap<Metric, Double?>()
        this.data3 = LinkedHashSet<Any?>()
        // containsAll accepts an empty set, which yields an aggregator that records nothing.
        if (!(PressureMetrics.SUPPORTED as Collection<*>).containsAll(metrics)) {
            throw IllegalStateException("Invalid set of blood pressure fallback aggregation metrics " + metrics.map { it.key() })
        }
        for (metric in metrics) {
            if (metric != PressureReading.DIASTOLIC_AVG && metric != PressureReading.SYSTOLIC_AVG) {
                if (metric != PressureReading.DIASTOLIC_MAX && metric != PressureReading.DIASTOLIC_MIN &&
                    metric != PressureReading.SYSTOLIC_MAX && metric != PressureReading.SYSTOLIC_MIN
                ) {
                    // A metric that PressureMetrics.SUPPORTED lists but that is not one of the six
                    // handled below is rejected here rather than in getResult.
                    throw IllegalStateException("Invalid blood pressure fallback aggregation metric " + metric.key())
                }
                (this.data2 as LinkedHashMap<Metric, Double?>).put(metric, null)
                continue
            }
            (this.data1 as LinkedHashMap<Metric, MeanAccumulator>).put(metric, MeanAccumulator())
        }
    }

    constructor(marker: Marker) {
        this.type = 8
        // Type 8 guards two registries with the lock in data3. update can store a snapshot in
        // data2.
        this.data0 = Registry()
        this.data1 = Registry()
        this.data3 = ReentrantLock()
    }

    /**
     * Type 18 is one regex match over input. data2 is a group view built on this holder, and
     * getGroupValues fills data3 lazily.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        this.type = 18
        this.data0 = matcher
        this.data1 = input
        this.data2 = MatchGroups(0, this)
    }

    constructor(items: ArrayFixedList?, first: MediaEntry, second: MediaEntry, third: MediaEntry) {
        this.type = 24
        val list: FixedList
        if (items != null) {
            // A non-null list is copied with FixedList.copyOf; null becomes the shared empty list.
            list = FixedList.copyOf(items)
        } else {
            list = ArrayFixedList.EMPTY
        }
        this.data0 = list
        this.data1 = first
        this.data2 = second
        this.data3 = third
    }

    /**
     * Type 11 opens the database at most once through ensureOpen. The mutex serializes openers,
     * and the deferred marks completion. toList copies the callbacks, so later changes to the
     * caller's list are not seen.
     */
    constructor(database: Database, callbacks: List<*>) {
        this.type = 11
        this.data3 = database
        this.data0 = Mutex()
        this.data1 = CompletableDeferred<Unit>()
        this.data2 = callbacks.toList()
    }

    /**
     * Wraps the single float spec in a SingleSpecList so the per-dimension methods can call get(i)
     * on it, then delegates to the type-and-value constructor with type 29.
     */
    constructor(spec: FloatSpec) : this(29, SingleSpecList(14, spec))

    constructor(pager: ViewPager2) {
        this.type = 20
        this.data3 = pager
        // Both commands are built around this holder. updatePageActions binds data0 to "next"
        // actions and data1 to "previous" actions.
        this.data0 = PageHandler(4, this)
        this.data1 = PageCommand(19, this)
    }

    constructor(entry: SnapshotEntry, flags: BooleanArray) {
        this.type = 1
        this.data0 = entry
        this.data1 = flags
        // Type 1 allocates two flag arrays, one slot per value of the entry, all false at the
        // start.
        val count = entry.valueCount
        this.data2 = BooleanArray(count)
        this.data3 = BooleanArray(count)
    }

    /**
     * The output vector is made on the first call from initialVelocity and then reused. Each call
     * overwrites and returns the same instance, so a caller that keeps a result must copy it. The
     * loop runs over the cached vector's size, and spec i handles component i.
     */
    override fun getEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (this.data3 == null) {
            this.data3 = initialVelocity.newVector()
        }
        val size = (this.data3 as ValueVector).size()
        for (i in 0 until size) {
            (this.data3 as ValueVector).put(
                (this.data0 as SpecList).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return this.data3 as ValueVector
    }

    /**
     * The action always runs under the lock, and the finally block releases it even if the action
     * throws. A null snapshot leaves the previously stored one in data2.
     */
    fun update(snapshot: Snapshot?, action: (Registry, Registry) -> Any?) {
        val lock = this.data3 as ReentrantLock
        try {
            lock.lock()
            if (snapshot != null) {
                this.data2 = snapshot
            }
            action(this.data0 as Registry, this.data1 as Registry)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Returns the match after this one, or null. For example, with "a*" on "baa", the empty match
     * at 0..0 moves the search to 1 and finds "aa" at 1..3. The next search starts at 3 and finds
     * the empty match there; after that the start would be 4, past the length of 3, so the result
     * is null. A fresh matcher is used, so this holder's matcher never moves.
     */
    fun next(): TaskHolder? {
        val input = this.data1 as CharSequence
        val matcher = this.data0 as Matcher
        // An empty match has to move one character on to find the next one.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex <= input.length) {
            val nextMatcher = matcher.pattern().matcher(input)
            if (!nextMatcher.find(nextIndex)) {
                return null
            }
            return TaskHolder(nextMatcher, input)
        }
        return null
    }

    fun resumeTimer() {
        val viewModel = this.data0 as DrataVioViewModel
        val running = this.data1 as MutableState<Any?>
        // Resumes only when the timer is not running and the UI state is not paused; otherwise the
        // call does nothing, including the refresh.
        if (!(running.getValue() as Boolean) && !(viewModel.uiState.getValue() as DrataVioState).isPaused) {
            Log.d(LogTag.FOLLOW_ALONG.getLabel(), "Resuming timer")
            val tick = this.data2 as MutableIntState
            if (!(running.getValue() as Boolean)) {
                // The countdown sound plays only when exactly 3 seconds remain at the moment of
                // resuming.
                if (viewModel.remainingSeconds.getIntValue() == 3) {
                    viewModel.soundPlayer.play(Sound.COUNTDOWN)
                }
                // The tick is increased before launch, and TimerLoop receives the new value. Each
                // resume therefore hands the loop a different tick than the previous launch.
                tick.setIntValue(tick.getIntValue() + 1)
                val currentTick = tick.getIntValue()
                running.setValue(true)
                // The job is kept in data3 so that stopTimer can cancel it.
                this.data3 = w0.h(viewModel).launch(block = TimerLoop(this, currentTick, null, 1))
            }
            viewModel.refresh()
        }
    }

    /**
     * Double-checked opening: once the deferred is complete, the call returns without locking.
     * Under the mutex the flag is checked again, so concurrent callers trigger only one open. If
     * open throws, the deferred stays incomplete and the next call tries again.
     */
    suspend fun ensureOpen() {
        if ((this.data1 as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (this.data0 as Mutex).withLock {
            if (!(this.data1 as CompletableDeferred<Unit>).isCompleted) {
                open()
                (this.data1 as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    fun cancelDispatch(event: PointerEvent) {
        // Only an active dispatch is sent a cancel, and it needs the layout coordinates. The state
        // becomes NotDispatching in every case, so a second call does nothing.
        if (this.data1 == DispatchState.Dispatching) {
            val coordinates = this.data0 as LayoutCoordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            PointerDispatch.dispatch(event, coordinates.toRoot(0L), CancelCallback(this.data3 as InteropFilter, 1), true)
        }
        this.data1 = DispatchState.NotDispatching
    }

    /**
     * Clears the running flag first, then cancels and forgets the job so that resumeTimer can
     * launch a new one. If there is a music controller, its player is stopped and told not to play
     * when ready.
     */
    fun stopTimer() {
        val tag = LogTag.FOLLOW_ALONG
        Log.d(tag.getLabel(), "Stopping timer")
        (this.data1 as MutableState<Any?>).setValue(false)
        val job = this.data3 as Job?
        job?.cancel(null)
        this.data3 = null
        val musicController = (this.data0 as DrataVioViewModel).musicController
        if (musicController != null) {
            Log.d(tag.getLabel(), "MusicController stop")
            val player = musicController.player as Player?
            if (player != null) {
                player.stop()
                player.setPlayWhenReady(1, false)
            }
        }
    }

    /**
     * Rebuilds the pager's page actions from its current state. For example, a horizontal
     * left-to-right pager with 5 items on item 0 gets only the page-right action, bound to the
     * next command; on item 4 it gets only page-left, bound to the previous command.
     */
    fun updatePageActions() {
        val previousCommand = this.data1 as PageCommand
        val nextCommand = this.data0 as PageHandler
        val pager = this.data3 as ViewPager2
        var previousAction = android.R.id.accessibilityActionPageLeft
        // All four page actions are removed first. Only directions that can actually move are
        // added back, and none at all with no adapter, zero items, or user input disabled.
        ViewSupport.removeAction(android.R.id.accessibilityActionPageLeft, pager)
        var isRtl = false
        ViewSupport.notifyChanged(0, pager)
        ViewSupport.removeAction(android.R.id.accessibilityActionPageRight, pager)
        ViewSupport.notifyChanged(0, pager)
        ViewSupport.removeAction(android.R.id.accessibilityActionPageUp, pager)
        ViewSupport.notifyChanged(0, pager)
        ViewSupport.removeAction(android.R.id.accessibilityActionPageDown, pager)
        ViewSupport.notifyChanged(0, pager)
        if (pager.adapter != null) {
            val itemCount = pager.adapter!!.itemCount
            if (itemCount != 0 && pager.isUserInputEnabled) {
                if (pager.orientation == 0) {
                    // Layout direction 1 is right-to-left. There "next" becomes page-left and
                    // "previous" becomes page-right, so each action still points the way the
                    // content moves.
                    if (pager.layoutDirection == 1) {
                        isRtl = true
                    }
                    val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft
                    else android.R.id.accessibilityActionPageRight
                    if (isRtl) {
                        previousAction = android.R.id.accessibilityActionPageRight
                    }
                    // "Next" is offered while the current item is below the last index, "previous"
                    // while it is above 0.
                    if (pager.currentItem < itemCount - 1) {
                        ViewSupport.replaceAction(pager, AccessibilityActionSpec(nextAction, null as String?), nextCommand)
                    }
                    if (pager.currentItem > 0) {
                        ViewSupport.replaceAction(pager, AccessibilityActionSpec(previousAction, null as String?), previousCommand)
                        return
                    }
                } else {
                    // Vertical pagers use page-down for next and page-up for previous, with the
                    // same bounds on the current item.
                    if (pager.currentItem < itemCount - 1) {
                        ViewSupport.replaceAction(pager, AccessibilityActionSpec(android.R.id.accessibilityActionPageDown, null as String?), nextCommand)
                    }
                    if (pager.currentItem > 0) {
                        ViewSupport.replaceAction(pager, AccessibilityActionSpec(android.R.id.accessibilityActionPageUp, null as String?), previousCommand)
                    }
                }
            }
        }
    }

    /**
     * Loads the bundle lazily from a JSON array of {"n", "t", "v"} objects, caches it in data2 and
     * returns a copy, so changes to the result do not reach the cache. For example,
     * [{"n":"c","t":"l","v":"5"}] gives c = 5L. If nothing is stored or the array does not parse,
     * the empty default from data1 becomes the cache, so preferences are read once per holder.
     */
    fun getBundle(): Bundle {
        val config = this.data3 as PersistedConfig
        if (this.data2 as Bundle? == null) {
            val key = this.data0 as String
            val preferences = config.getPreferences()
            val service = config.service as MeasurementService
            val stored = preferences.getString(key, null)
            if (stored != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(stored)
                    for (i in 0 until array.length()) {
                        try {
                            val item = array.getJSONObject(i)
                            val name = item.getString("n")
                            val valueType = item.getString("t")
                            // "d", "l" and "s" are always restored. The two array types are
                            // restored only while the array flag is enabled; otherwise they are
                            // skipped without a log. An unknown type is logged and skipped.
                            when (valueType) {
                                "d" -> bundle.putDouble(name, java.lang.Double.parseDouble(item.getString("v")))
                                "l" -> bundle.putLong(name, java.lang.Long.parseLong(item.getString("v")))
                                "s" -> bundle.putString(name, item.getString("v"))
                                "ia" -> {
                                    com.google.android.gms.internal.measurement.t8_2.a()
                                    if (service.config.isEnabled(null, Flags.PERSIST_ARRAY_VALUES)) {
                                        // The value is the text setBundle wrote with
                                        // Arrays.toString, such as "[1, 2]", which parses as a
                                        // JSON array. optInt and optLong give 0 for an element
                                        // that is not a number.
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    com.google.android.gms.internal.measurement.t8_2.a()
                                    if (service.config.isEnabled(null, Flags.PERSIST_ARRAY_VALUES)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> {
                                    val logger = service.logger
                                    MeasurementService.checkInitialized(logger)
                                    logger.warning.log(valueType, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: Exception) {
                            // A JSON or number error drops only that one item. Any other exception
                            // is rethrown and ends the whole load with nothing cached.
                            if (e !is JSONException && e !is NumberFormatException) {
                                throw e
                            }
                            val logger = service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    this.data2 = bundle
                } catch (e: JSONException) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (this.data2 as Bundle? == null) {
                this.data2 = this.data1 as Bundle?
            }
        }
        val bundle = this.data2 as Bundle?
        Requirements.checkNotNull(bundle)
        return Bundle(bundle)
    }

    fun evaluate(node: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        // Passes this scope and the node to the evaluator in data1 and returns its result
        // unchanged.
        return (this.data1 as com.google.android.gms.internal.measurement.t_2).c(this, node)
    }

    /**
     * Used on a type 9 holder, where data0 is the evaluator and data2 the root scope. Each
     * statement is converted and, if it becomes an o_2 or m_2, evaluated in the given scope. Only
     * the last statement's result is returned, and n_2.h is returned when there are no statements.
     */
    fun evaluateAll(
        scope: TaskHolder,
        vararg statements: com.google.android.gms.internal.measurement.y3_2
    ): com.google.android.gms.internal.measurement.n_2 {
        var result = com.google.android.gms.internal.measurement.n_2.h
        for (statement in statements) {
            result = com.google.android.gms.internal.measurement.b4_2.C(statement)
            com.bumptech.glide.f_2.K(this.data2 as TaskHolder?)
            if (result is com.google.android.gms.internal.measurement.o_2 ||
                result is com.google.android.gms.internal.measurement.m_2
            ) {
                result = (this.data0 as com.google.android.gms.internal.measurement.t_2).c(scope, result)
            }
        }
        return result
    }

    /**
     * Evaluates the block's entries in iteration order in this scope and stops at the first result
     * that is an f_2, returning it. Otherwise it returns the last result, or n_2.h for an empty
     * block.
     */
    fun evaluateBlock(block: com.google.android.gms.internal.measurement.d_2): com.google.android.gms.internal.measurement.n_2 {
        var result = com.google.android.gms.internal.measurement.n_2.h
        val iterator = block.s()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            result = (this.data1 as com.google.android.gms.internal.measurement.t_2).c(this, block.u(index))
            if (result is com.google.android.gms.internal.measurement.f_2) {
                break
            }
        }
        return result
    }

    /**
     * Writes a copy of the bundle as a JSON array and caches that copy, so getBundle returns it
     * without reading preferences. A null or empty bundle removes the key. apply updates the
     * in-memory preferences at once and writes to disk asynchronously.
     */
    fun setBundle(bundle: Bundle?) {
        val key = this.data0 as String
        val config = this.data3 as PersistedConfig
        val copy: Bundle
        if (bundle == null) {
            copy = Bundle()
        } else {
            copy = Bundle(bundle)
        }
        val preferences = config.getPreferences()
        val service = config.service as MeasurementService
        val editor = preferences.edit()
        if (copy.size() == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in copy.keySet()) {
                // Null values are skipped without a log. For example, {"a": 2L, "b": "x"} becomes
                // objects with t "l", v "2" and t "s", v "x", in keySet order.
                val value = copy.get(name)
                if (value != null) {
                    try {
                        val item = JSONObject()
                        item.put("n", name)
                        com.google.android.gms.internal.measurement.t8_2.a()
                        // With the array flag on, IntArray and LongArray values are also stored,
                        // as "ia" and "la". Other types, such as Int or Boolean, are logged and
                        // left out; with the flag off, arrays are left out too.
                        if (service.config.isEnabled(null, Flags.PERSIST_ARRAY_VALUES)) {
                            if (value is String) {
                                item.put("v", value.toString())
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("v", value.toString())
                                item.put("t", "l")
                            } else if (value is IntArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "ia")
                            } else if (value is LongArray) {
                                item.put("v", Arrays.toString(value))
                                item.put("t", "la")
                            } else {
                                if (value !is Double) {
                                    val logger = service.logger
                                    MeasurementService.checkInitialized(logger)
                                    logger.warning.log(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("v", value.toString())
                                item.put("t", "d")
                            }
                        } else {
                            // The value text is written before the type is known. An unsupported
                            // value is dropped by the continue below, before array.put runs, so it
                            // never reaches the output.
                            item.put("v", value.toString())
                            if (value is String) {
                                item.put("t", "s")
                            } else if (value is Long) {
                                item.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    val logger = service.logger
                                    MeasurementService.checkInitialized(logger)
                                    logger.warning.log(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                item.put("t", "d")
                            }
                        }
                        array.put(item)
                    } catch (e: JSONException) {
                        val logger = service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.warning.log(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        editor.apply()
        this.data2 = copy
    }

    /**
     * The child shares this scope's evaluator and has this scope as its parent, starting with
     * empty maps.
     */
    fun createChild(): TaskHolder {
        return TaskHolder(this, this.data1 as com.google.android.gms.internal.measurement.t_2)
    }

    /**
     * Checks only the values maps, from this scope up to the root; names in the data3 maps do not
     * count.
     */
    fun has(name: String): Boolean {
        if ((this.data2 as HashMap<*, *>).containsKey(name)) {
            return true
        }
        val parent = this.data0 as TaskHolder?
        if (parent != null) {
            return parent.has(name)
        }
        return false
    }

    /**
     * A name not defined locally but defined in an ancestor is written in that ancestor. Otherwise
     * it is written locally, unless the scope's data3 map lists it, in which case the write is
     * dropped. A null value removes the binding instead. For example, with "x" only in the root,
     * assign("x") on a child updates the root.
     */
    fun assign(name: String, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = this.data2 as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if (!values.containsKey(name)) {
            val parent = this.data0 as TaskHolder?
            if (parent != null && parent.has(name)) {
                parent.assign(name, value)
                return
            }
        }
        if ((this.data3 as HashMap<*, *>).containsKey(name)) {
            return
        }
        if (value == null) {
            values.remove(name)
            return
        }
        values.put(name, value)
    }

    /**
     * Always acts on this scope and never walks to the parent, so it can shadow an outer name.
     * Names in data3 are still refused, and null removes a local binding.
     */
    fun declare(name: String, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = this.data2 as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if ((this.data3 as HashMap<*, *>).containsKey(name)) {
            return
        }
        if (value == null) {
            values.remove(name)
            return
        }
        values.put(name, value)
    }

    /**
     * Walks up the parent chain. A name present in no scope ends at the root with
     * IllegalArgumentException "<name> is not defined". A stored key returns its value even if an
     * ancestor also has it.
     */
    fun lookup(name: String): com.google.android.gms.internal.measurement.n_2? {
        val values = this.data2 as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if (values.containsKey(name)) {
            return values.get(name)
        }
        val parent = this.data0 as TaskHolder?
            ?: throw IllegalArgumentException(Strings.concat(name, " is not defined"))
        return parent.lookup(name)
    }

    override fun getResult(): AggregateValues {
        val dataOrigins = this.data3 as LinkedHashSet<Any?>
        // With no appended reading there are no origins, so the result holds no values even if
        // metrics were requested. Each append writes every requested metric, so once origins exist
        // every slot has been filled.
        val doubleValues: Map<String, Double> = if (dataOrigins.isEmpty()) {
            emptyMap()
        } else {
            (this.data0 as Set<Metric>).associate { metric ->
                val value: Double
                if (metric != PressureReading.DIASTOLIC_AVG && metric != PressureReading.SYSTOLIC_AVG) {
                    if (metric != PressureReading.DIASTOLIC_MAX && metric != PressureReading.DIASTOLIC_MIN &&
                        metric != PressureReading.SYSTOLIC_MAX && metric != PressureReading.SYSTOLIC_MIN
                    ) {
                        throw IllegalStateException("Invalid blood pressure fallback aggregation type " + metric.key())
                    }
                    value = ((this.data2 as LinkedHashMap<Metric, Double?>).get(metric)!! as Number).toDouble()
                } else {
                    val accumulator = (this.data1 as LinkedHashMap<Metric, MeanAccumulator>).get(metric)!!
                    // Mean as sum over count. For example, systolic readings 120 and 130 give an
                    // average of 125, a max of 130 and a min of 120.
                    value = accumulator.sum / accumulator.count
                }
                metric.key() to value
            }
        }
        // The first map is always empty, and the origin set is passed as is, not copied.
        return AggregateValues(emptyMap(), doubleValues, dataOrigins)
    }

    /**
     * Any reading that is not a PressureReading fails the cast. The first reading seeds each min
     * and max, because a missing value falls back to the reading itself.
     */
    override fun append(record: Reading) {
        val reading = record as PressureReading
        val averages = this.data1 as LinkedHashMap<Metric, MeanAccumulator>
        val extremes = this.data2 as LinkedHashMap<Metric, Double?>
        val diastolic = reading.diastolic.value
        val systolic = reading.systolic.value
        for (metric in this.data0 as Set<Metric>) {
            if (metric == PressureReading.DIASTOLIC_AVG) {
                val accumulator = averages.get(metric)!!
                accumulator.count++
                accumulator.sum += diastolic
            } else if (metric == PressureReading.DIASTOLIC_MAX) {
                val current = extremes.get(metric)
                extremes.put(metric, Math.max(current ?: diastolic, diastolic))
            } else if (metric == PressureReading.DIASTOLIC_MIN) {
                val current = extremes.get(metric)
                extremes.put(metric, Math.min(current ?: diastolic, diastolic))
            } else if (metric == PressureReading.SYSTOLIC_AVG) {
                val accumulator = averages.get(metric)!!
                accumulator.count++
                accumulator.sum += systolic
            } else if (metric == PressureReading.SYSTOLIC_MAX) {
                val current = extremes.get(metric)
                extremes.put(metric, Math.max(current ?: systolic, systolic))
            } else if (metric == PressureReading.SYSTOLIC_MIN) {
                val current = extremes.get(metric)
                extremes.put(metric, Math.min(current ?: systolic, systolic))
            }
            (this.data3 as LinkedHashSet<Any?>).add(reading.metadata.dataOrigin)
        }
    }

    /**
     * The last path segment must be empty, meaning the path ends with "/". A path of /api/ gives
     * segments "api" and "", so it passes; /api ends in "api" and throws.
     */
    fun setBaseUrl(url: String) {
        val builder = UrlBuilder(0)
        builder.parse(null, url)
        val parsed = builder.build()
        val segments = parsed.pathSegments
        if ("" != segments.get(segments.size - 1)) {
            throw IllegalArgumentException("baseUrl must end in /: " + parsed)
        }
        this.data1 = parsed
    }

    /**
     * The longest dimension sets the total. For example, components needing 300 ms and 500 ms give
     * 500 ms; a zero-size vector gives 0.
     */
    override fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (this.data0 as SpecList).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return duration
    }

    /**
     * Throws if setBaseUrl was never called, and creates a new CallClient when none is set.
     * BuiltInConverter always comes first, then the added converter factories, then the platform
     * defaults. Call adapters list the added ones before the defaults. Both lists are wrapped
     * read-only, so later builder changes do not reach the client.
     */
    fun build(): RestClient {
        val converterFactories = this.data2 as ArrayList<Any?>
        if (this.data1 as ParsedUrl? == null) {
            throw IllegalStateException("Base URL required.")
        }
        val client = this.data0 as CallClient?
        val callFactory = client ?: CallClient()
        val callbackExecutor = Platform.CALLBACK_EXECUTOR
        val defaults = Platform.DEFAULTS
        val callAdapterFactories = ArrayList<Any?>(this.data3 as ArrayList<Any?>)
        val defaultCallAdapters = defaults.defaultCallAdapters(callbackExecutor)
        callAdapterFactories.addAll(defaultCallAdapters)
        val defaultConverters = defaults.defaultConverters()
        val size = defaultConverters.size
        // The capacity covers the built-in converter, the added factories and the defaults, so the
        // list never grows while it is filled.
        val allConverters = ArrayList<Any?>(converterFactories.size + 1 + size)
        allConverters.add(BuiltInConverter(0))
        allConverters.addAll(converterFactories)
        allConverters.addAll(defaultConverters)
        val baseUrl = this.data1 as ParsedUrl
        val converters = Collections.unmodifiableList(allConverters)
        val adapters = Collections.unmodifiableList(callAdapterFactories)
        defaultCallAdapters.size
        return RestClient(callFactory, baseUrl, converters, adapters, callbackExecutor)
    }

    /**
     * Each call resolves every provider again and returns a new object. Type 5 builds a type 4
     * holder from four dependencies; every other type builds a SyncService.
     */
    override fun get(): Any {
        when (this.type) {
            5 -> {
                val executor = (this.data0 as Source).get() as Executor
                val eventStore = (this.data1 as Source).get() as EventStore
                val scheduler = (this.data2 as WorkScheduler).get() as WorkScheduler
                val syncGuard = (this.data3 as Source).get() as SyncGuard
                return TaskHolder(executor, eventStore, scheduler, syncGuard, 4)
            }

            else -> {
                val settings = (this.data0 as Holder).value as Settings
                val apiService = (this.data1 as Source).get() as ApiService
                val workContext = (this.data2 as Source).get() as WorkContext
                val repository = (this.data3 as Provider).get() as Repository
                return SyncService(settings, apiService, workContext, repository)
            }
        }
    }

    override fun parse(bytes: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Receiver) {
        when (this.type) {
            19 -> {
                val cueBuilder = this.data2 as PgsCueBuilder
                val inflated = this.data1 as ByteReader
                val buffer = this.data0 as ByteReader
                // The reader is limited to offset + length and then positioned at offset, so only
                // the given slice is read.
                buffer.reset(bytes, offset + length)
                buffer.setPosition(offset)
                if (this.data3 as Inflater? == null) {
                    this.data3 = Inflater()
                }
                val inflater = this.data3 as Inflater
                // When the first byte is 120 and inflating succeeds, the rest of the packet is
                // read from the inflated copy. The Inflater is created once and reused on every
                // call.
                if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120 && MediaUtil.inflate(buffer, inflated, inflater)) {
                    buffer.reset(inflated.data, inflated.limit)
                }
                // Clears any half-built cue from the previous packet, so a cue can only be built
                // from sections inside one packet.
                cueBuilder.planeWidth = 0
                val colors = cueBuilder.colors
                val bitmapData = cueBuilder.bitmapData
                cueBuilder.planeHeight = 0
                cueBuilder.bitmapX = 0
                cueBuilder.bitmapY = 0
                cueBuilder.bitmapWidth = 0
                cueBuilder.bitmapHeight = 0
                bitmapData.reset(0)
                cueBuilder.colorsSet = false
                val cues = ArrayList<CueData>()
                // Each section has a one-byte type and a two-byte length. A section whose length
                // runs past the limit moves the reader to the limit, which ends the loop with no
                // cue for that section.
                while (buffer.bytesLeft() >= 3) {
                    val limit = buffer.limit
                    val sectionType = buffer.readUnsignedByte()
                    val sectionLength = buffer.readUnsignedShort()
                    val nextSectionPosition = buffer.position + sectionLength
                    val cue: CueData?
                    if (nextSectionPosition > limit) {
                        buffer.setPosition(limit)
                        cue = null
                    } else {
                        if (sectionType != 128) {
                            when (sectionType) {
                                // Palette section: YCrCb entries converted to ARGB.
                                20 -> run palette@{
                                    // The section has two leading bytes and five bytes per entry,
                                    // so its length must leave a remainder of 2. For example, a
                                    // length of 12 gives 2 entries. Clearing colors first leaves
                                    // every unlisted index transparent black.
                                    if (sectionLength % 5 != 2) {
                                        return@palette
                                    }
                                    buffer.skipBytes(2)
                                    Arrays.fill(colors, 0)
                                    val entryCount = sectionLength / 5
                                    for (i in 0 until entryCount) {
                                        val index = buffer.readUnsignedByte()
                                        val yValue = buffer.readUnsignedByte()
                                        val crValue = buffer.readUnsignedByte()
                                        val cbValue = buffer.readUnsignedByte()
                                        val alpha = buffer.readUnsignedByte()
                                        val luma = yValue.toDouble()
                                        val cr = (crValue - 128).toDouble()
                                        val cb = (cbValue - 128).toDouble()
                                        // This is the BT.601 conversion with each channel clamped
                                        // to 0..255. For example, Y = 128 with Cr = Cb = 128 gives
                                        // gray 128, 128, 128, and an alpha of 255 makes
                                        // 0xFF808080.
                                        val upperBits = (alpha shl 24) or
                                            (MediaUtil.constrainValue((1.402 * cr + luma).toInt(), 0, 255) shl 16) or
                                            (MediaUtil.constrainValue((luma - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8)
                                        colors[index] = MediaUtil.constrainValue((cb * 1.772 + luma).toInt(), 0, 255) or upperBits
                                    }
                                    cueBuilder.colorsSet = true
                                }

                                // Bitmap section: the first fragment carries the size, the rest is appended.
                                21 -> run bitmap@{
                                    if (sectionLength < 4) {
                                        return@bitmap
                                    }
                                    buffer.skipBytes(3)
                                    // Bit 0x80 marks the fragment that opens a bitmap. It carries
                                    // a 24-bit total length that includes the 4 bytes of width and
                                    // height, so the pixel data length is total - 4.
                                    val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                                    var remaining = sectionLength - 4
                                    if (isBaseSection) {
                                        if (remaining < 7) {
                                            return@bitmap
                                        }
                                        var totalLength = buffer.readUnsignedInt24()
                                        if (totalLength < 4) {
                                            return@bitmap
                                        }
                                        cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                        cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                        totalLength -= 4
                                        bitmapData.reset(totalLength)
                                        // On the first fragment, 11 bytes precede the pixel data
                                        // (4 header bytes, 3 length bytes, 2 for width and 2 for
                                        // height). For example, a length of 111 leaves 100 data
                                        // bytes.
                                        remaining = sectionLength - 11
                                    }
                                    val position = bitmapData.position
                                    val dataLimit = bitmapData.limit
                                    if (position < dataLimit && remaining > 0) {
                                        // Copies no more than the bitmap still expects. Extra
                                        // bytes are skipped by moving to the next section, and
                                        // later fragments append at the current position.
                                        val bytesToRead = Math.min(remaining, dataLimit - position)
                                        buffer.readBytes(bitmapData.data, position, bytesToRead)
                                        bitmapData.setPosition(position + bytesToRead)
                                    }
                                }

                                // Identifier section: plane size and bitmap position.
                                22 -> run identifier@{
                                    // Fewer than 19 bytes leaves the plane and position unset, so
                                    // section 128 later produces no cue.
                                    if (sectionLength < 19) {
                                        return@identifier
                                    }
                                    cueBuilder.planeWidth = buffer.readUnsignedShort()
                                    cueBuilder.planeHeight = buffer.readUnsignedShort()
                                    buffer.skipBytes(11)
                                    cueBuilder.bitmapX = buffer.readUnsignedShort()
                                    cueBuilder.bitmapY = buffer.readUnsignedShort()
                                }

                                else -> {
                                }
                            }
                            cue = null
                        } else {
                            // Section 128 finishes a cue. A bitmap is built only when both sizes
                            // are non-zero, all the announced data arrived and a palette was set;
                            // otherwise this display yields nothing. The builder is cleared
                            // afterwards in both cases.
                            val dataLimit = bitmapData.limit
                            if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 &&
                                cueBuilder.bitmapHeight != 0 && dataLimit != 0 && bitmapData.position == dataLimit &&
                                cueBuilder.colorsSet
                            ) {
                                bitmapData.setPosition(0)
                                val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                                val argbPixels = IntArray(pixelCount)
                                var pixelIndex = 0
                                // Run-length decoding of the palette indices.
                                while (pixelIndex < pixelCount) {
                                    // A non-zero byte is one pixel of that palette color. A zero
                                    // byte starts a run code; a second zero is skipped without
                                    // advancing the pixel index.
                                    val colorIndex = bitmapData.readUnsignedByte()
                                    val nextIndex: Int
                                    if (colorIndex != 0) {
                                        nextIndex = pixelIndex + 1
                                        argbPixels[pixelIndex] = colors[colorIndex]
                                    } else {
                                        val switchBits = bitmapData.readUnsignedByte()
                                        if (switchBits == 0) {
                                            continue
                                        }
                                        // In the run code, bit 0x40 selects a 14-bit length from
                                        // the low 6 bits and the next byte, and bit 0x80 reads the
                                        // color index from one more byte; otherwise the run uses
                                        // colors[0]. For example, 00 85 07 gives 5 pixels of
                                        // colors[7], and 00 45 10 gives 1296 pixels of colors[0].
                                        val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                        else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                        val color = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                        nextIndex = runLength + pixelIndex
                                        Arrays.fill(argbPixels, pixelIndex, nextIndex, color)
                                    }
                                    pixelIndex = nextIndex
                                }
                                val bitmap = Bitmap.createBitmap(argbPixels, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888)
                                val bitmapX = cueBuilder.bitmapX.toFloat()
                                val planeWidth = cueBuilder.planeWidth.toFloat()
                                val bitmapY = cueBuilder.bitmapY.toFloat()
                                val planeHeight = cueBuilder.planeHeight.toFloat()
                                // Position and size are given as fractions of the plane. For
                                // example, a 960x120 bitmap at (480, 900) on a 1920x1080 plane
                                // gives left 0.25, top about 0.833, width 0.5 and height about
                                // 0.111.
                                val widthFraction = cueBuilder.bitmapWidth / planeWidth
                                val heightFraction = cueBuilder.bitmapHeight / planeHeight
                                cue = CueData(
                                    null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0,
                                    Int.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216,
                                    Int.MIN_VALUE, 0.0f, 0
                                )
                            } else {
                                cue = null
                            }
                            cueBuilder.planeWidth = 0
                            cueBuilder.planeHeight = 0
                            cueBuilder.bitmapX = 0
                            cueBuilder.bitmapY = 0
                            cueBuilder.bitmapWidth = 0
                            cueBuilder.bitmapHeight = 0
                            bitmapData.reset(0)
                            cueBuilder.colorsSet = false
                        }
                        buffer.setPosition(nextSectionPosition)
                    }
                    if (cue != null) {
                        cues.add(cue)
                    }
                }
                // Every cue found in the packet is delivered together in one TimedCues call, which
                // may be an empty list.
                output.accept(TimedCues(-9223372036854775807L, -9223372036854775807L, cues))
                return
            }

            else -> {
                val buffer = this.data0 as ByteReader
                buffer.reset(bytes, offset + length)
                buffer.setPosition(offset)
                val inflated = this.data1 as ByteReader
                val state = this.data2 as VobsubState
                if (this.data3 as Inflater? == null) {
                    this.data3 = Inflater()
                }
                val inflater = this.data3 as Inflater
                if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120 && MediaUtil.inflate(buffer, inflated, inflater)) {
                    buffer.reset(inflated.data, inflated.limit)
                }
                // Clears per-packet state. The palette and plane size from the index text survive
                // across calls.
                state.hasColors = false
                state.boundingBox = null
                state.dataOffset0 = -1
                state.dataOffset1 = -1
                val size = buffer.bytesLeft()
                val cue: CueData?
                if (size >= 2 && buffer.readUnsignedShort() == size) {
                    if (state.palette == null) {
                        MediaLog.warn("VobsubParser", "Skipping SPU (no palette)")
                    } else if (!state.hasPlane) {
                        MediaLog.warn("VobsubParser", "Skipping SPU (no plane)")
                    } else {
                        val packetStart = buffer.position - 2
                        // The next two bytes are the offset of the first control sequence, counted
                        // from the packet start.
                        buffer.setPosition(buffer.readUnsignedShort() + packetStart)
                        var hasNext: Boolean
                        do {
                            if (buffer.bytesLeft() < 4) {
                                hasNext = false
                            } else {
                                val sequenceStart = buffer.position
                                buffer.skipBytes(2)
                                // Each sequence starts with two skipped bytes, then the offset of
                                // the next sequence from the packet start. An offset pointing at or
                                // before this sequence, or past the limit, makes this the last one.
                                val nextSequence = buffer.readUnsignedShort() + packetStart
                                hasNext = nextSequence > sequenceStart && nextSequence < buffer.limit
                                val sequenceEnd = if (hasNext) nextSequence else buffer.limit
                                var continueParsing = true
                                while (buffer.position < sequenceEnd && continueParsing) {
                                    val colors = state.colors
                                    val command = buffer.readUnsignedByte()
                                    // Command 255 ends the sequence, and 0, 1 and 2 take no
                                    // operands. An incomplete or unknown command also ends the
                                    // current sequence, but the outer loop can still move on to
                                    // the next sequence.
                                    continueParsing = when (command) {
                                        255 -> false
                                        0, 1, 2 -> true
                                        3 -> {
                                            if (buffer.bytesLeft() < 2) {
                                                MediaLog.warn("VobsubParser", "Incomplete color command")
                                                false
                                            } else {
                                                val first = buffer.readUnsignedByte()
                                                val second = buffer.readUnsignedByte()
                                                // Four 4-bit palette indices fill colors in the
                                                // order 3, 2, 1, 0. For example, bytes 0x12 and 0x34
                                                // give colors[3] = palette 1 and colors[0] = palette
                                                // 4.
                                                colors[3] = VobsubState.paletteColor(state.palette, first shr 4)
                                                colors[2] = VobsubState.paletteColor(state.palette, first and 0xf)
                                                colors[1] = VobsubState.paletteColor(state.palette, second shr 4)
                                                colors[0] = VobsubState.paletteColor(state.palette, second and 0xf)
                                                state.hasColors = true
                                                true
                                            }
                                        }

                                        4 -> {
                                            if (buffer.bytesLeft() < 2) {
                                                MediaLog.warn("VobsubParser", "Incomplete alpha command")
                                                false
                                            } else if (!state.hasColors) {
                                                MediaLog.warn("VobsubParser", "Ignoring alpha command before color command")
                                                false
                                            } else {
                                                val first = buffer.readUnsignedByte()
                                                val second = buffer.readUnsignedByte()
                                                colors[3] = VobsubState.withAlpha(colors[3], first shr 4)
                                                colors[2] = VobsubState.withAlpha(colors[2], first and 0xf)
                                                colors[1] = VobsubState.withAlpha(colors[1], second shr 4)
                                                colors[0] = VobsubState.withAlpha(colors[0], second and 0xf)
                                                true
                                            }
                                        }

                                        5 -> {
                                            if (buffer.bytesLeft() < 6) {
                                                MediaLog.warn("VobsubParser", "Incomplete area command")
                                                false
                                            } else {
                                                val b0 = buffer.readUnsignedByte()
                                                val b1 = buffer.readUnsignedByte()
                                                val b2 = buffer.readUnsignedByte()
                                                val b3 = buffer.readUnsignedByte()
                                                val b4 = buffer.readUnsignedByte()
                                                val b5 = buffer.readUnsignedByte()
                                                // The six bytes pack four 12-bit values: x start, x
                                                // end, y start and y end. The ends are inclusive,
                                                // hence + 1. For example, 00 00 0F 00 00 09 gives
                                                // left 0, right 16, top 0 and bottom 10, a 16x10
                                                // box.
                                                state.boundingBox = Rect(
                                                    (b0 shl 4) or (b1 shr 4),
                                                    (b3 shl 4) or (b4 shr 4),
                                                    (((b1 and 0xf) shl 8) or b2) + 1,
                                                    (((b4 and 0xf) shl 8) or b5) + 1
                                                )
                                                true
                                            }
                                        }

                                        6 -> {
                                            if (buffer.bytesLeft() < 4) {
                                                MediaLog.warn("VobsubParser", "Incomplete offsets command")
                                                false
                                            } else {
                                                // Offsets of the two run-length streams, from the
                                                // packet start. parseRleData decodes the first with
                                                // true and the second with false into the same pixel
                                                // array.
                                                state.dataOffset0 = buffer.readUnsignedShort()
                                                state.dataOffset1 = buffer.readUnsignedShort()
                                                true
                                            }
                                        }

                                        else -> {
                                            LogFormat.warnValue(command, "Unrecognized command: ", "VobsubParser")
                                            false
                                        }
                                    }
                                }
                                if (hasNext) {
                                    buffer.setPosition(nextSequence)
                                }
                            }
                        } while (hasNext)
                    }
                    if (state.palette != null && state.hasPlane && state.hasColors) {
                        val box = state.boundingBox
                        // A cue needs colors, a box at least 2 pixels in each direction and both
                        // stream offsets. Missing any one gives an empty cue list rather than an
                        // error.
                        if (box != null && state.dataOffset0 != -1 && state.dataOffset1 != -1 && box.width() >= 2 && box.height() >= 2) {
                            val region = state.boundingBox!!
                            val width = region.width()
                            val pixels = IntArray(region.height() * width)
                            val bitReader = BitReader()
                            buffer.setPosition(state.dataOffset0)
                            bitReader.reset(buffer)
                            state.parseRleData(bitReader, true, region, pixels)
                            buffer.setPosition(state.dataOffset1)
                            bitReader.reset(buffer)
                            state.parseRleData(bitReader, false, region, pixels)
                            val bitmap = Bitmap.createBitmap(pixels, region.width(), region.height(), Bitmap.Config.ARGB_8888)
                            val left = region.left.toFloat() / state.planeWidth
                            val top = region.top.toFloat() / state.planeHeight
                            val widthFraction = region.width().toFloat() / state.planeWidth
                            val heightFraction = region.height().toFloat() / state.planeHeight
                            cue = CueData(
                                null, null, null, bitmap, top, 0, 0, left, 0, Int.MIN_VALUE,
                                -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Int.MIN_VALUE, 0.0f, 0
                            )
                        } else {
                            cue = null
                        }
                    } else {
                        cue = null
                    }
                } else {
                    cue = null
                }
                val cues: ArrayFixedList
                if (cue != null) {
                    cues = FixedList.of(cue)
                } else {
                    cues = ArrayFixedList.EMPTY
                }
                // At most one cue is delivered per packet.
                output.accept(TimedCues(-9223372036854775807L, 5000000L, cues))
                return
            }
        }
    }

    /**
     * Same caching as getEndVelocity, with data1 as the reused output. The vector comes from
     * initialValue, and each call overwrites the same instance.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        if (this.data1 == null) {
            this.data1 = initialValue.newVector()
        }
        val size = (this.data1 as ValueVector).size()
        for (i in 0 until size) {
            (this.data1 as ValueVector).put(
                (this.data0 as SpecList).get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return this.data1 as ValueVector
    }

    /**
     * Depth-first topological sort: a node is added only after everything it points to. A node met
     * again while still in visiting means a cycle. For example, a→b and b→c give [c, b, a], while
     * a→b and b→a throw. A node already in result is skipped.
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (this.data1 as SmallMap).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges.get(i), result, visiting)
            }
        }
        visiting.remove(node)
        result.add(node)
    }

    /**
     * If any change is already consumed, the current dispatch is cancelled and nothing else
     * happens. Otherwise the event is dispatched, and if dispatching started, the changes are
     * consumed on request and the native event's y flag becomes the opposite of the filter's
     * disallowIntercept.
     */
    fun onPointerEvent(event: PointerEvent, consumeChanges: Boolean) {
        val filter = this.data3 as InteropFilter
        val changes = event.changes
        val collection = changes as Collection<*>
        val size = collection.size
        for (i in 0 until size) {
            if (((changes as List<*>).get(i) as PointerChange).isConsumed()) {
                cancelDispatch(event)
                return
            }
        }
        val coordinates = this.data0 as LayoutCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        PointerDispatch.dispatch(event, coordinates.toRoot(0L), IndexedCallback(10, this, filter), false)
        if (this.data1 == DispatchState.Dispatching) {
            if (consumeChanges) {
                val changeCount = collection.size
                for (i in 0 until changeCount) {
                    ((changes as List<*>).get(i) as PointerChange).consume()
                }
            }
            val nativeEvent = event.nativeEvent
            if (nativeEvent != null) {
                nativeEvent.y = !filter.disallowIntercept
            }
        }
    }

    /**
     * Called by ensureOpen under its mutex; a direct call skips that once-only check. A non-empty
     * callback list opens through the transaction runner, while none or an empty list opens
     * directly. Either way the connection then goes to the database's open handler.
     */
    suspend fun open() {
        val database = this.data3 as Database
        val callbacks = this.data2 as List<*>?
        val connection: Connection
        if (callbacks != null && !callbacks.isEmpty()) {
            connection = database.getTransactionRunner().run(OpenBlock(database, this, null)) as Connection
        } else {
            connection = Database.open(database, false) as Connection
        }
        (this.data3 as Database).openHandler.handle(connection)
    }

    /**
     * Velocity results are cached in data2 and reused, so the value, velocity and end-velocity
     * methods never share an output vector.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        if (this.data2 == null) {
            this.data2 = initialVelocity.newVector()
        }
        val size = (this.data2 as ValueVector).size()
        for (i in 0 until size) {
            (this.data2 as ValueVector).put(
                (this.data0 as SpecList).get(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return this.data2 as ValueVector
    }

    /**
     * Created on first call and cached in data3, so later calls return the same view.
     */
    fun getGroupValues(): List<*> {
        if (this.data3 == null) {
            this.data3 = GroupValues(this)
        }
        return this.data3 as GroupValues
    }

    /**
     * Both branches return 2.
     */
    override fun getReplacementBehavior(): Int {
        return when (this.type) {
            19 -> 2
            else -> 2
        }
    }

    /**
     * Returns -1 when there is no current exercise or it has no timing. A pause without an entry
     * for the current index gives 0; for example, pause seconds [30, 45] at index 2 give 0.
     */
    fun getPhaseDuration(): Int {
        val viewModel = this.data0 as DrataVioViewModel
        val uiState = viewModel.uiState
        val exercise = viewModel.currentExercise.getValue() as ExerciseItem?
        if (exercise != null) {
            val timing = exercise.timing
            if (timing != null) {
                return when ((uiState.getValue() as DrataVioState).phase) {
                    Phase.PREPARATION -> viewModel.preparationSeconds.getIntValue()
                    Phase.EXERCISE -> timing.durationSeconds
                    Phase.PAUSE -> timing.pauseSeconds.getOrNull((uiState.getValue() as DrataVioState).index) ?: 0
                }
            }
        }
        return -1
    }

    /**
     * The end is exclusive, so a match from 2 to 5 gives the range 2..4.
     */
    fun getRange(): IntRange {
        val matcher = this.data0 as Matcher
        return matcher.start() until matcher.end()
    }

    /**
     * Under the lock, an instance of the requested class already stored under the key is reused,
     * and a z0 factory with a non-null d gets w0.a run on it. Any other stored value, or none,
     * leads to a new instance stored under the key.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel {
        var viewModel: ViewModel?
        synchronized(this.data3 as LockToken) {
            val store = this.data0 as ViewModelStore
            viewModel = store.get(key)
            if (modelClass.isInstance(viewModel)) {
                val factory = this.data1 as d1_2
                if (factory is z0) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        w0.a(viewModel!!, registry, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtraValues(this.data2 as ExtraValues)
                // The extras are a copy of the defaults plus the key under f1_2.b, so the defaults
                // themselves are not changed.
                extras[f1_2.b] = key
                val factory = this.data1 as d1_2
                // Factories that lack the newer create overloads throw AbstractMethodError, so the
                // call falls back first to the class-plus-extras form and then to the class-only
                // form.
                viewModel = try {
                    factory.create(modelClass as KClass<ViewModel>, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create((modelClass as KClass<ViewModel>).java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create((modelClass as KClass<ViewModel>).java)
                    }
                }
                val targetStore = this.data0 as ViewModelStore
                // put clears the view model it replaces.
                targetStore.put(key, viewModel!!)
            }
        }
        return viewModel!!
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        // The permission check runs once, and its result is cached in data2; later calls ignore
        // the context. A result of 0 means granted.
        if (this.data2 as Boolean? == null) {
            this.data2 = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // Level 3 is debug, so the missing-permission message appears only when debug logging is
        // enabled for that tag.
        if (!(this.data2 as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.data2 as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Same caching as the network check, kept in data1.
        if (this.data1 as Boolean? == null) {
            this.data1 = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(this.data1 as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.data1 as Boolean
    }

    /**
     * Rebuilds three maps over every Muscle value, each 100 or 0. data1 marks the primary and
     * secondary muscles, data2 the targets and data3 the support muscles. A muscle can be 100 in
     * more than one map.
     */
    fun computeMuscleLevels() {
        val targets = this.data0 as MuscleTargets
        this.data1 = HashMap<Muscle, Short>()
        this.data2 = HashMap<Muscle, Short>()
        this.data3 = HashMap<Muscle, Short>()
        for (muscle in Muscle.values()) {
            val isMain = targets.getPrimaryMuscle() != null && muscle == targets.getPrimaryMuscle() ||
                targets.getSecondaryMuscle() != null && muscle == targets.getSecondaryMuscle()
            val isTarget = targets.getTargetMuscles().contains(muscle)
            val isSupport = targets.getSupportMuscles().contains(muscle)
            (this.data1 as HashMap<Muscle, Short>).put(muscle, (if (isMain) 100 else 0).toShort())
            (this.data2 as HashMap<Muscle, Short>).put(muscle, (if (isTarget) 100 else 0).toShort())
            (this.data3 as HashMap<Muscle, Short>).put(muscle, (if (isSupport) 100 else 0).toShort())
        }
    }

    /**
     * Kind 13 (data0 = the muscle focus answer): the three heat maps of the answer, each muscle 100
     * when it is in that part and 0 otherwise: second the focused, third the de-prioritised, fourth
     * the excluded muscles.
     */
    fun initMuscleMaps() {
        val focus = this.data0 as app.headers.MuscleFocus
        // Absent prioritized muscles are dropped, so zero, one or two muscles count as focused.
        val focused = listOfNotNull(focus.getPrioritizedMuscle1(), focus.getPrioritizedMuscle2())
        this.data1 = HashMap<Muscle, Short>()
        this.data2 = HashMap<Muscle, Short>()
        this.data3 = HashMap<Muscle, Short>()
        for (muscle in Muscle.values()) {
            (this.data1 as HashMap<Muscle, Short>).put(muscle, (if (muscle in focused) 100 else 0).toShort())
            (this.data2 as HashMap<Muscle, Short>).put(muscle, (if (focus.getDePrioritizedMuscles().contains(muscle)) 100 else 0).toShort())
            (this.data3 as HashMap<Muscle, Short>).put(muscle, (if (focus.getExcludedMuscles().contains(muscle)) 100 else 0).toShort())
        }
    }

    /** The maps initMuscleMaps builds, under the names the muscle focus question reads. */
    val second: Any? get() = data1
    val third: Any? get() = data2
    val fourth: Any? get() = data3

    companion object {
        /**
         * Public and mutable, so code that reads or replaces it directly bypasses the lock in
         * getInstance.
         */
        @JvmField
        var sharedInstance: TaskHolder? = null

        @JvmStatic
        fun getInstance(): TaskHolder {
            // Creates the shared type 0 holder on first call; the class lock keeps concurrent
            // first calls from creating two.
            synchronized(TaskHolder::class.java) {
                if (sharedInstance == null) {
                    sharedInstance = TaskHolder(0)
                }
                return sharedInstance!!
            }
        }

        /**
         * The same font asset is read twice: once as a typeface and once as a stream for the
         * metadata. use closes the stream even when parsing throws, and the trace section always
         * ends.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun create(manager: AssetManager): TaskHolder {
            try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                val typeface = Typeface.createFromAsset(manager, "NotoColorEmojiCompat.ttf")
                val metadataList = manager.open("NotoColorEmojiCompat.ttf").use { com.bumptech.glide.c_2.t(it) }
                return TaskHolder(typeface, metadataList)
            } finally {
                Trace.endSection()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun create(typeface: Typeface, buffer: MappedByteBuffer): TaskHolder {
            try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                // duplicate shares the bytes but has its own position and order, so the caller's
                // buffer is not moved or reordered.
                val copy = buffer.duplicate()
                (copy as Buffer).position(com.bumptech.glide.c_2.m(com.google.android.gms.internal.clearcut.r1_2(3, copy)).a.toInt())
                val metadataList = MetadataList()
                copy.order(ByteOrder.LITTLE_ENDIAN)
                // Reads the root offset little-endian. The table sits at position plus that
                // offset, and the vtable sits at the table minus the int stored there. For
                // example, position 100 and root offset 12 give table 112, and a stored 8 gives a
                // vtable at 104.
                val rootOffset = copy.getInt(copy.position())
                val tablePosition = copy.position() + rootOffset
                metadataList.buffer = copy
                metadataList.position = tablePosition
                val vtableStart = tablePosition - copy.getInt(tablePosition)
                metadataList.vtableStart = vtableStart
                // The first short of the vtable is stored as its size.
                metadataList.vtableSize = (metadataList.buffer as ByteBuffer).getShort(vtableStart).toInt()
                return TaskHolder(typeface, metadataList)
            } finally {
                Trace.endSection()
            }
        }
    }
}
