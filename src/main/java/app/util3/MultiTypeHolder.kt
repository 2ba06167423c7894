/*
 * Groups unrelated helpers into one class with four untyped slots: emoji span deletion and
 * matching, image-request options, subtitle cues, transport-stream samples, upload results, an
 * HTTP GET, per-thread values, layout-node sets and a state broker. Each constructor sets kind and
 * fills first, second and extra with the objects one group of methods later casts back. A method
 * therefore works only on an instance built by its matching constructor; any other instance makes
 * its casts throw ClassCastException. Some paths need a call order: putHeader before
 * fetchUrlResponse, init before consume, and subscribe before notifySubscribers can reach a
 * callback.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.m1_2
import androidx.media3.common.util.Assertions
import audio.AudioFormat
import audio.AudioProcessor
import audio.SonicAudioProcessor
import audiosink.AudioOutput
import audiosink.SilenceSkippingAudioProcessor
import audiosink.StreamEndCallback
import bitmappool.BitmapPool
import app.data.misc.BitmapResource
import callbacks.FailureListener
import clientsettings.ClientSettings
import com.google.android.gms.internal.clearcut.c1_2
import emoji.MarkExclusionCallback as d_2
import com.google.android.gms.internal.play_billing.a_2
import common.BitmapBytesTranscoder
import common.NodeSet
import comparators.CueComparator
import compat.Api33Impl
import compat.Api34Impl
import compat.ViewCallback
import de.talmeria.core.service.restful.cookie.SwitchedPredicate as PredicateAdapter
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RepRange as ChoiceItem
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import deferred.DeferredInit
import belviren.Scale
import dimension.Size
import dimension.UndefinedDimension
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiNode
import emoji.EmojiSpan
import emoji.EmojiSpanCallback
import emoji.GlyphChecker
import emojidata.EmojiRepo
import emojiproc.EmojiStateMachine
import extractor.ExtractorOutput
import extractor.TrackOutput
import gif.GifDrawable
import layout.InvalidationKind
import layout.LayoutNode
import layout.NodeTree
import loader.ImageLoader
import locale.LocaleEntries
import locale.LocaleEntry
import analytics.json.FeatureTag as LogTag
import app.ui.EqualityPredicate as OwnerMatcher
import measurement.MeasurementFlags
import measurement.MeasurementManager
import measurement.MeasurementService
import measurement.NetworkCallback
import measurement.QueuedUpload
import measurement.UploadCallback
import measurement.UploadController
import measurement.UploadRow
import measurement.UploadStatus
import measurement.UploadStatusUpdate
import mediaformat.Format
import mediaformat.FormatBuilder
import androidx.media3.common.MimeTypes
import mediaperiod.MediaPeriod
import mediasource.MediaPeriodId
import mediautil.MediaUtil
import mediautil.ParsableByteArray
import mediautil.TimestampAdjuster
import observation.ObservedState
import playback.DeviceIdListener
import playback.PeriodHolder
import playback.PlayerInternals
import playback.SharedMediaSource
import playerui.ControlPanel
import registry.ListenerRegistry
import request.CachePolicy
import request.ErrorResult
import request.ImageOptions
import request.ImageRequest
import request.NullRequestDataException
import requestutil.BitmapConfigs
import requestutil.FileDescriptorLimitedHardwareService
import requestutil.HardwareBitmapChecks
import requestutil.HardwareBitmapService
import requestutil.NetworkObserver
import requestutil.Requests
import resource.Resource
import runtime.FunctionAdapter
import observation.ObservedState as ObservableValue
import scheduling.PendingTaskRegistry
import app.quest2.IndexSelectionCallback as IndexCallback
import servicetasks.ServiceTask
import statebroker.EqualityKeyMatcher
import statebroker.KeyMatcher
import app.training2.RepRangeChange as OptionChoice
import app.training2.OwnerPair as Subscription
import subtitle.Subtitle
import success.SuccessListener
import sync.SyncLock
import coil.target.ViewTarget
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskExecutors
import telemetryclient.TelemetryClient
import telemetrydata.MethodInvocation
import telemetrydata.TelemetryData
import telemetrydata.TelemetryOptions
import telemetrylisteners.TelemetryListener
import threading.ThreadChecks
import threadmap.MainThread
import threadmap.ThreadMap
import threadmap.ThreadMaps
import tostring.ValueHolder
import transcode.GifBytesTranscoder
import transcode.ResourceTranscoder
import transcodeoptions.TranscodeOptions
import ts.SectionPayloadReader
import tsreader.TrackIdGenerator
import webvtt.TimedCue
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation

/**
 * The meaning of first, second and extra depends on which constructor built the instance, and
 * every method reads them with unchecked casts. Among the methods, only onResponse (kind 17) and
 * toString (kind 2) branch on the kind field itself.
 */
class MultiTypeHolder(
    @JvmField var kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var extra: Any?
) : IndexCallback,
    ResourceTranscoder,
    Subtitle,
    OnCompleteListener,
    UploadCallback,
    NetworkCallback,
    SectionPayloadReader,
    FailureListener,
    SuccessListener {

    companion object {
        @JvmField
        var sharedInstance: MultiTypeHolder? = null

        /**
         * Deletes a whole EmojiSpan with one delete key press when the caret touches it. It
         * returns false, leaving the event to normal editing, unless a span was removed.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            text: Editable, event: KeyEvent, fwd: Boolean
        ): Boolean {
            // A held modifier means this is not a plain delete, so the event is left alone.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }

            val selStart = Selection.getSelectionStart(text)
            val selEnd = Selection.getSelectionEnd(text)

            // Selection offsets are -1 when the text has no selection. A non-empty range is left
            // for the editor to delete normally.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }

            val spans = text.getSpans(
                selStart, selEnd, EmojiSpan::class.java
            )
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    // A span matches when a forward delete sits at its start, a backward delete
                    // sits at its end, or the caret is strictly inside it. Example: span 4..6 with
                    // the caret at 6 and fwd false matches; the caret at 4 with fwd false does
                    // not.
                    val shouldDelete =
                        fwd && spanStart == selStart
                                || !fwd && spanEnd == selStart
                                || selStart > spanStart && selStart < spanEnd

                    // Only the first matching span is deleted, and true tells the caller that the
                    // key event was consumed.
                    if (shouldDelete) {
                        text.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Any config other than HARDWARE always passes. HARDWARE passes only if the request allows
         * hardware and its target is not a ViewTarget, or its view is detached or hardware
         * accelerated.
         */
        @JvmStatic
        fun canUseHardwareConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config != Bitmap.Config.HARDWARE) {
                return true
            }

            if (request.allowHardware) {
                val target = request.target
                if (target !is ViewTarget<*>) {
                    return true
                }

                val view = target.view
                // An attached view without hardware acceleration makes HARDWARE fail. So does a
                // request with allowHardware off.
                if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                    return true
                }
            }

            return false
        }

        /**
         * Appends params as key=value pairs joined by "&". Each value is URL-encoded in UTF-8,
         * null values become empty and keys go in unencoded. HashMap order decides the pair order.
         * Example: url "a?x=1" with {k: "v w"} gives "a?x=1&k=v+w".
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(
            url: String,
            params: HashMap<*, *>
        ): String {
            val queryStringBuffer = StringBuilder()
            val iter = params.entries.iterator()
            var pair = iter.next()
            queryStringBuffer.append(pair.key as String?).append("=").append(
                if (pair.value != null) URLEncoder.encode(pair.value as String, "UTF-8") else ""
            )
            while (iter.hasNext()) {
                pair = iter.next()
                queryStringBuffer.append("&").append(pair.key as String?).append("=").append(
                    if (pair.value != null) URLEncoder.encode(pair.value as String, "UTF-8") else ""
                )
            }
            val query = queryStringBuffer.toString()

            return if (query.isEmpty()) {
                url
            } else {
                // A url that already has a query gets "&" before the new pairs unless it already
                // ends in "&"; for example, "a?x=1&" simply gets "k=v" appended. A url without "?"
                // gets one.
                if (url.contains("?")) {
                    if (!url.endsWith("&")) url + "&" + query else url + query
                } else {
                    "$url?$query"
                }
            }
        }

        /**
         * For a NullRequestDataException, the request defaults' fallback drawable wins if it is
         * set. Otherwise the error drawable is resolved from the request's own drawable, its
         * resource id and the defaults' error drawable.
         */
        @JvmStatic
        fun buildErrorResult(
            request: ImageRequest,
            throwable: Throwable,
        ): ErrorResult {
            val errorDrawable: Drawable?
            if (throwable is NullRequestDataException) {
                val defaults = request.defaults
                val fallback = defaults.fallback
                errorDrawable = if (fallback != null) fallback else {
                    Requests.getDrawableCompat(request, request.errorDrawable, request.errorResId, defaults.error)
                }
            } else {
                errorDrawable = Requests.getDrawableCompat(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorResult(errorDrawable, request, throwable)
        }

    }

    /**
     * Same as the primary constructor with the arguments reordered; marker only separates the
     * signature and is not stored.
     */
    constructor(kind: Int, extra: Any?, first: Any?, second: Any?, marker: Boolean) : this(kind, first, second, extra)

    /**
     * Kind 15: first holds the service, second a TelemetryClient, and extra the last report time.
     * That time starts at -1, so the first reportTelemetry call always logs.
     */
    constructor(context: Context, service: MeasurementService) : this(15, service, null, AtomicLong(-1L)) {
        val options = TelemetryOptions("measurement:api")
        this.second = TelemetryClient(context, TelemetryClient.API, options, ClientSettings.DEFAULT)
    }

    /**
     * Kind 4 (state broker): first matches keys, second looks up a key's current value, and extra
     * is the subscription list filled by subscribe.
     */
    constructor(matcher: KeyMatcher, valueLookup: (Any?) -> Any?) : this(4, matcher, valueLookup, ArrayList<Any?>())

    /**
     * Key matching falls back to an EqualityKeyMatcher.
     */
    constructor(valueLookup: (Any?) -> Any?) : this(EqualityKeyMatcher(), valueLookup)

    /**
     * Kind 28: extra is the content frame found by id, or null if the layout lacks it, since the
     * cast is nullable.
     */
    constructor(activity: OnboardingActivity, fragmentHost: m1_2) : this(28, null, null, null) {
        this.first = activity
        this.second = fragmentHost
        this.extra = activity.findViewById<View>(R.id.midquestfl) as ViewGroup?
    }

    /** Kind 28: the onboarding screen's content frame (midquestfl). */
    val contentParent: ViewGroup? get() = extra as ViewGroup?

    constructor(imageLoader: ImageLoader, networkObserver: NetworkObserver) : this(1, null, null, null) {
        // Kind 1 (image requests): second is the network observer read by withFallbackConfig.
        // extra is the hardware-bitmap service used by resolveRequestOptions and
        // withFallbackConfig.
        this.first = imageLoader
        this.second = networkObserver
        val sdk = Build.VERSION.SDK_INT
        // If hardware bitmaps are disabled globally, a_2(false) is used. API levels 26 and 27 get
        // FileDescriptorLimitedHardwareService, and every other level gets a_2(true).
        this.extra = if (HardwareBitmapChecks.hardwareDisabled) {
            a_2(false)
        } else if (sdk != 26 && sdk != 27) {
            a_2(true)
        } else {
            FileDescriptorLimitedHardwareService()
        }
    }

    /**
     * Kind 12 (subtitles): first is an unmodifiable copy of the cues, so later edits to list do
     * not reach it. Every element must be a TimedCue, or the cast below throws.
     */
    constructor(list: ArrayList<*>) : this(12, null, null, null) {
        this.first = Collections.unmodifiableList(ArrayList<Any?>(list))

        // second interleaves each cue's start and end times, and extra is a sorted copy of all
        // those times. Example: cues [0,2) and [1,3) give second [0,2,1,3] and extra [0,1,2,3].
        // getCues reads second; the event-time methods read extra.
        this.second = LongArray(list.size * 2)
        for (i in list.indices) {
            val dr = list[i] as TimedCue
            (this.second as LongArray)[i * 2] = dr.startTimeUs
            (this.second as LongArray)[i * 2 + 1] = dr.endTimeUs
        }
        val sorted = Arrays.copyOf(this.second as LongArray, (this.second as LongArray).size)
        this.extra = sorted
        Arrays.sort(sorted)
    }

    /**
     * Kind 7 (GET request): first is the base URL, second the query params, and extra the header
     * map that putHeader fills before fetchUrlResponse.
     */
    constructor(url: String, params: HashMap<*, *>) : this(7, url, params, HashMap<Any?, Any?>())

    /**
     * A kindValue other than 9, 11, 24 or 29 gets only a SyncLock in extra, which
     * getLocaleListCache locks on.
     */
    constructor(kindValue: Int) : this(kindValue, null, null, null) {
        when (kindValue) {
            9 -> {
                this.first = WeakHashMap<Any?, Any?>()
                this.second = WeakHashMap<Any?, Any?>()
                this.extra = WeakHashMap<Any?, Any?>()
            }
            11 -> {
                // Kind 11 (per-thread values): first holds the current thread map, replaced by
                // setThreadLocalValue. second is a plain object used only as the write lock, and
                // extra holds the main thread's value.
                this.first = AtomicReference<Any?>(ThreadMaps.EMPTY)
                this.second = Any()
            }
            24 -> {
                // Kind 24: three ten-entry long arrays, which the copy constructor duplicates.
                this.first = LongArray(10)
                this.second = LongArray(10)
                this.extra = LongArray(10)
            }
            29 -> {
                // Kind 29: the measure, placement and lookahead node sets read by scheduleNode,
                // isScheduledWithLookahead and hasPendingItems.
                this.first = NodeSet(11)
                this.second = NodeSet(11)
                this.extra = NodeSet(11)
            }
            else -> {
                this.extra = SyncLock(24)
            }
        }
    }

    /**
     * Kind 20: second is an API-specific helper on API 34 and 33, and null on older levels.
     */
    constructor(callback: ViewCallback, view: View) : this(20, null, null, callback) {
        this.second = when {
            Build.VERSION.SDK_INT >= 34 -> Api34Impl()
            Build.VERSION.SDK_INT >= 33 -> Api33Impl()
            else -> null
        }
        this.first = view
    }

    /**
     * second is created on first access by DeferredInit, with LazyThreadSafetyMode.NONE, so reads
     * need to stay on one thread. extra wraps the view in a NodeSet.
     */
    constructor(view: View) : this(0, view, null, null) {
        this.second = lazy(LazyThreadSafetyMode.NONE, DeferredInit(11, this))
        this.extra = NodeSet(view)
    }

    /**
     * Each array is copied to ten entries: a shorter source is padded with zeros and a longer one
     * truncated. The source's slots must be LongArrays, or the casts throw.
     */
    constructor(other: MultiTypeHolder) : this(24, null, null, null) {
        this.first = Arrays.copyOf(other.first as LongArray, 10)
        this.second = Arrays.copyOf(other.second as LongArray, 10)
        this.extra = Arrays.copyOf(other.extra as LongArray, 10)
    }

    /**
     * Kind 6 (emoji): second is the repository whose trie processEmojiSequence walks, and extra
     * the glyph checker. Each code-point sequence is matched with a limit of one and glyph checks
     * skipped. This works inside the constructor because the primary constructor has already
     * filled the slots.
     */
    constructor(repo: EmojiRepo, lock: SyncLock, glyphChecker: DefaultGlyphChecker, sequences: Set<*>) : this(6, lock, repo, glyphChecker) {
        if (!sequences.isEmpty()) {
            for (codePoints in sequences as Set<IntArray>) {
                val name = String(codePoints, 0, codePoints.size)
                val value = d_2(name, 0.toByte())
                this.processEmojiSequence(name, 0, name.length, 1, true, value)
            }
        }
    }

    /**
     * Kind 19 keeps a Format with container type video/mp2t and label as the sample MIME type,
     * which init later sends to the track. Other kinds store label in first and one ValueHolder in
     * both second and extra, the layout that toString's kind 2 branch reads.
     */
    constructor(label: String, kindValue: Int) : this(kindValue, null, null, null) {
        when (kindValue) {
            19 -> this.first = Format(
                FormatBuilder().apply {
                    containerMimeType = MimeTypes.normalizeMimeType("video/mp2t")
                    sampleMimeType = MimeTypes.normalizeMimeType(label)
                }
            )
            else -> {
                this.extra = ValueHolder()
                this.second = this.extra
                this.first = label
            }
        }
    }

    /**
     * Kind 26: the chain is ks followed by a silence-skipping processor and a sonic processor, so
     * it is two entries longer. Example: three processors give five slots, with silence skipping
     * at index 3 and sonic at 4; second and extra reference those two directly.
     */
    constructor(ks: Array<AudioProcessor>) : this(26, null, null, null) {
        val silenceSkipping = SilenceSkippingAudioProcessor()
        // Sonic starts at speed and pitch 1.0, with every format NOT_SET and the empty buffer as
        // both buffers.
        val sonic = SonicAudioProcessor().apply {
            speed = 1.0f
            pitch = 1.0f
            pendingInputAudioFormat = AudioFormat.NOT_SET
            pendingOutputAudioFormat = AudioFormat.NOT_SET
            inputAudioFormat = AudioFormat.NOT_SET
            outputAudioFormat = AudioFormat.NOT_SET
            buffer = AudioProcessor.EMPTY_BUFFER
            outputBuffer = buffer
            pendingOutputSampleRate = -1
        }
        val chain = arrayOfNulls<AudioProcessor>(ks.size + 2)
        this.first = chain
        System.arraycopy(ks, 0, chain, 0, ks.size)
        this.second = silenceSkipping
        this.extra = sonic
        chain[ks.size] = silenceSkipping
        chain[ks.size + 1] = sonic
    }

    /**
     * Kind 8: one link of a chain. first is the state, second a snapshot of its value taken now,
     * and extra the next link or null.
     */
    constructor(state: ObservedState, next: MultiTypeHolder?) : this(8, state, state.value, next)

    constructor(
        audioOutput: AudioOutput,
    ) : this(25, null, null, audioOutput) {
        // Kind 25: the stream-end callback is registered on the output's AudioTrack with a
        // PostingExecutor around a handler for the calling thread's looper.
        val handler = MediaUtil.createHandlerForCurrentLooper(null) as Handler
        this.first = handler
        val callback = StreamEndCallback(this)
        this.second = callback
        audioOutput.audioTrack.registerStreamEventCallback(PostingExecutor(1, handler), callback)
    }

    /**
     * Kind 22: first maps media periods to ids and is emptied by releasePeriod; extra is the
     * shared source whose holders it counts.
     */
    constructor(source: SharedMediaSource, periodId: MediaPeriodId) : this(22, HashMap<Any?, Any?>(), periodId, source)

    /**
     * Kind 23: the context is held only weakly, so this holder does not keep it reachable.
     * Device-id changes reach the listener through an executor around a handler made from the
     * player's clock and looper.
     */
    constructor(internals: PlayerInternals, context: Context) : this(23, WeakReference(context), null, internals) {
        val listener = DeviceIdListener(this)
        this.second = listener
        val handler = internals.clock.createHandler(internals.looper, null)
        context.registerDeviceIdChangeListener(PostingExecutor(2, handler), listener)
    }

    /**
     * Resumes the suspended continuation in first with the current choice, the chosen item and its
     * index. An index outside the extra list throws before anything resumes.
     */
    override fun onIndexSelected(index: Int) {
        val selected = (extra as List<*>)[index] as ChoiceItem
        val continuation = first as Continuation<Any?>
        val current = second as ChoiceItem
        continuation.resumeWith(Result.success(OptionChoice(current, selected, index)))
    }

    /**
     * Must run before consume, which casts second to the adjuster and extra to the track output
     * set here. It makes a new track id, opens a track of type 5 and sends it the Format from the
     * constructor.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        this.second = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.ensureInitialized()
        val output = extractorOutput.track(idGenerator.trackId, 5)
        this.extra = output
        output.format(first as Format)
    }

    /**
     * MediaUtil.binarySearchCeil's index into the sorted times in extra is returned while it lies
     * inside the array. An index at or past the size means there is no later event and becomes -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val frameTimesUs = extra as LongArray
        val index: Int = MediaUtil.binarySearchCeil(frameTimesUs, timeUs, false)
        return index.takeIf { it < frameTimesUs.size } ?: -1
    }

    /**
     * The stream time is the last unadjusted timestamp plus the adjuster's offset. If no timestamp
     * has been seen yet, the adjuster's first sample timestamp is used instead.
     */
    override fun consume(data: ParsableByteArray) {
        val adjuster = second as TimestampAdjuster
        val streamTimeUs = synchronized(adjuster) {
            val presentationTimeUs = adjuster.lastUnadjustedTimestampUs
            // Long.MIN_VALUE + 1 is treated as no time; while either value equals it, nothing is
            // written.
            if (presentationTimeUs != -9223372036854775807L) {
                presentationTimeUs + adjuster.timestampOffsetUs
            } else {
                adjuster.getFirstSampleTimestampUs()
            }
        }

        val jpegBufferPositionUs = synchronized(adjuster) {
            adjuster.timestampOffsetUs
        }
        if (streamTimeUs != -9223372036854775807L && jpegBufferPositionUs != -9223372036854775807L) {
            val format = first as Format
            // A changed offset is stored in a rebuilt Format and re-sent to the track before the
            // sample. Example: when the offset moves from 0 to 1000, one new format is sent, and
            // later calls at 1000 send none.
            if (jpegBufferPositionUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = jpegBufferPositionUs
                val updated = Format(builder)
                this.first = updated
                (extra as TrackOutput).format(updated)
            }

            // All remaining bytes form a single sample whose size matches what was just written,
            // with flags 1, offset 0 and a null last argument.
            val len = data.bytesLeft()
            (extra as TrackOutput).sampleData(len, data)
            (extra as TrackOutput).sampleMetadata(streamTimeUs, 1, len, 0, null)
        }
    }

    /**
     * Returns a sorted event time. checkArgument throws for a negative index or one at or past
     * getEventTimeCount().
     */
    override fun getEventTime(index: Int): Long {
        val eventTimes = extra as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }

    override fun getEventTimeCount(): Int {
        return (extra as LongArray).size
    }

    /**
     * Drops the task's key from the registry's pending map under that map's lock, then cancels the
     * scheduled future without interrupting it if it is running.
     */
    override fun onComplete(task: Task) {
        val registry = first as PendingTaskRegistry
        val key = second as String?
        val future = extra as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Picks a transcoder by drawable type. A BitmapDrawable's bitmap is wrapped in a
     * BitmapResource from the pool in first and given to the transcoder in second. A GifDrawable
     * sends the original resource to the transcoder in extra. Any other drawable, or null, returns
     * null.
     */
    override fun transcode(str: Resource, y: TranscodeOptions): Resource? {
        val c = str.get() as Drawable?
        if (c is BitmapDrawable) {
            return (second as BitmapBytesTranscoder).transcode(BitmapResource.obtain(c.bitmap, first as BitmapPool), y)
        } else if (c is GifDrawable) {
            return (extra as GifBytesTranscoder).transcode(str, y)
        } else {
            return null
        }
    }

    /**
     * A cue is active when start <= timeUs < end, so one ending exactly at timeUs is left out.
     * Example: times [0,2,1,3] at timeUs 2 select only the second cue.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val cueGroups = first as List<*>
        val formattedCues = ArrayList<Any?>()
        val bottomAnchoredCues = ArrayList<TimedCue>()
        for (i in cueGroups.indices) {
            val times = second as LongArray
            val index = i * 2
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                val timedCue = cueGroups[i] as TimedCue
                val cue1 = timedCue.cue
                // Cues whose line equals -Float.MAX_VALUE are gathered separately; all others are
                // added unchanged, in list order.
                if (cue1.line == -3.4028235E38f) {
                    bottomAnchoredCues.add(timedCue)
                } else {
                    formattedCues.add(cue1)
                }
            }
        }
        Collections.sort(bottomAnchoredCues, CueComparator(23))
        for (i in bottomAnchoredCues.indices) {
            // Adjust bottom-anchored cues to 'stack' upwards rather than overlap.
            val builder = bottomAnchoredCues[i].cue.buildUpon()
            // After sorting with CueComparator(23), the i-th gathered cue gets line -1 - i with
            // lineType 1: the first gets -1, the next -2, and so on.
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            formattedCues.add(builder.build())
        }
        return formattedCues
    }

    /**
     * Codes 200, 204 and 304 with no error count as success. Any other outcome is BACKOFF if its
     * code is in the comma-separated retryable list from MeasurementFlags, else FAILURE. Example:
     * with a list of "429,503", a 503 is BACKOFF and a 404 is FAILURE.
     */
    override fun onUploadComplete(responseCode: Int, error: Throwable?, body: ByteArray?) {
        val controller = first as UploadController
        // Requires the controller's worker thread; the check runs before the row is read.
        controller.checkOnWorkerThread()
        val row = extra as UploadRow
        val status: UploadStatus
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            val logger = (controller.service as MeasurementService).logger
            MeasurementService.checkInitialized(logger)
            logger.verbose.record(row.rowId, "[sgtm] Upload succeeded for row_id")
            status = UploadStatus.SUCCESS
        } else {
            val logger = (controller.service as MeasurementService).logger
            MeasurementService.checkInitialized(logger)
            logger.error.recordTriple("[sgtm] Upload failed for row_id. response, exception", row.rowId, responseCode, error)
            status = if ((MeasurementFlags.retryableStatusCodes.get(null) as String).split(",").contains(responseCode.toString())) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }

        val statusRef = second as AtomicReference<Any?>
        val client = (controller.service as MeasurementService).serviceClient()
        val rowId = row.rowId
        val update = UploadStatusUpdate(status.getCode(), rowId, row.metadata)
        client.checkOnWorkerThread()
        client.checkInitialized()
        val appMetadata = client.getAppMetadata(true)
        // The final status is sent to the service as a ServiceTask along with the app metadata,
        // after the client's thread and init checks.
        client.runOnService(ServiceTask(10, client, appMetadata, update))
        val logger = (controller.service as MeasurementService).logger
        MeasurementService.checkInitialized(logger)
        logger.verbose.recordPair(rowId, "[sgtm] Updated status for row_id", status)
        // Setting the status and calling notifyAll under the reference's own monitor wakes every
        // thread waiting on it, so they see the final status.
        synchronized(statusRef) {
            statusRef.set(status)
            (statusRef as java.lang.Object).notifyAll()
        }
    }

    /**
     * Kind 17 hands the response to handleBatchUploadResponse. Other kinds treat second as the
     * queued upload and extra as the manager, and must run on the manager's worker thread.
     */
    override fun onResponse(str: String?, i: Int, error: Throwable?, bArr: ByteArray?, map: Map<*, *>?) {
        when (kind) {
            17 -> {
                (extra as MeasurementManager).handleBatchUploadResponse(
                    true, i, error, bArr,
                    first as String?, second as ArrayList<*>?
                )
            }
            else -> {
                val queuedId = (second as QueuedUpload).id
                val manager = extra as MeasurementManager
                val appId = first as String?
                manager.worker().checkOnWorkerThread()
                manager.ensureInitialized()
                var data = bArr
                try {
                    if (data == null) {
                        data = ByteArray(0)
                    }
                    // Only 200 and 204 with no error succeed here. The row is deleted; if the
                    // network is connected and the app has more queued uploads, the next one
                    // starts at once, otherwise the next upload is scheduled.
                    if ((i == 200 || i == 204) && error == null) {
                        val database = manager.database
                        MeasurementManager.requireInitialized(database)
                        database.deleteQueuedUpload(queuedId)
                        manager.logger().verbose.recordPair(appId, "Successfully uploaded batch from upload queue. appId, status", i)
                        val networkMonitor = manager.networkMonitor
                        MeasurementManager.requireInitialized(networkMonitor)
                        if (networkMonitor.isNetworkConnected()) {
                            val queue = manager.database
                            MeasurementManager.requireInitialized(queue)
                            if (queue.hasQueuedUploads(appId)) {
                                manager.uploadQueued(appId)
                                return
                            }
                        }
                        manager.scheduleNextUpload()
                        return
                    }
                    // On failure, a null body counts as empty, and at most its first 32 chars are
                    // logged unless an error exists. Example: for a 100-char body, chars 0 to 31
                    // are logged. The row's retry count rises before rescheduling.
                    val text = String(data, StandardCharsets.UTF_8)
                    val truncated = text.substring(0, Math.min(32, text.length))
                    manager.logger().warning.recordTriple(
                        "Network upload failed. Will retry later. appId, status, error", appId, i,
                        if (error == null) truncated else error
                    )
                    val database = manager.database
                    MeasurementManager.requireInitialized(database)
                    database.incrementRetryCount(queuedId)
                    manager.scheduleNextUpload()
                } finally {
                    manager.uploadInProgress = false
                    manager.finishUpload()
                }
            }
        }
    }

    /**
     * The lookahead kinds add the node to the lookahead set and to the measure or placement set.
     * Plain measure or placement requests go only to the lookahead set for a node with a lookahead
     * root, otherwise only to the measure or placement set.
     */
    fun scheduleNode(node: LayoutNode, invalidation: InvalidationKind) {
        val measureNodes = first as NodeSet
        val placeNodes = second as NodeSet
        val lookaheadNodes = extra as NodeSet
        when (invalidation) {
            InvalidationKind.LookaheadMeasurement -> {
                measureNodes.add(node)
                lookaheadNodes.add(node)
            }
            InvalidationKind.LookaheadPlacement -> {
                placeNodes.add(node)
                lookaheadNodes.add(node)
            }
            InvalidationKind.Measurement -> {
                if (node.lookaheadRoot != null) {
                    lookaheadNodes.add(node)
                } else {
                    measureNodes.add(node)
                }
            }
            InvalidationKind.Placement -> {
                if (node.lookaheadRoot != null) {
                    lookaheadNodes.add(node)
                } else {
                    placeNodes.add(node)
                }
            }
        }
    }

    /**
     * True only for a node that has a lookahead root and sits in the measure or placement set; the
     * lookahead set itself is not checked.
     */
    fun isScheduledWithLookahead(node: LayoutNode): Boolean {
        val noLookahead = node.lookaheadRoot == null
        val scheduled = ((first as NodeSet).set as NodeTree).contains(node) ||
                ((second as NodeSet).set as NodeTree).contains(node)
        return !noLookahead && scheduled
    }

    /**
     * The placeholder in first is hidden with GONE, so it takes no layout space.
     */
    override fun onFailure(e: Throwable?) {
        (first as View).visibility = View.GONE
    }

    /**
     * Puts the loaded view in the placeholder's place with its id, layout params and child index,
     * so the layout around it stays the same. checkNotNull throws IllegalStateException before any
     * change if the params are missing. The control panel in extra then shows the new view.
     */
    override fun onSuccess(result: Any?) {
        val icon = result as View
        val parent: ViewGroup = second as ViewGroup
        val mediaRouteButtonPlaceholder = first as View
        val layoutParams = mediaRouteButtonPlaceholder.layoutParams
        checkNotNull(layoutParams) { "The media route button placeholder missing layout params." }
        icon.id = R.id.exo_media_route_button_placeholder
        icon.layoutParams = layoutParams

        val index = parent.indexOfChild(mediaRouteButtonPlaceholder)
        parent.removeView(mediaRouteButtonPlaceholder)
        parent.addView(icon, index)
        icon.visibility = View.VISIBLE

        (extra as ControlPanel).layoutManager.setShowButton(icon, true)
    }

    /**
     * Runs a blocking GET on first plus the query from second, with headers from extra and
     * 10-second connect and read timeouts. The body is read as UTF-8 in 8192-char chunks. For
     * error statuses HttpsURLConnection's getInputStream throws, so an IOException leaves this
     * method instead of a result.
     */
    @Throws(IOException::class)
    fun fetchUrlResponse(): c1_2 {
        ThreadChecks.checkBackgroundThread()
        var responseBody: String? = null
        var `is`: InputStream? = null
        var urlConnection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            val url = buildUrl(first as String, second as HashMap<*, *>)
            val message = "GET Request URL: $url"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            // Set up the connection
            urlConnection = URL(url).openConnection() as HttpsURLConnection
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"

            for (entry in (extra as HashMap<*, *>).entries) {
                urlConnection.addRequestProperty(entry.key as String?, entry.value as String?)
            }

            urlConnection.connect()

            // Read the response.
            responseCode = urlConnection.responseCode

            `is` = urlConnection.inputStream
            if (`is` != null) {
                val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
                val buf = CharArray(0x2000)
                var read: Int
                val all = StringBuilder()
                while ((reader.read(buf).also { read = it }) != -1) {
                    all.append(buf, 0, read)
                }
                responseBody = all.toString()
            }
        } finally {
            // The stream is closed and the connection dropped whether the request succeeded or
            // threw.
            `is`?.close()
            urlConnection?.disconnect()
        }
        // The status code goes in b and the body, or null if there was no stream, in a.
        val resultResponse = c1_2()
        resultResponse.b = responseCode
        resultResponse.a = responseBody
        return resultResponse
    }

    /**
     * The main thread's value is written to extra without the lock. Other threads lock second: an
     * existing entry is overwritten in place, while a new thread gets a map from newWith, which
     * replaces the one in the AtomicReference.
     */
    fun setThreadLocalValue(value: Any?) {
        val contextState = ThreadMaps.currentThreadId()
        if (contextState == MainThread.id) {
            // no copying required
            extra = value
            return
        }

        synchronized(second!!) {
            val oldState = (first as AtomicReference<*>).get() as ThreadMap

            val index = oldState.find(contextState)
            if (index >= 0) {
                oldState.values[index] = value
            } else {
                // we need to copy
                (first as AtomicReference<Any?>).set(
                    oldState.newWith(contextState, value)
                )
            }
        }
    }

    /**
     * Reads without the lock. The main thread reads extra; other threads search the current map
     * and get null if they never stored a value.
     */
    fun getThreadLocalValue(): Any? {
        val contextState = ThreadMaps.currentThreadId()
        if (contextState == MainThread.id) {
            return extra
        }

        val oldState = (first as AtomicReference<*>).get() as ThreadMap
        val index = oldState.find(contextState)
        return if (index < 0) {
            null
        } else {
            oldState.values[index]
        }
    }

    /**
     * The entries are rebuilt only when LocaleList.getDefault() returns a different object than
     * the cached one. The test is identity, so an equal but new list still rebuilds. The lock is
     * the SyncLock from the single-Int constructor's default branch.
     */
    fun getLocaleListCache(): LocaleEntries {
        val localeList: LocaleList =
            LocaleList.getDefault()
        synchronized(extra as SyncLock) {
            val cached: LocaleEntries? = second as LocaleEntries?
            if (cached != null && localeList === first) {
                return cached
            }

            val size = localeList.size()
            val tags = ArrayList<LocaleEntry>(size)
            for (index in 0 until size) {
                tags.add(LocaleEntry(localeList.get(index)))
            }

            val value = LocaleEntries(tags)
            first = localeList
            second = value
            return value
        }
    }

    /**
     * True while any of the three node sets holds a node; false only when all three are empty.
     */
    fun hasPendingItems(): Boolean {
        return !(((first as NodeSet).set as NodeTree).isEmpty() &&
                ((extra as NodeSet).set as NodeTree).isEmpty() &&
                ((second as NodeSet).set as NodeTree).isEmpty())
    }

    /**
     * Kind 2 prints first, then the chain's values in braces, starting after the head holder in
     * second. Example: label "A" with values 1 and "x" prints "A{1, x}". Other kinds use the
     * default toString.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?).append('{')
                var lastData = (second as ValueHolder).next as ValueHolder?
                var separator = ""
                while (lastData != null) {
                    val data = lastData.value
                    builder.append(separator)

                    // An array is printed through deepToString of a one-element wrapper, and the
                    // outer brackets are trimmed. Example: an IntArray of 1 and 2 gives "[[1,
                    // 2]]", which becomes "[1, 2]".
                    if (data != null && data.javaClass.isArray) {
                        val deepToString = Arrays.deepToString(arrayOf(data))
                        builder.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        builder.append(data)
                    }
                    lastData = lastData.next as ValueHolder?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The low two bits of t.cacheFlags hold 0 when unchecked, 1 when no glyph was found and 2 when
     * one was. Example: flags 4 with a glyph become 6, and 6 and 3 give 2, so the result is true
     * and later calls skip the paint.
     */
    fun hasGlyphForRange(
        sb: CharSequence,
        start: Int, end: Int, t: EmojiMetadata
    ): Boolean {
        if ((t.cacheFlags and 3) == 0) {
            val checker = extra as GlyphChecker
            val table = t.table()
            val entryOffset = table.fieldOffset(8)
            if (entryOffset != 0) {
                (table.buffer as ByteBuffer).getShort(entryOffset + table.position)
            }
            val glyphChecker = checker as DefaultGlyphChecker
            val builderHolder = DefaultGlyphChecker.stringBuilder as ThreadLocal<StringBuilder?>
            // Each thread reuses one StringBuilder from the checker's ThreadLocal and clears it
            // before use.
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val range = builderHolder.get() as StringBuilder
            range.setLength(0)
            for (index in start until end) {
                range.append(sb[index])
            }

            val hasGlyph = glyphChecker.paint.hasGlyph(range.toString())
            // Bits 0-1 cache the glyph lookup, bit 2 is kept as it was.
            val keptFlags = t.cacheFlags and 4
            t.cacheFlags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }

        return (t.cacheFlags and 3) == 2
    }

    /**
     * Adds a header that fetchUrlResponse sends. A repeated name replaces the earlier value.
     */
    fun putHeader(str: String?, str2: String?) {
        (extra as HashMap<String?, String?>).put(str, str2)
    }

    /**
     * A link whose state value is no longer its snapshot object returns true at once. An unchanged
     * link defers to the next one, and the end of the chain gives false. So the result is true if
     * any link from here on has changed.
     */
    fun valueUnchangedInChain(): Boolean {
        if ((first as ObservableValue).value === second) {
            val next = extra as MultiTypeHolder?
            if (next == null || !next.valueUnchangedInChain()) {
                return false
            }
        }
        return true
    }

    /**
     * Calls each subscription whose payload the matcher in first accepts for key any, passing key
     * and value. The count of calls is logged, even when it is zero.
     */
    fun notifySubscribers(
        any: Any?, value: Any?
    ) {
        var count = 0
        for (subscription in (extra as ArrayList<Subscription>)) {
            if ((first as KeyMatcher).matches(subscription.payload, any)) {
                (subscription.callback as (Any?, Any?) -> Any?).invoke(any, value)
                count++
            }
        }

        Log.d(LogTag.STATE_BROKER.label, "Notified $count subscribers for change at $any")
    }

    /**
     * ARGB_8888 replaces the requested config in two cases. One is when transformations exist and
     * the config is not in transformationConfigs. The other is when it is HARDWARE and either
     * canUseHardwareConfig or the service refuses this size. Example: HARDWARE on an attached,
     * unaccelerated view becomes ARGB_8888.
     */
    fun resolveRequestOptions(j: ImageRequest, size: Size): ImageOptions {
        val preferOrder = j.transformations
        val requestedConfig = j.bitmapConfig

        val config =
            if (preferOrder.isNotEmpty() && requestedConfig !in BitmapConfigs.transformationConfigs ||
                requestedConfig == Bitmap.Config.HARDWARE && (!canUseHardwareConfig(
                    j,
                    requestedConfig
                ) || !(extra as HardwareBitmapService).allowHardware(
                    size
                ))
            ) {
                Bitmap.Config.ARGB_8888
            } else {
                requestedConfig
            }

        val undefined = UndefinedDimension.INSTANCE
        // If either side of the size is undefined, the scale is forced to FIT.
        val scale = if (size.width == undefined || size.height == undefined) {
            Scale.FIT
        } else j.scale

        // RGB_565 is kept only with no transformations and a config other than ALPHA_8.
        val allowRgb565 = j.allowRgb565 && j.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        // The color space is left null, and the remaining fields are taken from the request.
        return ImageOptions(
            j.context,
            config,
            null,
            size,
            scale,
            Requests.precision(j),
            j.allowInexactSize,
            allowRgb565,
            j.diskCacheKey,
            j.headers,
            j.tags,
            j.parameters,
            j.memoryCachePolicy,
            j.diskCachePolicy,
            j.networkCachePolicy
        )
    }

    /**
     * Walks sbStr from start to end through the emoji trie and hands each match [sequenceStart,
     * index) to ssb. It stops after maxCount matches or once handleEmoji returns false, then
     * returns ssb.result(). When mSkipBitmap is false, sequences the paint can already draw are
     * skipped.
     */
    fun processEmojiSequence(
        sbStr: CharSequence,
        start: Int, end: Int, maxCount: Int, mSkipBitmap: Boolean,
        ssb: EmojiSpanCallback
    ): Any? {
        val sm = EmojiStateMachine((second as EmojiRepo).rootNode as EmojiNode)
        var index = start
        var codePoint = Character.codePointAt(sbStr, index)
        var addedCount = 0
        var keepProcessing = true
        outer@ while (true) {
            val sequenceStart = index
            // Each outer pass starts a candidate at index. A failed match restarts one code point
            // past the candidate's start, so overlapping starts are tried.
            while (index < end && addedCount < maxCount && keepProcessing) {
                val children = (sm.currentNode as EmojiNode).children
                val next: EmojiNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as EmojiNode?
                }
                // 1: no emoji here, restart after the first code point; 2: keep reading; 3: an emoji sequence ended
                val action: Int
                if (sm.state != 2) {
                    if (next == null) {
                        sm.reset()
                        action = 1
                    } else {
                        sm.state = 2
                        sm.currentNode = next
                        sm.count = 1
                        action = 2
                    }
                } else if (next != null) {
                    sm.currentNode = next
                    sm.count++
                    action = 2
                } else if (codePoint == 65038) {
                    sm.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = sm.currentNode as EmojiNode
                    // With no child for this code point, the match ends here only if the current
                    // node has data. A one-code-point match also needs isInFlushableState;
                    // otherwise the scan restarts.
                    if (current.data != null) {
                        if (sm.count == 1) {
                            if (!sm.isInFlushableState()) {
                                sm.reset()
                                action = 1
                            } else {
                                sm.flushNode = sm.currentNode as EmojiNode
                                sm.reset()
                                action = 3
                            }
                        } else {
                            sm.flushNode = current
                            sm.reset()
                            action = 3
                        }
                    } else {
                        sm.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                sm.lastCodepoint = codePoint
                if (action == 1) {
                    // Restarting moves index to the code point after sequenceStart, not to the one
                    // after the code point that failed.
                    index = Character.charCount(Character.codePointAt(sbStr, sequenceStart)) + sequenceStart
                    if (index < end) {
                        codePoint = Character.codePointAt(sbStr, index)
                    }
                    continue@outer
                }
                if (action == 2) {
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(sbStr, index)
                    }
                    continue
                }
                // index still points at the code point that ended the match, so that code point
                // begins the next candidate.
                if (action == 3) {
                    if (!mSkipBitmap && hasGlyphForRange(sbStr, sequenceStart, index, (sm.flushNode as EmojiNode).data)) {
                        continue@outer
                    }
                    keepProcessing = ssb.handleEmoji(sbStr, sequenceStart, index, (sm.flushNode as EmojiNode).data)
                    addedCount++
                    continue@outer
                }
            }
            // A match still open at end is handed over under the same count, callback and glyph
            // rules as inside the loop.
            if (sm.state == 2 && (sm.currentNode as EmojiNode).data != null &&
                (sm.count > 1 || sm.isInFlushableState()) && addedCount < maxCount && keepProcessing &&
                (mSkipBitmap || !hasGlyphForRange(sbStr, sequenceStart, index, (sm.currentNode as EmojiNode).data))
            ) {
                ssb.handleEmoji(sbStr, sequenceStart, index, (sm.currentNode as EmojiNode).data)
            }
            return ssb.result()
        }
    }

    /**
     * Removes the period's id from the map in first. If the shared source still has a holder for
     * that id, its active count drops by one under the holder's lock.
     */
    fun releasePeriod(mediaPeriod: MediaPeriod) {
        val periodId = (first as HashMap<Any?, Any?>).remove(mediaPeriod) as MediaPeriodId
        val holder = (extra as SharedMediaSource).periodHolders.get(periodId) as PeriodHolder?
        if (holder != null) {
            synchronized(holder) {
                holder.activeCount--
            }
        }
    }

    /**
     * Wraps a one-argument callback in FunctionAdapter(callback, 2) so it is stored like the
     * two-argument ones.
     */
    fun subscribeToValue(owner: Any, key: Any?, callback: (Any?) -> Any?) {
        subscribe(owner, key, FunctionAdapter(callback, 2))
    }

    /**
     * After adding the subscription, the callback is called at once if second's lookup already has
     * a non-null value for key. A new subscriber thus sees the current state without waiting for
     * notifySubscribers.
     */
    fun subscribe(owner: Any, key: Any?, callback: (Any?, Any?) -> Any?) {
        Log.d(
            LogTag.STATE_BROKER.label,
            "Added subscriber " + owner::class.simpleName + " for " + key
        )
        (extra as ArrayList<Subscription>).add(Subscription(owner, key, callback))
        val value = (second as (Any?) -> Any?).invoke(key)
        if (value != null) {
            callback.invoke(key, value)
        }
    }

    /**
     * The key's list is removed from the registry first and put back only if listeners remain, so
     * removing the last listener drops the key entirely.
     */
    fun unregister() {
        val registry = first as ListenerRegistry
        val key = second as String?
        val listeners = registry.remove(key) as MutableList<Any?>?
        listeners?.remove(extra as () -> Any?)
        val remaining = listeners as Collection<*>?
        if (remaining != null && !remaining.isEmpty()) {
            registry.set(key, listeners)
        }
    }

    // The state broker's calls under the names the training screens use.
    fun subscribeWithSelector(owner: Any, key: Any?, callback: (Any?, Any?) -> Any?) = subscribe(owner, key, callback)

    /**
     * One-argument form of the same alias, routed through subscribeToValue.
     */
    fun subscribeWithCallback(owner: Any, key: Any?, callback: (Any?) -> Any?) = subscribeToValue(owner, key, callback)

    // TrainingViewModel's exercise list function takes each key with its value.
    @Suppress("UNCHECKED_CAST")
    fun subscribeWithCallback(owner: Any, key: Any?, callback: Function2<*, *, *>) = subscribe(owner, key, callback as (Any?, Any?) -> Any?)

    fun unsubscribeOwner(owner: Any) = unsubscribe(owner)

    /**
     * removeIf drops every subscription the owner predicate accepts, wrapped in PredicateAdapter.
     */
    fun unsubscribe(owner: Any) {
        Log.d(LogTag.STATE_BROKER.label, "Removed subscriber " + owner::class.simpleName)
        val subscriptions = extra as ArrayList<Subscription>
        val matcher = OwnerMatcher(1, owner)
        subscriptions.removeIf(PredicateAdapter(6, matcher))
    }

    /**
     * HARDWARE becomes ARGB_8888 when the service in extra forbids hardware bitmaps on worker
     * threads. A read-enabled network policy becomes DISABLED while the observer reports offline.
     * When neither applies, the same object is returned.
     */
    fun withFallbackConfig(o: ImageOptions): ImageOptions {
        var config = o.config
        // This variable carries the network cache policy and fills that last argument;
        // o.diskCachePolicy passes through unchanged.
        var diskCachePolicy: CachePolicy = o.networkCachePolicy
        var invalidate: Boolean
        if (config == Bitmap.Config.HARDWARE && !(extra as HardwareBitmapService).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            invalidate = true
        } else {
            invalidate = false
        }

        if (o.networkCachePolicy.readEnabled) {
            val descriptor = second as NetworkObserver
            // The observer is registered and its online state read under the observer's lock.
            val online = synchronized(descriptor) {
                descriptor.register()
                descriptor.online
            }
            if (!online) {
                diskCachePolicy = CachePolicy.DISABLED
                invalidate = true
            }
        }

        return if (invalidate) {
            ImageOptions(
                o.context, config, o.colorSpace,
                o.size, o.scale, o.precision, o.allowInexactSize, o.allowRgb565,
                o.diskCacheKey, o.headers, o.tags, o.parameters, o.memoryCachePolicy,
                o.diskCachePolicy, diskCachePolicy
            )
        } else {
            o
        }
    }

    @Synchronized
    fun reportTelemetry(statusCode: Int, parameter: Int, startTimeMillis: Long, endTimeMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastReportTime = extra as AtomicLong
        // Report at most once every 30 minutes.
        if (lastReportTime.get() == -1L || elapsedRealtime - lastReportTime.get() > 1800000L) {
            val task = (second as TelemetryClient).log(
                TelemetryData(
                    0,
                    Arrays.asList(MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, parameter))
                )
            )
            val listener = TelemetryListener(this, elapsedRealtime, 6)
            task.addListener(TaskExecutors.direct, listener)
        }
    }

}
