/*
 * Adapts many unrelated interfaces onto a single class. Each instance holds one untyped
 * `delegate`, whose runtime type is fixed by the constructor and tagged by the integer `kind`.
 * Most methods cast `delegate` to the type they need, so calling a method that belongs to a
 * different kind throws ClassCastException. The constructors cover preferences, handler-backed
 * response delivery, view helpers, ContentInfo, animation specs, keyframe curves, pending-request
 * lists and depth-ordered node sets. Weight formatting, calendar day titles and several binder,
 * codec and DRM callbacks read a delegate supplied through the generic constructor. The companion
 * keeps one shared instance that is reachable under three property names.
 */
package app.network3

import android.content.ClipData
import android.content.Context
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.preference.PreferenceManager
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import app.animation.AnimationStates
import app.animation.CurveSegment
import app.animation.DecaySpec
import animation.FloatSpec
import app.animation.FloatSpring
import app.animation.SpecConstants
import animation.SpecList as SpecSequence
import animation.ValueVector
import animation.VectorizedSpec as VectorSpec
import app.audio.AudioRendererImpl
import app.audio.EventTask
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.core.CalendarMonth
import app.callbacks.ResponseCallbackHolder
import app.checks.StateChecks
import app.clients.ClientImpl
import app.clients.ServiceStub
import app.codec.BufferQueue
import app.completion.CompletionSource
import app.content.ContentInfoWrapper
import app.content.ModernViewHelper
import kotlinx.coroutines.CancellableContinuation
import app.decoder.CryptoSpec
import app.decoder.EncryptionInfo
import app.drm.DrmConfiguration
import app.errors.ErrorReporter
import app.eventbus.TypedValue2
import app.exec.HandlerExecutor
import app.fling.Decay
import app.fling.FlingHandler
import app.fling.FlingResult
import app.format.DecimalFormatter
import app.functions.FrameCallback
import app.gms.ParcelableRequest
import app.holders.Holder2
import app.inject.InstanceProvider
import app.interaction.PendingRequest
import app.interaction.ScrollTarget
import app.json.encoders.EncoderConfig
import app.json.encoders.JsonValueWriter
import app.layout.DepthOrderedSet
import app.layout.NodeOrdering
import app.layout.TreeNode
import app.logging.Logger
import app.onboarding2.TaskHolder
import app.ops.SessionHelper
import app.parcels.ParcelCodes
import app.platform.LegacyViewHelper
import app.platform.PlatformIds
import app.ranges.UriRange
import app.remote.ClientCall
import app.requests.QueuedRequest
import app.result.ResultCallback
import app.result.ResultData
import app.segment.SegmentIndex
import app.sequences.ChildSequence
import app.springs.ElasticSpec
import app.support.Attachment
import app.tasks.DeliveryRunnable
import app.belvora.DayTitlesViewHolder
import units.UnitSelection as ValueHolder
import app.util5.ObjectHolder
import app.vector.ItemVector
import app.views.ViewMapper
import com.android.billingclient.api.ProxyBillingActivityV2
import de.talmeria.common.data.user.WeightUnit
import java.io.IOException
import java.io.StringWriter
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.math.roundToInt

/**
 * Only `toString` reads `kind`; no other method checks it before casting, so callers must pair
 * each method with an instance built by the matching constructor.
 */
class DelegatingWrapper : ResultCallback, SpecSequence, VectorSpec, ContentInfoWrapper, MonthHeaderFooterBinder<ViewContainer>, BufferQueue, FlingHandler, ClientCall, InstanceProvider, SegmentIndex {
    /**
     * The (Int, Boolean) constructor leaves this null, so any method that casts it to a non-null
     * type fails on such an instance.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Fixed at construction and never changed; it names which of the delegate shapes below this
     * instance carries.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 19. The `preferences` getter casts back to the SharedPreferences stored here.
     */
    constructor(context: Context) {
        kind = 19
        delegate = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /** The wrapped value under the name the training notification reads (kind 4: the unit pair). */
    val payload: Any? get() = delegate

    /** Kind 19: the default preferences it wraps. */
    val preferences: android.content.SharedPreferences
        get() = delegate as android.content.SharedPreferences

    /**
     * Kind 10. `deliverResponse` casts the delegate to the HandlerExecutor built here, so
     * responses run through the given handler.
     */
    constructor(handler: Handler) {
        this.kind = 10
        this.delegate = HandlerExecutor(3, handler)
    }

    /**
     * Kind 13. On API level 30 and above the delegate is a ModernViewHelper, which also gets the
     * view assigned after construction; below that it is a LegacyViewHelper.
     */
    constructor(view: View) {
        this.kind = 13
        if (Build.VERSION.SDK_INT >= 30) {
            val builder = ModernViewHelper(view)
            builder.view = view
            delegate = builder
        } else {
            delegate = LegacyViewHelper(view)
        }
    }

    /**
     * Kind 12. `getClip`, `getFlags`, `getSource`, `unwrap` and `toString` all read the
     * ContentInfo stored here.
     */
    constructor(contentInfo: ContentInfo) {
        this.kind = 12
        this.delegate = contentInfo
    }

    /**
     * Kind 3. The inner spec is an ElasticSpec when an interpolator vector is given, otherwise a
     * kind-2 wrapper around a FloatSpring. Either way it is wrapped in TaskHolder(29), which the
     * VectorSpec methods and `isInfinite` cast to.
     */
    constructor(f1: Float, f2: Float, interpolator: ValueVector?) {
        this.kind = 3
        // reads the shared constants so they are loaded before the spec is built
        SpecConstants.ids
        val innerDelegate: Any = if (interpolator != null) {
            ElasticSpec(f1, f2, interpolator)
        } else {
            DelegatingWrapper(f1, f2)
        }
        this.delegate = TaskHolder(29, innerDelegate)
    }

    /**
     * Kind 2. The spring is built from the two floats plus 0.01f, and `get(index)` returns it for
     * every index.
     */
    constructor(f1: Float, f2: Float) {
        this.kind = 2
        this.delegate = FloatSpring(f1, f2, 0.01f)
    }

    /**
     * Kind 1. With n values in `start` it builds n-1 intervals, so `data` needs at least n-1 codes
     * and `end` at least n arrays. `end[i+1]` must be at least as long as `end[i]`. For example,
     * start [0,1,2] gives two intervals, and a 4-float `end[0]` gives each interval two
     * CurveSegments.
     */
    constructor(data: IntArray, start: FloatArray, end: Array<FloatArray>) {
        this.kind = 1
        val arraySize = start.size
        val pointListSize = arraySize - 1
        val pointLists = arrayOfNulls<Array<CurveSegment?>>(pointListSize)
        var nextInner = 1
        var nextStrategy = 1
        var i = 0
        while (i < pointListSize) {
            val strategy = data[i]
            // The code sets the strategy for this interval. Codes 0, 4 and 5 map to 3, 4 and 5;
            // codes 1 and 2 also reset the alternation state; any other code keeps the previous
            // strategy. For example, data [3,3,1,3] gives strategies 2, 1, 1, 2.
            when (strategy) {
                0 -> {
                    nextStrategy = 3
                }
                1 -> {
                    nextInner = 1
                    nextStrategy = nextInner
                }
                2 -> {
                    nextInner = 2
                    nextStrategy = nextInner
                }
                3 -> {
                    // alternates between 1 and 2 each time it is used
                    nextInner = if (nextInner != 1) 1 else 2
                    nextStrategy = nextInner
                }
                4 -> {
                    nextStrategy = 4
                }
                5 -> {
                    nextStrategy = 5
                }
            }
            val startPoints = end[i]
            val endPoints = end[i + 1]
            val left = start[i]
            val right = start[i + 1]
            // The segment count is half the array length rounded up, so 4 floats give 2 segments,
            // each read from the pair at indices 2j and 2j+1.
            val size = startPoints.size / 2
            val count = size + (startPoints.size % 2)
            val pointList = arrayOfNulls<CurveSegment>(count)
            for (j in 0 until count) {
                val startIndex = j * 2
                val endIndex = startIndex + 1
                // Each segment carries the strategy, the interval bounds `left` and `right`, and
                // the matching coordinate pair from both the start array and the end array.
                pointList[j] = CurveSegment(
                    nextStrategy,
                    left,
                    right,
                    startPoints[startIndex],
                    startPoints[endIndex],
                    endPoints[startIndex],
                    endPoints[endIndex]
                )
            }
            pointLists[i] = pointList
            i++
        }
        // The result is one CurveSegment array per interval, indexed the same way as `data` and
        // `start`.
        this.delegate = pointLists
    }

    /**
     * The SegmentIndex methods describe a single fixed segment: the index is always 0 and the
     * count is always 1. The duration equals `max`, and `nextAvailableTime` returns Long.MIN_VALUE
     * + 1 for every input.
     */
    override fun isFixed(): Boolean {
        return true
    }

    override fun timeAt(index: Long): Long {
        return 0L
    }

    override fun nextAvailableTime(i: Long, v: Long): Long {
        return -9223372036854775807L
    }

    fun isSupported(s: String): Boolean {
        return false
    }

    override fun indexAt(value: Long, value2: Long): Long {
        return 0L
    }

    override fun availableCount(value: Long, value2: Long): Long {
        return 1L
    }

    override fun firstIndex(): Long {
        return 0L
    }

    override fun firstAvailableIndex(min: Long, max: Long): Long {
        return 0L
    }

    override fun count(max: Long): Long {
        return 1L
    }

    override fun durationOf(min: Long, max: Long): Long {
        return max
    }

    /**
     * The index is ignored; every index maps to the one UriRange held as the delegate.
     */
    override fun rangeAt(index: Long): UriRange {
        return delegate as UriRange
    }

    /**
     * Parameters are reordered for MediaCodec: `i2` is the size, `i3` the flags and `duration` the
     * presentation time, with the offset fixed at 0.
     */
    override fun queueInputBuffer(i: Int, i2: Int, i3: Int, duration: Long) {
        (delegate as MediaCodec).queueInputBuffer(i, 0, i2, duration, i3)
    }

    /**
     * Offset is fixed at 0, and the platform CryptoInfo is taken from the EncryptionInfo wrapper.
     */
    override fun queueSecureInputBuffer(i: Int, info: EncryptionInfo, duration: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(i, 0, info.platformInfo, duration, flags)
    }

    /**
     * An unattached node is reported through StateChecks.fail. The delegate must be the
     * DepthOrderedSet built by the default branch of the Int constructor.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        val set = delegate as DepthOrderedSet
        set.add(node)
    }

    /**
     * Returns the set's own result, so the caller can tell whether the node was present.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        val set = delegate as DepthOrderedSet
        return set.remove(node)
    }

    override fun waitUntilQueued() {}

    override fun start() {}

    /**
     * The cast's result is unused, but it throws when the delegate is not a TaskHolder; the answer
     * itself is always false.
     */
    override fun isInfinite(): Boolean {
        delegate as TaskHolder
        return false
    }

    /**
     * `units`, `instance` and `localInstance` all read and write `cachedInstance`, so assigning
     * any one replaces the value seen through the other two.
     */
    companion object {
        @JvmField
        var cachedInstance: DelegatingWrapper? = null

        /** The shared weight formatter (kind 4) under the names the weight and body-stat dialogs use. */
        var units: DelegatingWrapper?
            get() = cachedInstance
            set(value) { cachedInstance = value }

        var instance: DelegatingWrapper?
            get() = cachedInstance
            set(value) { cachedInstance = value }

        var localInstance: DelegatingWrapper?
            get() = cachedInstance
            set(value) { cachedInstance = value }
    }

    /**
     * Used for kinds whose delegate is built by the caller, such as the unit holder that the
     * weight formatters cast to ValueHolder.
     */
    constructor(i: Int, value: Any?) {
        this.kind = i
        delegate = value
    }

    /**
     * The flag is not stored, and the delegate stays null.
     */
    constructor(i: Int, isUnmodifiable: Boolean) {
        this.kind = i
    }

    /**
     * Kind 14 gets ElasticSpec(26), and kind 17 gets an ItemVector backed by a 16-slot
     * PendingRequest array. Every other value gets a DepthOrderedSet ordered by
     * NodeOrdering.comparator, which `toString` prints for kind 11.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            14 -> {
                this.delegate = ElasticSpec(26)
            }
            17 -> {
                val array = arrayOfNulls<PendingRequest>(16)
                this.delegate = ItemVector(array)
            }
            else -> {
                this.delegate = DepthOrderedSet(NodeOrdering.comparator)
            }
        }
    }

    /**
     * The delivered flag is set under the request's lock before anything is posted, so code that
     * checks it under the same lock sees it before the DeliveryRunnable runs. The runnable then
     * executes on the kind-10 HandlerExecutor.
     */
    fun deliverResponse(request: QueuedRequest, response: SessionHelper, runnable: PostDeliveryAction) {
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.mark("post-response")
        val executor = delegate as HandlerExecutor
        executor.execute(DeliveryRunnable(17, request, response, runnable))
    }

    /**
     * A fresh Holder2 with new holders is built on every call; nothing is cached between calls.
     */
    override fun get(): Any {
        val context = (delegate as TypedValue2).value as Context
        val gsonHolder = ObjectHolder(12)
        val parentHolder = ResponseCallbackHolder()
        return Holder2(9, context, gsonHolder, parentHolder)
    }

    /**
     * Continuations are copied out first, so the cancel calls never run while the vector is being
     * indexed. After cancellation the vector is expected to be empty; any entry still present is
     * reported through ErrorReporter.fail.
     */
    fun cancelRequests(cancelException: CancellationException) {
        val listOfRequests = delegate as ItemVector
        val size = listOfRequests.size
        val requests = arrayOfNulls<CancellableContinuation<Unit>>(size)
        for (i in 0 until size) {
            requests[i] = (listOfRequests.content[i] as PendingRequest).continuation
        }
        for (request in requests) {
            request!!.cancel(cancelException)
        }
        if (listOfRequests.size == 0) {
            return
        }
        ErrorReporter.fail("uncancelled requests present")
    }

    /**
     * Continuations resume in insertion order from 0 to size-1, for example 0, 1, 2 for three
     * entries. On an empty vector the range is empty, the loop is skipped, and only `clear` runs.
     */
    fun resumeAll() {
        val listOfRequests = delegate as ItemVector
        val range = 0 until listOfRequests.size
        var index = range.first
        val last = range.last
        if (index <= last) {
            while (true) {
                val request = (listOfRequests.content[index] as PendingRequest).continuation
                request.resume(Unit)
                if (index == last) break
                index++
            }
        }
        listOfRequests.clear()
    }

    /**
     * The index is ignored; the kind-2 FloatSpring serves every position.
     */
    override fun get(index: Int): FloatSpec {
        return delegate as FloatSpring
    }

    /**
     * This and the three methods below forward unchanged to the TaskHolder built by the kind-3
     * constructor.
     */
    override fun getVelocityFromNanos(time: Long, interpolator1: ValueVector, interpolator2: ValueVector, interpolator3: ValueVector): ValueVector {
        return (delegate as TaskHolder).getVelocityFromNanos(time, interpolator1, interpolator2, interpolator3)
    }

    override fun getEndVelocity(interpolator1: ValueVector, interpolator2: ValueVector, interpolator3: ValueVector): ValueVector {
        return (delegate as TaskHolder).getEndVelocity(interpolator1, interpolator2, interpolator3)
    }

    override fun getValueFromNanos(time: Long, interpolator1: ValueVector, interpolator2: ValueVector, interpolator3: ValueVector): ValueVector {
        return (delegate as TaskHolder).getValueFromNanos(time, interpolator1, interpolator2, interpolator3)
    }

    override fun getDurationNanos(interpolator1: ValueVector, interpolator2: ValueVector, interpolator3: ValueVector): Long {
        return (delegate as TaskHolder).getDurationNanos(interpolator1, interpolator2, interpolator3)
    }

    /**
     * The error is always logged. It is forwarded as an EventTask with code 8 only when the
     * dispatcher has a handler; otherwise nothing is posted.
     */
    fun onAudioSinkError(error: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (delegate as AudioRendererImpl).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(EventTask(eventDispatcher, error, 8))
        }
    }

    override fun setParameters(configuration: Bundle) {
        (delegate as MediaCodec).setParameters(configuration)
    }

    /**
     * The second argument to `Decay.animate` takes its magnitude from `f1` and its sign from `f2`,
     * so f1 = -300 and f2 = 5 give 300.
     */
    override suspend fun animateFling(scope: ScrollTarget, f1: Float, f2: Float, onFrame: FrameCallback): FlingResult {
        val state = AnimationStates.create(0.0f, f2, 28)
        val absA = Math.abs(f1)
        return Decay.animate(scope, Math.signum(f2) * absA, f1, state, delegate as DecaySpec, onFrame)
    }

    fun onRemoved(path: Attachment) {}

    /**
     * The parcel follows the AIDL layout for a nullable parcelable: interface token, then a 1
     * followed by the request, or a lone 0 for null. Transaction code 1 is sent with flag 1, which
     * is IBinder.FLAG_ONEWAY, so there is no reply parcel. The parcel is recycled even if
     * `transact` throws, but `setResult` then never runs.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val options = client as ClientImpl
        val listener = taskSource as CompletionSource
        val bridge: com.google.android.gms.internal.measurement.x_2 = options.getService() as ServiceStub
        val parcelToIntercept = delegate as ParcelableRequest?
        val _data = Parcel.obtain()
        _data.writeInterfaceToken(bridge.f)
        ParcelCodes.marker
        if (parcelToIntercept == null) {
            _data.writeInt(0)
        } else {
            _data.writeInt(1)
            parcelToIntercept.writeToParcel(_data, 0)
        }
        try {
            bridge.e.transact(1, _data, null, 1)
        } finally {
            _data.recycle()
        }
        listener.setResult(null)
    }

    /**
     * A response code is extracted from the returned intent and passed, with its extras, to the
     * activity's result callback when one is set. Anything other than RESULT_OK (-1) with response
     * code 0 is logged. The activity finishes in every case.
     */
    override fun onResult(initResult: Any?) {
        val context = delegate as ProxyBillingActivityV2
        val activityResult = initResult as ResultData
        val data = activityResult.data
        val responseCode = com.google.android.gms.internal.play_billing.w_2.e("ProxyBillingActivityV2", data).a
        val wrappedResultCallback = context.B
        if (wrappedResultCallback != null) {
            wrappedResultCallback.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) { // RESULT_OK is -1
            com.google.android.gms.internal.play_billing.w_2.h(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        context.finish()
    }

    fun onAttached(path: Attachment) {}

    fun getUuid(): UUID {
        return PlatformIds.uuid
    }

    fun getVersion(): Int {
        return 1
    }

    fun getMetadata(): CryptoSpec? {
        return null
    }

    /**
     * Returns the DrmConfiguration held as the delegate; `getVersion` and `getMetadata` return the
     * fixed values 1 and null.
     */
    fun getConfiguration(): DrmConfiguration {
        return delegate as DrmConfiguration
    }

    override fun flush() {}

    override fun shutdown() {}

    /**
     * An IOException is swallowed, and whatever text was written before it is still returned.
     */
    fun serialize(configuration: Any?): String {
        val writer = StringWriter()
        try {
            val writerClass = delegate as EncoderConfig
            val jsonWriterInstance = JsonValueWriter(
                writer,
                writerClass.objectEncoders,
                writerClass.valueEncoders,
                writerClass.fallbackEncoder,
                writerClass.ignoreNulls
            )
            jsonWriterInstance.writeObject(configuration)
            jsonWriterInstance.checkActive()
            jsonWriterInstance.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * `roundToInt` rounds halves up, so a converted 82.5 gives "83", followed by a space and the
     * unit notation when `withUnit` is set.
     */
    fun formatWeight(kilograms: Number, withUnit: Boolean): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        val rounded = unit.fromSIUnit(kilograms.toDouble()).roundToInt()
        if (withUnit) {
            return rounded.toString() + " " + unit.notation
        }
        return rounded.toString()
    }

    /**
     * `String.format` uses the default locale, so the decimal separator follows it; a converted
     * 82.64 gives "82.6".
     */
    fun formatWeightDecimal(number: Number, withUnit: Boolean): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        val converted = unit.fromSIUnit(number.toDouble())
        return String.format("%.1f" + (if (withUnit) " " + unit.notation else ""), converted)
    }

    /**
     * The unit notation is always appended, and grouping follows the default locale, so a
     * converted 12345.6 prints as "12,346" in an English locale.
     */
    fun formatWeightGrouped(number: Number): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        val rounded = unit.fromSIUnit(number.toDouble()).roundToInt()
        val format = "%,d " + unit.notation
        return String.format(format, rounded)
    }

    /**
     * For example, a converted 20.013 becomes 800.52 after multiplying by 40, rounds to 801, and
     * is divided back to 20.025 before formatting.
     */
    fun formatWeightPrecise(value: Float, withUnit: Boolean): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        // rounded to the nearest 1/40 of the unit
        val text = DecimalFormatter.format(((unit.fromSIUnit(value.toDouble()) * 40).roundToInt() / 40.0).toFloat(), 3, 2)
        return if (withUnit) text + " " + unit.notation else text
    }

    /** The unit pair this formatter (kind 4) reads (units.UnitSelection). */
    val units: Any? get() = delegate

    /**
     * The weight in the user's unit, rounded to two decimals and shown without trailing zeros (a
     * plate increment of 1.25 stays 1.25, 20.0 becomes 20).
     */
    fun formatWeightRounded(value: Number, withUnit: Boolean): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        val text = DecimalFormatter.format(unit.fromSIUnit(value.toDouble()).toFloat(), 2, 0)
        return if (withUnit) text + " " + unit.notation else text
    }

    /**
     * Only strictly positive values get a "+". Zero prints as "0.00", and negatives keep the minus
     * sign that `%.2f` produces. For example, 1.234 gives "+1.23" followed by the notation.
     */
    fun formatWeightChange(value: Float): String {
        val unit = (delegate as ValueHolder).value as WeightUnit
        val converted = unit.fromSIUnit(value.toDouble())
        return String.format((if (converted > 0.0) "+" else "") + "%.2f" + " " + unit.notation, converted)
    }

    /**
     * Uses java.time ordinals, where MONDAY is 0. With SUNDAY (ordinal 6) the shift is 1, so the
     * week reads Sunday to Saturday. With MONDAY the shift is 7, so `takeLast` returns the whole
     * week and `dropLast` returns nothing. Dots are stripped from the short locale names.
     */
    override fun bind(container: ViewContainer, data: CalendarMonth) {
        val holder = container as DayTitlesViewHolder
        // rotates the week so that it starts at the configured first day
        val shift = 7 - (delegate as DayOfWeek).ordinal
        val days = DayOfWeek.entries
        val ordered = days.takeLast(shift) + days.dropLast(shift)
        ChildSequence(5, holder.titlesRow).map(ViewMapper(7)).forEachIndexed { index, item ->
            val view = item as TextView
            val week = ordered[index]
            val locale = Locale.getDefault()
            val displayName = week.getDisplayName(TextStyle.SHORT, locale)
            view.text = displayName.replace(".", "")
        }
    }

    /**
     * Each header view gets a new DayTitlesViewHolder, the same type `bind` casts its container
     * to.
     */
    override fun create(view: View): ViewContainer {
        return DayTitlesViewHolder(view)
    }

    /**
     * The ContentInfoWrapper methods read the kind-12 ContentInfo directly.
     */
    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun unwrap(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    /**
     * Only kinds 12 and 11 have their own text; other kinds fall back to Object's default, which
     * does not show the delegate.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            11 -> (delegate as DepthOrderedSet).toString()
            else -> super.toString()
        }
    }
}
