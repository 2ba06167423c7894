/*
 * Holds one piece of state as a kind code, an int value and an untyped payload, and each group of
 * methods reads that pair in its own way: a char buffer with a write position, a weak bitmap cache
 * with a put counter, a variable-length integer reader, a bitmap compressor, a constraint state
 * table parsed from XML, and several UI callbacks. Each constructor builds the payload shape that
 * one group of methods expects, and those methods cast payload directly, so calling a method on a
 * holder built for another role throws a ClassCastException. The companion object keeps a request
 * queue inside the app-wide holder, creating it on first use, and routes requests to the cache or
 * network queue.
 */
package app.network3

import accessibility.SheetClickListener
import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import app.network2.Endpoints
import app.network2.RequestCounter
import app.network2.ServerConfig
import app.data.misc.BitmapResource
import app.training3.TrainingDayView
import brands.IntArrayHolder
import bytes.ByteArrayBitmapResource
import cache.ResponseCache
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.n4_2
import com.google.android.gms.internal.play_billing.o3_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.base.Preconditions as CommonUtils
import config.ConfigDefaults
import config.ConfigHolder
import connection.ConnectionManager
import constraint.ConstraintStyleable
import constraint.StateSetEntry
import constraint.StateVariant
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmListener
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WeekStatus
import events.EventWrapper
import extractor.InputConsumer
import androidx.media3.extractor.ExtractorInput
import app.glue.NetworkParts
import json.CharArrayPoolConfig
import json.CharArrayPoolHolder
import load.ResourceOptions
import app.util5.BrandFormatter
import app.util5.ByteBuffer2
import memorycache.BitmapCacheEntry
import coil.memory.MemoryCache
import metadata.MetadataHolder
import preconditions.Checks
import queue.RequestDispatchQueue
import records.EventRecord
import requests.CacheDispatcher
import requests.CancelError
import requests.NetworkDispatcher
import requests.NetworkRequest2
import retry.RequestRetryPolicy
import app.core.AppTaskHandler
import transcode.BitmapCompressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import org.xmlpull.v1.XmlPullParserException

/**
 * The instance carries no type information beyond kind, so callers must pair each constructor with
 * the methods written for its payload.
 */
class MultiStateHolder : InputConsumer, SheetClickListener, ConfirmListener, BitmapCompressor {
    /**
     * Role code set by the constructors; toString only formats kinds 2 and 3 specially and falls
     * back to the default for all others.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Meaning depends on the role: a write position, a put counter, a quality, an index, a byte
     * count, a resource id or a flag.
     */
    @JvmField
    var value: Int = 0

    /**
     * Read through unchecked casts in every method, so its runtime type must match what the
     * constructor stored.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int, tag: Char) {
        this.kind = kind
    }

    constructor(payload: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.value = value
    }

    /**
     * The metadata holder is checked for null before it is stored, so a null is rejected at
     * construction rather than on later use.
     */
    constructor(error: MetadataHolder, data: Int) {
        this.kind = 15
        Checks.checkNotNull(error)
        this.payload = error
        this.value = data
    }

    constructor(pool: Int, set: User) {
        this.kind = 5
        this.payload = set
        this.value = pool
    }

    /**
     * kind 7 gets the map used by putBitmap and evictClearedBitmaps, kind 13 gets JPEG at quality
     * 100 for compressBitmap, and any other kind gets the byte buffer that readVarInt fills.
     */
    constructor(s: Int, b: Byte) {
        this.kind = s
        when (s) {
            7 -> this.payload = LinkedHashMap<Any, Any>()
            13 -> {
                this.payload = Bitmap.CompressFormat.JPEG
                this.value = 100
            }
            else -> this.payload = ByteBuffer2(8)
        }
    }

    constructor(brandVersions: IntArray?, majorVersionOfBrandWithGreatestVersion: Int) {
        this.kind = 2
        this.value = majorVersionOfBrandWithGreatestVersion
        // The array is copied, so later writes to the caller's array do not change the holder;
        // null and empty input share IntArrayHolder.EMPTY.
        this.payload = if (brandVersions != null) {
            if (brandVersions.isEmpty()) IntArrayHolder.EMPTY else IntArrayHolder(brandVersions.copyOf())
        } else {
            IntArrayHolder.EMPTY
        }
    }

    /**
     * value starts at -1 and keeps that value unless the styled attributes supply a resource id at
     * attribute index 0.
     */
    constructor(ctx: Context, xmlParser: XmlResourceParser) {
        this.kind = 4
        this.value = -1
        var s2: StateSetEntry? = null
        this.payload = SparseArray<StateSetEntry>()
        val attributes: TypedArray = ctx.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), ConstraintStyleable.attrs)
        val count: Int = attributes.indexCount
        for (i: Int in 0 until count) {
            val attribute: Int = attributes.getIndex(i)
            if (attribute == 0) {
                this.value = attributes.getResourceId(attribute, this.value)
            }
        }
        // The TypedArray is recycled before the tag walk begins, since only the one resource id is
        // needed from it.
        attributes.recycle()
        try {
            var eventType: Int = xmlParser.getEventType()
            // XmlPullParser uses 1 for END_DOCUMENT, 2 for START_TAG and 3 for END_TAG; only start
            // tags are parsed, and the loop stops at the end of the document or the closing
            // StateSet tag.
            while (eventType != 1) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        // End of the StateSet element: parsing is done
                        if ("StateSet" == xmlParser.getName()) {
                            break
                        }
                    }
                } else {
                    val tagName: String = xmlParser.getName()
                    // The switch is on the tag name's hash, and each matching case still checks
                    // the string with equals; two of the hash cases take no action.
                    when (tagName.hashCode()) {
                        1901439077 -> {
                            if (tagName.equals("Variant")) {
                                val variant = StateVariant(ctx, xmlParser)
                                // A Variant is attached to the most recent State; a Variant that
                                // comes before any State is parsed and then dropped.
                                if (s2 != null) {
                                    s2.variants.add(variant)
                                }
                            }
                        }
                        1382829617 -> {
                        }
                        1301459538 -> {
                        }
                        80204913 -> {
                            if (tagName.equals("State")) {
                                val state = StateSetEntry(ctx, xmlParser)
                                s2 = state
                                (payload as SparseArray<StateSetEntry>).put(state.id, state)
                            }
                        }
                    }
                }
                eventType = xmlParser.next()
            }
        } catch (ex: XmlPullParserException) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", ex)
        } catch (ex: IOException) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", ex)
        }
    }

    constructor(manager: ConnectionManager, rc: Int) {
        this.kind = 0xB
        this.payload = manager
        this.kind = 0xB
        this.value = rc
    }

    /**
     * value becomes 1 if any of the three flags is true and 0 only when all are false.
     */
    constructor(c: Boolean, gender: Boolean, success: Boolean) {
        this.kind = 17
        val cond = c
        var result: Int = 0
        if (cond or gender or success) {
            result = 1
        }
        this.value = result
    }

    companion object {
        /**
         * Queues the request, creating and starting the request queue on first use.
         * With [cancelPending] set, pending requests are cancelled first unless their
         * URL points at one of the paths that must never be cancelled.
         */
        @JvmStatic
        fun addRequest(request: NetworkRequest2, cancelPending: Boolean) {
            // The queue lives in the payload of the holder owned by the app controller, so every
            // caller shares one queue.
            val holder: MultiStateHolder = AppController.getInstance().requestHolder
            request.retryPolicy = RequestRetryPolicy(0, -1)
            // With cancelPending set, every tracked request is checked under the set's lock, and a
            // request is cancelled unless its URL contains one of the two uncancellable paths.
            if (cancelPending) {
                UiHelper.logMessage("addToRequestQueue start url=" + request.url)
                val pendingQueue = holder.payload as RequestDispatchQueue?
                if (pendingQueue != null) {
                    val currentRequests = pendingQueue.currentRequests as HashSet<NetworkRequest2>
                    synchronized(currentRequests) {
                        for (pending in pendingQueue.currentRequests as HashSet<NetworkRequest2>) {
                            val url = pending.url
                            val keep: Boolean
                            if (!url.contains(Endpoints.uncancellablePath) && !url.contains(ServerConfig.uncancellablePath)) {
                                keep = false
                            } else {
                                keep = true
                            }
                            val shouldCancel = !keep
                            UiHelper.logMessage(
                                "AppController cancelAllPendingRequests apply cancel requestURL=" + pending.url +
                                    " shouldcancel=" + shouldCancel
                            )
                            if (!keep) {
                                // The cancel error is delivered before cancel() is called, so the
                                // pending request's listener receives the error.
                                pending.deliverError(CancelError(0))
                                pending.cancel()
                            }
                        }
                    }
                }
            }
            // Lazy creation happens only when no queue is stored yet, and later calls reuse the
            // stored queue.
            if (holder.payload as RequestDispatchQueue? == null) {
                val applicationContext: Context = AppController.getInstance().applicationContext
                val network = NetworkParts.network(ConnectionStack(7))
                val appContext: Context = applicationContext.applicationContext
                val cacheDirectory = NetworkParts.cacheDirectory(appContext)
                val newQueue = RequestDispatchQueue(ResponseCache(cacheDirectory), network)
                // Any dispatcher threads already on the new queue are told to quit and interrupted
                // before fresh ones are started, so no old thread stays attached to the shared
                // queues.
                val oldCacheDispatcher = newQueue.cacheDispatcher as CacheDispatcher?
                if (oldCacheDispatcher != null) {
                    oldCacheDispatcher.quit = true
                    oldCacheDispatcher.interrupt()
                }
                val oldDispatchers = newQueue.networkDispatchers as Array<NetworkDispatcher?>
                for (dispatcher in oldDispatchers) {
                    if (dispatcher != null) {
                        dispatcher.quit = true
                        dispatcher.interrupt()
                    }
                }
                // One cache dispatcher thread feeds cache misses into the network queue, and
                // network dispatchers share the same network queue, cache and delivery.
                val thread = CacheDispatcher(
                    newQueue.cacheQueue as PriorityBlockingQueue<NetworkRequest2>,
                    newQueue.networkQueue as PriorityBlockingQueue<NetworkRequest2>,
                    newQueue.cache as ResponseCache,
                    newQueue.delivery as DeliveryHandler
                )
                newQueue.cacheDispatcher = thread
                thread.start()
                var index = 0
                // One network dispatcher is started for each slot in the networkDispatchers array,
                // so the array size sets how many requests run at once.
                while (index < (newQueue.networkDispatchers as Array<NetworkDispatcher?>).size) {
                    val dispatcher = NetworkDispatcher(
                        newQueue.networkQueue as PriorityBlockingQueue<NetworkRequest2>,
                        newQueue.network,
                        newQueue.cache as ResponseCache,
                        newQueue.delivery as DeliveryHandler
                    )
                    (newQueue.networkDispatchers as Array<NetworkDispatcher?>)[index] = dispatcher
                    dispatcher.start()
                    index++
                }
                // The queue is stored before the finished listener is added, so the RequestCounter
                // is built with a holder that already holds the queue.
                holder.payload = newQueue
                val counter = RequestCounter(holder)
                val finishedListeners = newQueue.finishedListeners as ArrayList<Any?>
                synchronized(finishedListeners) {
                    (newQueue.finishedListeners as ArrayList<Any?>).add(counter)
                }
            }
            val requestQueue = holder.payload as RequestDispatchQueue
            request.requestQueue = requestQueue
            // The request is tracked in currentRequests under the set's lock, so a later call with
            // cancelPending can find and cancel it.
            synchronized(requestQueue.currentRequests as HashSet<NetworkRequest2>) {
                (requestQueue.currentRequests as HashSet<NetworkRequest2>).add(request)
            }
            // The sequence number comes from the queue's shared AtomicInteger and grows by one for
            // each request added.
            request.sequence = (requestQueue.sequenceGenerator as AtomicInteger).incrementAndGet()
            request.addMarker("add-to-queue")
            requestQueue.sendRequestEvent(0)
            // Requests with shouldCache false skip the cache dispatcher and go straight to the
            // network queue; all others go to the cache queue first.
            if (!request.shouldCache) {
                (requestQueue.networkQueue as PriorityBlockingQueue<NetworkRequest2>).add(request)
                return
            }
            (requestQueue.cacheQueue as PriorityBlockingQueue<NetworkRequest2>).add(request)
        }

        /** The callers' name for [addRequest]. */
        @JvmStatic
        fun addToRequestQueue(request: NetworkRequest2, cancelPending: Boolean) = addRequest(request, cancelPending)

        @JvmStatic
        fun createDefault(): MultiStateHolder {
            // value stays 0, and buildConfig later pairs that 0 with the defaults stored here.
            val e0: MultiStateHolder = MultiStateHolder(16, '\u0000')
            e0.payload = ConfigDefaults.DEFAULT
            return e0
        }

        /** Deletes the database file unless it is an in-memory or blank path. */
        @JvmStatic
        fun deleteDatabaseFile(path: String) {
            // The in-memory name is matched ignoring case, and no file is touched for it.
            if (!path.equals(":memory:", ignoreCase = true)) {
                // Paths made only of whitespace or control characters (all chars up to a space)
                // are ignored rather than passed to deleteDatabase.
                if (path.trim { it <= ' ' }.length == 0) {
                    return
                }
                Log.w("SupportSQLite", "deleting the database file: " + path)
                try {
                    // Failures are logged and swallowed, so callers get no signal that deletion
                    // failed.
                    SQLiteDatabase.deleteDatabase(File(path))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }
    }

    /**
     * Requires a holder whose payload is ConfigDefaults, such as one from createDefault.
     */
    fun buildConfig(): ConfigHolder {
        return ConfigHolder(value, this.payload as ConfigDefaults)
    }

    override fun onSheetClick(view: View): Boolean {
        val d: BottomSheetBehavior<*> = this.payload as BottomSheetBehavior<*>
        // value holds the BottomSheetBehavior state this click applies, and the method returns
        // true after setting it.
        d.setState(this.value)
        return true
    }

    override fun onPositiveClick() {
        val dialog: TrainingDayView = this.payload as TrainingDayView
        // value is the index of the exercise to remove; the content is rebound after removal so
        // the view shows the shorter list.
        dialog.trainingDay.exerciseList.removeAt(this.value)
        dialog.bindComposeContent()
        val holder = AppTaskHandler.getInstance()
        // The user held by the task handler is saved locally after the edit, so the change
        // persists beyond the view.
        AppTaskHandler.getInstance().saveUserLocal(holder.second as User)
    }

    /** Drops cache entries whose bitmaps have already been garbage collected. */
    fun evictClearedBitmaps() {
        // Resetting the put counter means the next sweep comes only after another run of putBitmap
        // calls.
        value = 0
        val data = payload as LinkedHashMap<Any?, ArrayList<BitmapCacheEntry>>
        val iterator = data.values.iterator()
        while (iterator.hasNext()) {
            val values = iterator.next()
            // Lists with zero or one entry are handled without the loop: the key goes as soon as
            // its only referent is gone or the list is empty.
            if (values.size <= 1) {
                val entry = values.firstOrNull()
                val reference = entry?.reference
                val value = reference?.get() as Bitmap?
                if (value == null) {
                    iterator.remove()
                }
                continue
            }
            val size = values.size
            var removed = 0
            for (i in 0 until size) {
                // Each removal shifts the later entries left, so the read index is moved back by
                // the count removed; with three entries where the first is cleared, i=1 reads
                // index 0.
                val index = i - removed
                if (values[index].reference.get() == null) {
                    values.removeAt(index)
                    removed++
                }
            }
            // A key whose every bitmap was collected is dropped from the map.
            if (values.isEmpty()) {
                iterator.remove()
            }
        }
    }

    override fun compressBitmap(resource: BitmapResource, options: ResourceOptions): BitmapResource {
        val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        // payload holds the format and value holds the quality, both set by the kind 13
        // constructor as JPEG and 100.
        val bitmap: Bitmap = resource.get() as Bitmap
        val format: Bitmap.CompressFormat = this.payload as Bitmap.CompressFormat
        bitmap.compress(format, this.value, byteArrayOutputStream)
        // The source resource is recycled once its bytes are written, so the caller must not use
        // it afterwards; only the returned byte resource stays valid.
        resource.recycle()
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        return ByteArrayBitmapResource(byteArray)
    }

    /** Grows the char buffer to hold [extraLength] more chars after [offset], at least doubling it. */
    fun ensureCapacity(offset: Int, extraLength: Int) {
        val newLength = offset + extraLength
        val data: CharArray = this.payload as CharArray
        // The buffer also grows when newLength equals the current size. For example, with offset
        // 10, extraLength 5 and size 12, newLength is 15 and the buffer grows to 20.
        if (data.size <= newLength) {
            // Growth is the larger of twice the offset and the needed length: offset 2 with
            // extraLength 100 gives 102, not 4.
            val doubled = offset * 2
            this.payload = data.copyOf(if (newLength < doubled) doubled else newLength)
        }
    }

    override fun onNegativeClick() {}

    fun dispatchEvent(r: EventRecord, now: Int, lastTickCount: Int) {
        (payload as ConnectionManager).dispatch(EventWrapper(r), now, lastTickCount)
    }

    /**
     * Reads a variable-length integer whose length is given by the leading bits of its
     * first byte; adds the number of bytes read to [value].
     */
    fun readVarInt(reader: ExtractorInput): Long {
        val holder = this.payload as ByteBuffer2
        val data: ByteArray = holder.data
        var j = 0
        // Only the first byte is read at first, because its leading bits decide how many more
        // bytes follow.
        reader.readFully(data, 0, 1, false)
        val first: Int = holder.data[0].toInt() and 0xFF
        // A zero first byte marks no length, and Long.MIN_VALUE is returned without touching
        // value.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Each leading zero bit before the first set bit adds one extra byte, so a nonzero first
        // byte gives 0 to 7 extra bytes.
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // The marker bit is cleared and the rest of the first byte forms the high bits: first byte
        // 0x41 gives 1.
        var result: Long = (first and mask.inv()).toLong()
        reader.readFully(holder.data, 1, extraBytes, false)
        // Each extra byte is shifted in below the earlier ones: after 0x41, the byte 0x02 makes (1
        // shl 8) + 2 = 258.
        while (j < extraBytes) {
            j++
            result = (holder.data[j].toInt() and 0xFF).toLong() + (result shl 8)
        }
        // value accumulates the total bytes consumed across calls; the 258 example adds 2.
        this.value = extraBytes + 1 + this.value
        return result.toLong()
    }

    /** Returns the char buffer to the shared pool if the pool still has room. */
    fun recycleCharArray() {
        val holder = CharArrayPoolHolder.pool
        val data: CharArray = this.payload as CharArray
        synchronized(holder) {
            // holder.x is the number of chars already pooled, read and updated under the pool lock
            // together with the deque.
            val total = holder.x
            // The buffer is pooled only if the pool total stays strictly below the limit;
            // otherwise it is left for garbage collection.
            if (data.size + total < CharArrayPoolConfig.maxSize) {
                holder.x = total + data.size
                (holder.y_3 as ArrayDeque<CharArray>).addLast(data)
            }
        }
    }

    /** Tells whether the exercise with catalog id [value] is planned in the latest week or another week. */
    fun findExerciseWeek(): WeekStatus {
        // value is the catalog id, and payload is the user whose plan is searched.
        val exerciseId: Int = this.value
        val set: User = payload as User
        val week = set.ggetLastTW()
        // The latest week is searched first, so an exercise that appears both there and in the
        // plan reports CURRENT_WEEK.
        if (week != null) {
            for (day in week.trainingDayList) {
                for (exercise in day.exerciseList) {
                    if (exercise.exerciseCatalogID == exerciseId) {
                        return WeekStatus.CURRENT_WEEK
                    }
                }
            }
        }
        // The whole training plan is then searched; NOT_FOUND is returned only when neither search
        // finds the id.
        for (planWeek in set.trainData.trainingPlan) {
            for (day in planWeek.trainingDayList) {
                for (exercise in day.exerciseList) {
                    if (exercise.exerciseCatalogID == exerciseId) {
                        return WeekStatus.OTHER_WEEK
                    }
                }
            }
        }
        return WeekStatus.NOT_FOUND
    }

    /** Stores a weak entry for [bitmap] under [key], keeping each list ordered by size, largest first. */
    @Synchronized
    fun putBitmap(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int,
    ) {
        // The bitmap is held only through a WeakReference, so the cache does not keep it alive.
        val bitmapCache = payload as LinkedHashMap<Any?, Any?>
        var entries = bitmapCache[key]
        if (entries == null) {
            entries = ArrayList<BitmapCacheEntry>()
            bitmapCache[key] = entries
        }
        val resolvedEntries = entries as ArrayList<BitmapCacheEntry>
        val hashCode = System.identityHashCode(bitmap)
        val cacheEntry = BitmapCacheEntry(hashCode, WeakReference(bitmap), extras, size)
        val count = resolvedEntries.size
        var index = 0
        // The scan skips entries whose sortKey is larger than size and stops at the first entry
        // with a smaller or equal key, which keeps the list sorted.
        while (true) {
            if (index >= count) {
                resolvedEntries.add(cacheEntry)
                break
            }
            val entry = resolvedEntries[index]
            if (size < entry.sortKey) {
                index++
                continue
            }
            // The same bitmap is recognized by identity hash and reference identity, and its entry
            // is replaced in place instead of being added twice.
            if (entry.identityHash == hashCode && entry.reference.get() === bitmap) {
                resolvedEntries[index] = cacheEntry
            } else {
                resolvedEntries.add(index, cacheEntry)
            }
            break
        }
        // value is incremented after the check, so puts made with the counter at 0 through 9 skip
        // the sweep and the 11th put since the last reset runs evictClearedBitmaps, which sets the
        // counter back to 0.
        if (value++ >= 10) {
            evictClearedBitmaps()
        }
    }

    fun clampToDataRange(index: Int) {
        val set: User = AppTaskHandler.getInstance().second as User
        // The result is the smallest of the three list sizes and index+1, minus one, floored at 0.
        // Sizes 5, 7 and 6 with index 9 give 4, and any empty list gives 0.
        value = Math.max(
            0,
            Math.min(
                Math.min(set.miscData.macroDateList.size, set.miscData.foodDiary.size),
                Math.min(index + 1, set.miscData.weightDateList.size)
            ) - 1
        )
    }

    /** Returns the constraint set id of the first matching variant of the state, or of the state itself. */
    fun findMatchingState(k: Int): Int {
        val g = -1f
        val z: SparseArray<StateSetEntry> = payload as SparseArray<StateSetEntry>
        var i = 0
        // When k is -1 the first stored state is used, and if none of its variants match the
        // method returns -1, not the state's own id.
        if (-1 == k) {
            val v: StateSetEntry? = if (k == -1) {
                z.valueAt(0)
            } else {
                z.get(-1)
            }
            if (v != null) {
                val variants = v.variants
                while (true) {
                    if (i >= variants.size) {
                        i = -1
                        break
                    }
                    // Each variant is tested with matches(-1f, -1f), and the first match wins.
                    if ((variants[i] as StateVariant).matches(g, g)) {
                        break
                    }
                    i++
                }
                if (-1 == i) {
                    return -1
                }
                if (i == -1) {
                    return v.constraintSetId
                }
                return (variants[i] as StateVariant).constraintSetId
            }
        } else {
            // For any other k the state with that id is looked up; if none of its variants match,
            // the state's own constraintSetId is returned, and a missing state returns -1.
            val v: StateSetEntry? = z.get(k)
            if (v != null) {
                val variants = v.variants
                while (true) {
                    if (i >= variants.size) {
                        i = -1
                        break
                    }
                    if ((variants[i] as StateVariant).matches(g, g)) {
                        break
                    }
                    i++
                }
                if (i == -1) {
                    return v.constraintSetId
                }
                return (variants[i] as StateVariant).constraintSetId
            }
        }
        return -1
    }

    fun appendText(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        // value is the write position, so capacity is checked for the text length past it before
        // the copy.
        this.ensureCapacity(this.value, length)
        val z: CharArray = this.payload as CharArray
        val offset = this.value
        // Chars are copied into the buffer starting at value, and value then moves past them;
        // toString for kind 3 reads the first value chars back.
        text.toCharArray(z, offset, 0, text.length)
        this.value += length
    }

    /**
     * Requests the billing override for the current request type from the override service.
     */
    fun requestBillingOverride(
        callback: n4_2,
    ): String {
        val client = payload as BillingTestClient
        val requestType = value
        try {
            // A missing override service is turned into an exception so it reaches the same catch
            // path as a failed call.
            if (client.overrideService == null) {
                throw NullPointerException()
            }
            val service: h_2 = client.overrideService
            val packageName: String = client.context.packageName
            // value selects the request name, and any value other than 2 through 6 maps to
            // QUERY_PRODUCT_DETAILS_ASYNC.
            val requestName = when (requestType) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                4 -> "CONSUME_ASYNC"
                5 -> "IS_FEATURE_SUPPORTED"
                6 -> "START_CONNECTION"
                else -> "QUERY_PRODUCT_DETAILS_ASYNC"
            }
            val binder = OverrideCallbackBinder(callback)
            val proxy: x_2 = service as f_2
            // The parcel carries the package name, the request name and a binder wrapping the
            // callback, in that order.
            val parcel: Parcel = proxy.K()
            parcel.writeString(packageName)
            parcel.writeString(requestName)
            e_2.a
            parcel.writeStrongBinder(binder)
            // The parcel is recycled in finally, whether transact succeeds or throws.
            try {
                proxy.e.transact(1, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: Exception) {
            // On any failure the error is logged and the callback receives 0, so the callback is
            // still invoked when the service is missing or the call fails.
            client.logBillingEvent(28, o3_2.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, BillingResults.serviceCallError)
            w_2.i(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                e,
            )
            callback.a(0)
        }
        // The same fixed name string is returned whether the call succeeded or failed.
        return "billingOverrideService.getBillingOverride"
    }

    override fun toString(): String {
        return when (kind) {
            2 -> {
                // Kind 2 lists each compatible version formatted, with the major version first,
                // and each index is checked against the current size before it is read.
                val versions: IntArrayHolder = payload as IntArrayHolder
                val strings: ArrayList<Any?> = ArrayList(versions.size)
                var i = 0
                while (true) {
                    val size = versions.size
                    if (i >= size) {
                        return "UnsupportedBrands{major=" + BrandFormatter.format(value) +
                            ", compatible=" + strings + "}"
                    }
                    CommonUtils.checkElementIndex(i, size)
                    strings.add(BrandFormatter.format(versions.values[i]))
                    i++
                }
                @Suppress("UNREACHABLE_CODE")
                ""
            }

            3 -> {
                // Kind 3 treats payload as the appendText buffer and value as its used length.
                val cArr: CharArray = payload as CharArray
                String(cArr, 0, value)
            }

            else -> super.toString()
        }
    }
}
