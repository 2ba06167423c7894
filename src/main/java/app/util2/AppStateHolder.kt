/*
 * AppStateHolder is one class whose behavior is chosen by the untyped data field, which each
 * constructor seeds with a different object: preferences, shortcut data, a user, a header map, an
 * executor, a DecimalFormat or a flag. Each method casts data to the type it expects, so a method
 * called on a holder built for another role fails with ClassCastException. The kind number only
 * changes behavior in accept and toString. The methods serve listener and callback interfaces
 * (insets, pager, images, chart touch, purchases, task continuations), analytics updates, crash
 * handling, interval-timer steps and path-string parsing. The companion keeps one lazily built
 * holder whose user is persisted as JSON under "potUser" in the default shared preferences.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.os.Parcel
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup

import coordinator.InsetsCoordinatorLayout as CoordinatorLayout
import androidx.lifecycle.w0
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.measurement.b4_2
import com.google.gson.GsonBuilder
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.AppLogger
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmListener

import accessibility.ViewCommand
import analytics.AnalyticsApi
import analytics.IdentityMessage
import apilevel28.Api28ShortcutReader
import apilevel30.Api30ShortcutReader
import auth.Credentials
import blockstore.BlockstoreCallback
import blockstore.BlockstoreClient
import blockstore.BlockstoreClientImpl
import blockstore.BlockstoreService
import blockstoredata.BlockstoreData
import blockstoredata.BlockstoreRequest
import chart.PieChartView
import chartdata.ChartData
import chartdata.ChartDataSet
import checks.Checks
import common.Helpers
import coroutines.Launcher
import crashcore.CrashController
import crashcore.TaskAwait
import crashcore.UncaughtExceptionTask
import crashreport.CrashReporter
import crashworkers.TaskStep
import healthconnect2.HealthConnectDialog as ActionDialog
import app.purchases.Entitlement
import formatter.NumberLabelFormatter
import gmscall.BinderCall
import gsonadapters.DateAdapter
import highlight.Highlighter
import highlight.SelectionHighlight
import holders.DataHolder
import imageload.ImageListener
import imageload.ImageRequest
import imageload.ImageResult
import imageui.ImageLoadHandler
import interval.IntervalTimerViewModel
import interval.TimerPhase
import interval.TimerState
import keys.LookupKey
import lambdas.SuspendBlock
import androidx.compose.foundation.gestures.Orientation
import locus.LocusApi29
import locus.LocusIdentifier
import onboarding.PagerHost
import pager.PageInfo
import pager.PagerLayout
import pagerlayout.PageItem
import pagerlayout.PaddingPair
import pagerlayout.PagePadding
import parcel.SafeParcelable
import people.PersonData
import recycler.BoundsCallback
import recycler.ChildLayoutParams
import resolver.Lookup
import rpc.RequestCallable
import settings.SettingsProvider
import shortcutdata.ShortcutData
import state.RequestPayload
import state.StateListener
import storage.UserStore
import substate.SubscriptionState
import subscriptions.SubscriptionStatusCallback
import tasks.PendingTask
import tasks.TaskCompletion
import tasks.TaskContinuation
import threads.ThreadChecks
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import vectorpath.FloatParser
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.Optional
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the role where behavior depends on it, in accept and toString. data holds that role's
 * object and is cast again on every use, so its runtime type must match the method called, and
 * methods that assign data (setDecimalDigits, getOrCreateUser, parsePathData) change what later
 * calls see.
 */
class AppStateHolder(@JvmField val kind: Int, @JvmField var data: Any?) : InsetsListener, BinderCall,
    TaskContinuation, Lookup, ImageListener, NumberLabelFormatter, StateListener, ViewCommand, Highlighter,
    ConfirmListener, ReceiveCustomerInfoCallback, BoundsCallback {

    /**
     * The char only selects this overload; data starts as null, which getInstance relies on when
     * it builds its kind-8 holder.
     */
    constructor(kind: Int, marker: Char) : this(kind, null)

    /**
     * options becomes data; accept later casts it to BlockstoreRequest, which may be null, when
     * kind is 1, and to BlockstoreData for any other kind.
     */
    constructor(client: BlockstoreClient, options: SafeParcelable, kind: Int) : this(kind, options)

    /**
     * Kind 29 gets a single-thread executor for submitTask. Every other kind gets an empty
     * HashMap, which kind 14 uses as the header map filled by putAuthHeader, putAcceptLanguage and
     * createContentTypeHeaders.
     */
    constructor(kind: Int, marker: Byte) : this(
        kind,
        if (kind == 29) Executors.newSingleThreadExecutor() else HashMap<Any?, Any?>()
    )

    /**
     * Kind 12 holds a DecimalFormat for format2, for example fractionDigits 2 gives the pattern
     * ###,###,###,##0.00.
     */
    constructor(fractionDigits: Int) : this(12, null) {
        setDecimalDigits(fractionDigits)
    }

    /**
     * Kind 10 keeps the flag in an AtomicBoolean, so it can be read and changed from several
     * threads without extra locking.
     */
    constructor(aBoolean: Boolean) : this(10, AtomicBoolean(aBoolean))

    /**
     * Kind 7: data is the preferences file. The marker file lives in the no-backup directory,
     * which the platform leaves out of backups, so it is absent after a restore even when the
     * preferences came back.
     */
    constructor(context: Context) : this(7, context.getSharedPreferences("com.google.android.gms.appid", 0)) {
        val sharedPreferences = data as SharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // A freshly created marker file means the app data was restored from a backup.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    // Only a non-empty preferences file is cleared, so a fresh install, which also
                    // creates the marker, logs nothing.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG, so this message is written only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Kind 22 copies the fields of a platform ShortcutInfo into a ShortcutData, which
     * validateShortcut checks later.
     */
    constructor(context: Context, info: ShortcutInfo) : this(22, ShortcutData()) {
        val shortcut = data as ShortcutData
        shortcut.context = context
        shortcut.id = info.id
        info.getPackage()
        val intents = info.intents
        // Arrays.copyOf gives ShortcutData its own intent array, separate from the one
        // ShortcutInfo returned.
        shortcut.intents = Arrays.copyOf(intents, intents.size)
        shortcut.activity = info.activity
        shortcut.shortLabel = info.shortLabel
        shortcut.longLabel = info.longLabel
        shortcut.disabledMessage = info.disabledMessage
        if (Build.VERSION.SDK_INT >= 28) {
            Api28ShortcutReader.read(info)
        } else {
            info.isEnabled()
        }
        shortcut.categories = info.categories
        val extras = info.extras
        var locus: LocusIdentifier? = null
        val persons: Array<PersonData?>?
        if (extras != null && extras.containsKey("extraPersonCount")) {
            val count = extras.getInt("extraPersonCount")
            persons = arrayOfNulls(count)
            var i = 0
            while (i < count) {
                val next = i + 1
                // Person bundles are stored under 1-based keys.
                val personBundle = extras.getPersistableBundle("extraPerson_$next")
                val name = personBundle.getString("name")
                val uri = personBundle.getString("uri")
                val key = personBundle.getString("key")
                val bot = personBundle.getBoolean("isBot")
                val important = personBundle.getBoolean("isImportant")
                // Only name, uri, key and the two flags are read back from the bundle; the icon is
                // always set to null.
                val person = PersonData()
                person.name = name
                person.icon = null
                person.uri = uri
                person.key = key
                person.bot = bot
                person.important = important
                persons[i] = person
                i = next
            }
        } else {
            persons = null
        }
        shortcut.persons = persons
        info.getUserHandle()
        info.getLastChangedTimestamp()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            Api30ShortcutReader.read(info)
        }
        info.isDynamic()
        info.isPinned()
        info.isDeclaredInManifest()
        info.isImmutable()
        info.isEnabled()
        info.hasKeyFieldsOnly()
        val target = data as ShortcutData
        // From API 29 the locus id comes from ShortcutInfo itself; older versions read the string
        // stored in the extras under extraLocusId.
        if (sdk >= 29) {
            if (info.locusId != null) {
                val locusId = info.locusId
                Checks.requireNonNull(locusId, "locusId cannot be null")
                // An empty id throws IllegalArgumentException, which leaves the constructor and
                // aborts building the holder.
                val id = LocusApi29.readId(locusId)
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locus = LocusIdentifier(id)
            }
        } else {
            val legacyExtras = info.extras
            if (legacyExtras != null) {
                val string = legacyExtras.getString("extraLocusId")
                if (string != null) {
                    locus = LocusIdentifier(string)
                }
            }
        }
        target.locusId = locus
        (data as ShortcutData).rank = info.rank
        (data as ShortcutData).extras = info.extras
    }

    /** Saves user as the stored onboarding user ("potUser"). */
    @JvmName("storeUserOn")
    fun storeUser(user: User) = buildCredentials(user)

    /** The edited copy of the user (kind 8, getOrCreateUser) under the name the question list reads. */
    val currentUser: User get() = getOrCreateUser()

    /** The request headers (kind 14: name to value). */
    val headers: Any? get() = data

    companion object {
        @JvmField
        var instance: AppStateHolder? = null

        /** Headers with the given content type (see MiscUtils.createContentTypeHeaders). */
        @JvmStatic
        fun buildHeaders(contentType: String): AppStateHolder = app.common.MiscUtils.createContentTypeHeaders(contentType)

        /**
         * Returns the cached holder, or builds a kind-8 one. Its user is the JSON stored under
         * potUser, passed through BackwardCompat.repairUser. When nothing is stored, a new User is
         * passed together with DataHolder's current user to b4_2.k. The holder is cached in
         * instance, so later calls return it at once.
         */
        @JvmStatic
        fun getInstance(): AppStateHolder {
            val current = instance
            if (current != null) {
                return current
            }
            // The char overload leaves data null, so the branch below that reads from storage is
            // the one taken.
            val holder = AppStateHolder(8, 0.toChar())
            var user: User?
            if (holder.data as User? != null) {
                user = holder.getOrCreateUser()
            } else {
                // A null result, meaning no user was loaded, falls through to the fallback below.
                user = UserStore.load("potUser")
                if (user != null) {
                    app.headers.BackwardCompat.repairUser(user, true)
                }
            }
            if (user == null) {
                // DataHolder must already hold a User here, or this cast throws.
                val source = DataHolder.getInstance().value as User
                AppLogger.i("PotUserDataService createCopy was called.")
                user = User()
                b4_2.k(user, source)
            }
            // instance is set only after the user is attached, so the cached holder always carries
            // a non-null user.
            holder.data = user
            instance = holder
            return holder
        }

        /** Saves user as the stored onboarding user ("potUser"); null (the logout) removes it. */
        @JvmStatic
        fun storeUser(user: User?) {
            // A non-null user is serialized by buildCredentials; null removes the potUser key, and
            // apply finishes the write asynchronously.
            if (user != null) {
                buildCredentials(user)
            } else {
                PreferenceManager.getDefaultSharedPreferences(AppController.A).edit().remove("potUser").apply()
            }
        }

        @JvmStatic
        fun buildCredentials(user: User) {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
            val json = gsonBuilder.create().toJson(user)
            val editor = PreferenceManager.getDefaultSharedPreferences(AppController.A).edit()
            editor.putString("potUser", json)
            // apply returns before the value reaches disk; later reads through the same
            // preferences object already see it.
            editor.apply()
        }

        /**
         * Sets and saves the new distinct id under the identity lock, loading the identity first
         * when it is not yet loaded, then queues an IdentityMessage carrying the id and the api
         * token for the message worker.
         */
        @JvmStatic
        fun setDistinctId(holder: AppStateHolder, distinctId: String) {
            synchronized((holder.data as AnalyticsApi).identity) {
                val identity = (holder.data as AnalyticsApi).identity
                synchronized(identity) {
                    if (!identity.loaded) {
                        identity.load()
                    }
                    identity.distinctId = distinctId
                    identity.save()
                }
            }
            // The message is built and handed on only after both locks are released.
            val api = holder.data as AnalyticsApi
            val queue = api.messages
            val identityMessage = IdentityMessage(distinctId, api.token)
            val message = Message.obtain()
            message.what = 4
            message.obj = identityMessage
            queue.worker.runMessage(message)
        }

        /**
         * Parses a path string into PathNode commands. data.data must already hold a FloatArray
         * with at least one slot; it is reused as the parameter buffer and replaced by a doubled
         * copy when full, so the holder keeps the larger buffer. Each letter takes every number
         * after it and repeats while whole parameter groups remain; a partial group is dropped, so
         * 'L 1 2 3' gives a single LineTo(1, 2). Unknown letters throw IllegalArgumentException.
         */
        @JvmStatic
        fun parsePathData(data: AppStateHolder, pathString: String): ArrayList<Any> {
            val result = ArrayList<Any>()
            var length = pathString.length
            var index = 0

            // Skip leading and trailing whitespace.
            while (index < length && pathString[index] <= ' ') {
                index++
            }
            while (length > index && pathString[length - 1] <= ' ') {
                length--
            }

            // Number of parameters read for the current command; they are kept in data.data.
            var i = 0
            while (index < length) {
                var next = index
                var cmd = 0.toChar()
                // Look for the next command letter; 'e' is skipped because it belongs to an exponent.
                while (true) {
                    next = index + 1
                    cmd = pathString[index]
                    // OR with 0x20 lowercases an ASCII letter, and the product of the two
                    // differences is at most 0 exactly when lower lies between 'a' and 'z', for
                    // example 'M' becomes 'm', which passes.
                    val lower = cmd.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // When no letter remains, cmd becomes 0 and the branch at the bottom moves
                    // index past the end, ending the outer loop.
                    if (next >= length) {
                        cmd = 0.toChar()
                        break
                    }
                    index = next
                }

                if (cmd != 0.toChar()) {
                    val lower = cmd.code or 0x20
                    // z and Z take no numbers, so the parameter loop is skipped and i keeps its
                    // old count, which the Close branch ignores.
                    if (lower != 'z'.code) {
                        // Skip the whitespace after the command.
                        while (next < length && pathString[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 'a'.code
                        // i counts the numbers read for this command and is also the next write
                        // position in the buffer.
                        i = 0
                        var value = 0f
                        do {
                            // The two arc flags may be written without separators, so each is read as one character.
                            val coordinateResult = if (isArc && 3 <= i && i < 5) {
                                // Indices 3 and 4 of each arc group are the large-arc and sweep
                                // flags; reading at most one character lets "11" become two
                                // separate flags.
                                FloatParser.nextFloat(next, Math.min(next + 1, length), pathString)
                            } else {
                                FloatParser.nextFloat(next, length, pathString)
                            }
                            // nextFloat returns the end position in the upper 32 bits and the
                            // float's bits in the lower 32 bits.
                            next = (coordinateResult ushr 32).toInt()
                            value = java.lang.Float.intBitsToFloat((coordinateResult and 0xffffffffL).toInt())
                            // NaN means no number could be read at this position; it is not
                            // stored, and it ends the parameter loop.
                            if (!value.isNaN()) {
                                // data.data is read again on each pass because a growth step may
                                // have replaced the array.
                                val subs = data.data as FloatArray
                                subs[i] = value
                                i++
                                // Grow the float array once it is full.
                                if (i >= subs.size) {
                                    // For example, a 4-slot buffer filled to i = 4 is replaced by
                                    // an 8-slot array holding the same four values.
                                    val grown = FloatArray(i * 2)
                                    data.data = grown
                                    System.arraycopy(subs, 0, grown, 0, subs.size)
                                }
                            }
                            // Skip the white space and comma at the end of each parameter.
                            while (next < length && (pathString[next] <= ' ' || pathString[next] == ',')) {
                                next++
                            }
                        } while (next < length && !value.isNaN())
                    }

                    // The buffer is read again here because the parameter loop may have swapped in
                    // a larger array.
                    val subs = data.data as FloatArray
                    // Uppercase letters produce absolute nodes and lowercase letters relative
                    // ones; each branch walks the buffer in steps of its own parameter count.
                    when (cmd) {
                        'A' -> {
                            var curveToIndex = 0
                            // Seven numbers per arc: for example i = 14 gives two ArcTo nodes from
                            // indices 0 to 6 and 7 to 13, and any flag value other than 0 becomes
                            // true.
                            while (curveToIndex <= i - 7) {
                                result.add(
                                    ArcTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3].compareTo(0.0f) != 0,
                                        subs[curveToIndex + 4].compareTo(0.0f) != 0,
                                        subs[curveToIndex + 5],
                                        subs[curveToIndex + 6]
                                    )
                                )
                                curveToIndex += 7
                            }
                        }
                        'C' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 6) {
                                result.add(
                                    CurveTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3],
                                        subs[curveToIndex + 4],
                                        subs[curveToIndex + 5]
                                    )
                                )
                                curveToIndex += 6
                            }
                        }
                        'H' -> {
                            var lineToIndex = 0
                            // Each number is its own node, for example "H 5 10" gives
                            // HorizontalTo(5) followed by HorizontalTo(10).
                            while (lineToIndex <= i - 1) {
                                result.add(HorizontalTo(subs[lineToIndex]))
                                lineToIndex++
                            }
                        }
                        'L' -> {
                            var lineToIndex = 0
                            while (lineToIndex <= i - 2) {
                                result.add(LineTo(subs[lineToIndex], subs[lineToIndex + 1]))
                                lineToIndex += 2
                            }
                        }
                        'M' -> {
                            // For example "M 1 2 3 4" gives i = 4: MoveTo(1, 2), then LineTo(3,
                            // 4). With fewer than two numbers no node is added.
                            val last = i - 2
                            if (last >= 0) {
                                result.add(MoveTo(subs[0], subs[1]))
                                // Further coordinate pairs are implicit line-to commands.
                                var lineToIndex = 2
                                while (lineToIndex <= last) {
                                    result.add(LineTo(subs[lineToIndex], subs[lineToIndex + 1]))
                                    lineToIndex += 2
                                }
                            }
                        }
                        'Q' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 4) {
                                result.add(
                                    QuadTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3]
                                    )
                                )
                                curveToIndex += 4
                            }
                        }
                        'S' -> {
                            var curveToIndex = 0
                            // Four numbers per node, the second control point and the end point;
                            // the first control point comes from reflecting the previous curve's.
                            while (curveToIndex <= i - 4) {
                                result.add(
                                    ReflectiveCurveTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3]
                                    )
                                )
                                curveToIndex += 4
                            }
                        }
                        'T' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 2) {
                                // Two numbers per node, the end point only; the control point is
                                // reflected from the previous quadratic segment.
                                result.add(ReflectiveQuadTo(subs[curveToIndex], subs[curveToIndex + 1]))
                                curveToIndex += 2
                            }
                        }
                        'V' -> {
                            var lineToIndex = 0
                            while (lineToIndex <= i - 1) {
                                result.add(VerticalTo(subs[lineToIndex]))
                                lineToIndex++
                            }
                        }
                        'Z', 'z' -> {
                            // One Close is added for each letter, whatever the earlier count of
                            // numbers was.
                            result.add(Close)
                        }
                        'a' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 7) {
                                result.add(
                                    RelativeArcTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3].compareTo(0.0f) != 0,
                                        subs[curveToIndex + 4].compareTo(0.0f) != 0,
                                        subs[curveToIndex + 5],
                                        subs[curveToIndex + 6]
                                    )
                                )
                                curveToIndex += 7
                            }
                        }
                        'c' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 6) {
                                result.add(
                                    RelativeCurveTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3],
                                        subs[curveToIndex + 4],
                                        subs[curveToIndex + 5]
                                    )
                                )
                                curveToIndex += 6
                            }
                        }
                        'h' -> {
                            var lineToIndex = 0
                            while (lineToIndex <= i - 1) {
                                result.add(RelativeHorizontalTo(subs[lineToIndex]))
                                lineToIndex++
                            }
                        }
                        'l' -> {
                            var lineToIndex = 0
                            while (lineToIndex <= i - 2) {
                                result.add(RelativeLineTo(subs[lineToIndex], subs[lineToIndex + 1]))
                                lineToIndex += 2
                            }
                        }
                        'm' -> {
                            // Same grouping as 'M', but the first pair is a relative move and the
                            // following pairs become RelativeLineTo.
                            val last = i - 2
                            if (last >= 0) {
                                result.add(RelativeMoveTo(subs[0], subs[1]))
                                // Further coordinate pairs are implicit line-to commands.
                                var lineToIndex = 2
                                while (lineToIndex <= last) {
                                    result.add(RelativeLineTo(subs[lineToIndex], subs[lineToIndex + 1]))
                                    lineToIndex += 2
                                }
                            }
                        }
                        'q' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 4) {
                                result.add(
                                    RelativeQuadTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3]
                                    )
                                )
                                curveToIndex += 4
                            }
                        }
                        's' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 4) {
                                result.add(
                                    RelativeReflectiveCurveTo(
                                        subs[curveToIndex],
                                        subs[curveToIndex + 1],
                                        subs[curveToIndex + 2],
                                        subs[curveToIndex + 3]
                                    )
                                )
                                curveToIndex += 4
                            }
                        }
                        't' -> {
                            var curveToIndex = 0
                            while (curveToIndex <= i - 2) {
                                result.add(RelativeReflectiveQuadTo(subs[curveToIndex], subs[curveToIndex + 1]))
                                curveToIndex += 2
                            }
                        }
                        'v' -> {
                            var lineToIndex = 0
                            while (lineToIndex <= i - 1) {
                                result.add(RelativeVerticalTo(subs[lineToIndex]))
                                lineToIndex++
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $cmd")
                    }
                    // Parsing resumes after the last number read and the separators that followed
                    // it.
                    index = next
                } else {
                    // No command letter was found, so next already lies past the end and the outer
                    // loop stops.
                    index = next
                }
            }
            return result
        }
    }

    /**
     * Runs under the controller's lock, so concurrent uncaught exceptions are handled one at a
     * time. The handling task is chained onto the disk-write worker and the calling thread blocks
     * in TaskAwait.await until it finishes; a timeout or an exception from the wait is logged, not
     * rethrown.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider?, thread: Thread, exception: Throwable?) {
        val controller = data as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$exception\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkThread()
            val timestamp = System.currentTimeMillis()
            val worker = controller.workers.diskWrite
            val task = UncaughtExceptionTask(controller, timestamp, exception, thread, settingsProvider)
            // Queue the handling behind the work already scheduled on the worker.
            val pending = synchronized(worker.lock) {
                // Extending tail under worker.lock keeps the chain consistent when other callers
                // enqueue work at the same moment.
                worker.tail = worker.tail.chain(worker.executor, TaskStep(0, task))
                worker.tail
            }
            try {
                TaskAwait.await(pending)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Builds a JSONObject from api.cachedProperties, puts the given keys over it so that given
     * values win on a clash, and sends the result as a $set people message. Nothing is sent once
     * the user has opted out, and JSON errors are logged, not thrown.
     */
    fun setPeopleProperties(jsonObject: JSONObject) {
        val api = data as AnalyticsApi
        if (api.hasOptedOut()) {
            return
        }
        try {
            val object1 = JSONObject(api.cachedProperties)
            val iter = jsonObject.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                object1.put(key, jsonObject.get(key))
            }
            AnalyticsApi.sendPeopleMessage(api, buildEventPayload(object1, "\$set"))
        } catch (e: JSONException) {
            Helpers.logError("MixpanelAPI.API", "Exception setting people properties", e)
        }
    }

    /**
     * Builds an HTTP Basic value: username and password are formatted through the string resource
     * connector2_colon, encoded as UTF-8 bytes, and Base64-encoded with NO_WRAP so no line break
     * ends up in the header. The header map must be the kind-14 HashMap, and an earlier
     * Authorization value is replaced.
     */
    fun putAuthHeader(conf: Credentials) {
        val authStr = "Basic " + Base64.encodeToString(
            AppController.A.getString(
                R.string.connector2_colon,
                conf.username,
                conf.password
            ).toByteArray(),
            Base64.NO_WRAP
        )
        (data as HashMap<String, String>)["Authorization"] = authStr
    }

    /**
     * Replaces any earlier Accept-Language value in the same header map that putAuthHeader writes
     * to.
     */
    fun putAcceptLanguage(langCode: String) {
        (data as HashMap<String, String>)["Accept-Language"] = langCode
    }

    /**
     * org.json's JSONObject(Map) throws NullPointerException for a null key; that case is caught
     * and logged as a warning, and nothing is sent.
     */
    fun setProperties(map: HashMap<*, *>) {
        if ((data as AnalyticsApi).hasOptedOut()) {
            return
        }
        try {
            setPeopleProperties(JSONObject(map))
        } catch (e: NullPointerException) {
            Helpers.logWarning("MixpanelAPI.API", "Can't have null keys in the properties of setMap!")
        }
    }

    /**
     * Builds the pattern with grouping and the given number of fixed decimals, for example 0 gives
     * ###,###,###,##0 and 3 gives ###,###,###,##0.000. A negative count acts like 0. data is
     * replaced with the new format.
     */
    fun setDecimalDigits(maxFractionDigits: Int) {
        val buffer = StringBuffer()
        for (i in 0 until maxFractionDigits) {
            if (i == 0) buffer.append(".")
            buffer.append("0")
        }

        data = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    /**
     * Builds the envelope for a people update: ev maps to input, then token, the current time in
     * milliseconds, whether a distinct id had been persisted, the device id when present, and the
     * distinct id, which is written under both $distinct_id and $user_id. The identity is loaded
     * on demand under its own lock before each read.
     */
    @Throws(JSONException::class)
    fun buildEventPayload(input: Any?, ev: String): JSONObject {
        val result = JSONObject()
        val identity = (data as AnalyticsApi).identity
        val distinctId = synchronized(identity) {
            if (!identity.loaded) {
                identity.load()
            }
            identity.distinctId
        }
        val api = data as AnalyticsApi
        val deviceId = api.deviceId()
        result.put(ev, input)
        result.put("\$token", api.token)
        result.put("\$time", System.currentTimeMillis())
        val persisted = api.identity
        val hadPersistedDistinctId = synchronized(persisted) {
            if (!persisted.loaded) {
                persisted.load()
            }
            persisted.hadPersistedDistinctId
        }
        result.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        if (deviceId != null) {
            result.put("\$device_id", deviceId)
        }
        if (distinctId != null) {
            result.put("\$distinct_id", distinctId)
            result.put("\$user_id", distinctId)
        }
        result.put("\$mp_metadata", api.metadata.build(false))
        return result
    }

    /**
     * Moves the interval timer one step: PREPARATION goes to EXERCISE; EXERCISE goes to PAUSE when
     * the round has a positive pause, otherwise to the next position through nextState; PAUSE goes
     * to nextState. The result is handed to setTimerState.
     */
    fun advanceState() {
        val sets = data as IntervalTimerViewModel
        val currentState = sets.timerState.value
        val nextState = when (currentState.phase) {
            TimerPhase.PREPARATION -> {
                currentState.copy(subexerciseState = TimerPhase.EXERCISE)
            }
            TimerPhase.EXERCISE -> {
                // A pause follows only when the current round has a pause configured.
                val section = sets.getStep(currentState)?.exercise
                val pauseSeconds = if (section != null) {
                    // getOrNull turns a round with no entry in durationPause into 0 seconds, for
                    // example durationPause [30] with roundIndex 1 gives 0, so the pause is
                    // skipped.
                    section.durationPause.getOrNull(currentState.roundIndex) ?: 0
                } else {
                    0
                }
                if (pauseSeconds > 0) {
                    currentState.copy(subexerciseState = TimerPhase.PAUSE)
                } else {
                    nextState(currentState)
                }
            }
            TimerPhase.PAUSE -> {
                nextState(currentState)
            }
        }

        sets.setTimerState(nextState, true)
    }

    /**
     * Bit 0 stands for TRAINING, bit 1 for NUTRITION and bit 2 for COACHING; for example
     * {TRAINING, COACHING} gives 0b101 = 5, and an empty set gives 0.
     */
    fun getSubscriptionMask(): Int {
        val granted = data as Set<*>
        var result = if (granted.contains(Entitlement.TRAINING)) 0b001 else 0
        if (granted.contains(Entitlement.NUTRITION)) {
            result = result or 0b010
        }
        if (granted.contains(Entitlement.COACHING)) {
            return result or 0b100
        }
        return result
    }

    /**
     * Needs the kind-12 DecimalFormat; with two digits and comma grouping, 1234.5f prints as
     * 1,234.50.
     */
    override fun format2(it: Float): String {
        return (data as DecimalFormat).format(it.toDouble())
    }

    /**
     * Kind 1 sends the optional BlockstoreRequest in transaction 13 with a callback built with 2;
     * any other kind sends BlockstoreData in transaction 12 with a callback built with 1. Both
     * completions go through the callback bound into the parcel.
     */
    override fun accept(t: Any?, u: Any?) {
        val client = t as BlockstoreClientImpl
        val completion = u as TaskCompletion
        when (kind) {
            1 -> {
                val callback = BlockstoreCallback(completion, 2)
                val service = client.obtainService() as BlockstoreService
                val request = data as BlockstoreRequest?
                val parcel = Parcel.obtain()
                // The interface token has to match the remote service's descriptor, or the Binder
                // call is refused on the other side.
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(callback)
                // The int before the object marks whether an object follows: 0 means no request, 1
                // means the request is written after it.
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                service.sendTransaction(parcel, 13)
            }
            else -> {
                val callback = BlockstoreCallback(completion, 1)
                val service = client.obtainService() as BlockstoreService
                val blockstoreData = data as BlockstoreData
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                blockstoreData.writeToParcel(parcel, 0)
                service.sendTransaction(parcel, 12)
            }
        }
    }

    override fun onStateChanged(newState: Int) {}

    /**
     * Moves the host's pager one page back with smooth scrolling, and only while user input is
     * enabled; the target index is taken from the passed view's current item, and true is returned
     * in every case.
     */
    override fun goPrevious(pagedDrawer: View): Boolean {
        val drawer = pagedDrawer as ViewPager2
        val host = data as PagerHost
        val i = drawer.currentItem - 1
        val vp2 = host.pager as ViewPager2
        if (vp2.isUserInputEnabled) {
            vp2.setCurrentItem(i, true)
        }
        return true
    }

    /**
     * Hands the dialog to Launcher.launch inside a SuspendBlock; unlike onNegativeClick, this does
     * not dismiss the dialog.
     */
    override fun onPositiveClick() {
        val dialog = data as ActionDialog
        Launcher.launch(w0.f(dialog), null, null, SuspendBlock(dialog, null, 16), 3)
    }

    /**
     * The top margin is subtracted from a_2.P(view), so margins count as part of the child's
     * extent; getChildEnd adds the bottom margin the same way.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return androidx.recyclerview.widget.a_2.P(view) - layoutParams.topMargin
    }

    /**
     * A touch outside the radius gives null. Otherwise the angle is made relative to the chart's
     * rotation and wrapped into 0 to 360, then the slices' draw angles are summed until the total
     * passes it. For example, drawAngles [90, 180, 90] and angle 200 give sums 90 and 270, so
     * index 1.
     */
    override fun findSegmentAt(x: Float, y: Float): SelectionHighlight? {
        val pc = data as PieChartView
        if (!(pc.distanceToCenter(x, y) > pc.radius)) {
            val value = 1.0f
            var angle = pc.angleForPoint(x, y) / value - pc.rotationAngle
            while (angle < 0.0f) {
                angle += 360.0f
            }
            angle %= 360.0f
            // Index of the first slice whose end angle lies beyond the touched angle.
            var index = 0
            var endAngle = 0.0f
            while (true) {
                val drawAngles = pc.drawAngles
                if (index >= drawAngles.size) {
                    index = -1
                    break
                }
                endAngle += drawAngles[index]
                if (endAngle > angle) {
                    break
                }
                index++
            }
            // The index is checked against the data set's entry count before an entry is read, so
            // a mismatch gives null instead of an exception.
            if (index >= 0 && index < (pc.data.dataSet() as ChartDataSet).entries.size) {
                val dataSet = (pc.data as ChartData).firstDataSet()
                val entry = dataSet.entryAt(index)
                return SelectionHighlight(index, entry.value(), x, y, 0, dataSet.axisDependency)
            }
            return null
        }
        return null
    }

    /**
     * Wraps the delegate's result so a missing key becomes an empty Optional instead of null.
     */
    override fun findOptional(id: Any?): Any {
        val key = id as LookupKey
        return Optional.ofNullable((data as Lookup).findOptional(key))
    }

    override fun getPaddingTop2(): Int {
        return (data as androidx.recyclerview.widget.a_2).paddingTop
    }

    /**
     * Only closes the dialog; no action is started.
     */
    override fun onNegativeClick() {
        (data as ActionDialog).dismiss()
    }

    /**
     * Throws IllegalArgumentException for an empty label or for missing intents; otherwise returns
     * the same ShortcutData instance that data holds.
     */
    fun validateShortcut(): ShortcutData {
        val st = data as ShortcutData

        if (TextUtils.isEmpty(st.shortLabel)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }

        val intents = st.intents
        if (intents == null || intents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }

        return st
    }

    override fun getPaddingBottomOffset(): Int {
        val rv = data as androidx.recyclerview.widget.a_2
        return rv.L - rv.paddingBottom
    }

    /**
     * Phase that each new exercise, round or section starts in: PREPARATION when any preparation
     * time is set, otherwise EXERCISE directly.
     */
    fun getCurrentPhase(): TimerPhase {
        val sets = data as IntervalTimerViewModel
        return if (sets.preparationTime > 0) TimerPhase.PREPARATION
        else TimerPhase.EXERCISE
    }

    override fun getChildAt(i: Int): View? {
        return (data as androidx.recyclerview.widget.a_2).F(i)
    }

    /**
     * New insets are stored only when they differ from the ones the layout holds, so repeated
     * equal insets cause no relayout. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val impl = insets.impl
        val layout = data as CoordinatorLayout
        if (!Objects.equals(layout.K, insets)) {
            layout.K = insets
            // A positive top inset means the layout draws a status bar background.
            val drawStatusBarBackground = insets.systemWindowTop() > 0
            layout.L = drawStatusBarBackground
            // Drawing is skipped only when there is neither a status bar background nor a view
            // background; otherwise onDraw has to run.
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                var i = 0
                while (i < childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as InsetParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                    i++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Any purchases error is reported as NO_SUB.
     */
    override fun onError(error: PurchasesError) {
        (data as SubscriptionStatusCallback).onStatus(SubscriptionState.NO_SUB)
    }

    /**
     * Only the TRAINING entitlement is read. A missing entitlement gives NO_SUB. An active one in
     * an intro or trial period gives TRIAL, and any other active one gives SUB. An inactive one
     * gives DIY when the current user's account data grants DIY access, and NO_SUB otherwise.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        val st = data as SubscriptionStatusCallback

        val e = customerInfo.entitlements[Entitlement.TRAINING.rcIdentifier]
        if (e == null) {
            st.onStatus(SubscriptionState.NO_SUB)
            return
        }

        val a = e.isActive
        val b = e.periodType == PeriodType.INTRO || e.periodType == PeriodType.TRIAL

        if (a) {
            if (b) {
                st.onStatus(SubscriptionState.TRIAL)
                return
            } else {
                st.onStatus(SubscriptionState.SUB)
                return
            }
        } else {
            val am = (DataHolder.getInstance().value as User).accountdata.testDiyAccess()
            if (am) {
                st.onStatus(SubscriptionState.DIY)
                return
            } else {
                st.onStatus(SubscriptionState.NO_SUB)
                return
            }
        }
    }

    /**
     * Runs once settings arrive. With null settings, cached reports are not sent; otherwise
     * sessions are finalized, unsent reports are sent on the disk-write worker, and
     * unsentReportsTask is completed. Both paths return a task that is already complete.
     */
    override fun then(settings: Any?): PendingTask {
        val holder = data as DataHolder
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Helpers.completedTask(null)
        }

        val controller = holder.value as CrashController
        CrashController.finalizeSessions(controller)
        controller.reportUploader.sendReports(null, controller.workers.diskWrite)
        controller.unsentReportsTask.trySetResult(null)
        return Helpers.completedTask(null)
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return androidx.recyclerview.widget.a_2.J(view) + layoutParams.bottomMargin
    }

    /**
     * Passes the bitmap to the ImageLoadHandler together with the value d_2.j returns for it.
     */
    override fun loadImage(request: ImageRequest?, imageView: Bitmap?, options: Map<*, *>?) {
        (data as ImageLoadHandler).onImageLoaded(request, imageView, options, com.bumptech.glide.d_2.j(imageView))
    }

    /**
     * Advances the position in order: the next exercise in the section, otherwise the next round
     * from exercise 0, otherwise the next section from round 0 and exercise 0, otherwise finished.
     * Each move restarts in getCurrentPhase. When the section or the workout's sections cannot be
     * found, the state comes back unchanged.
     */
    fun nextState(currentState: TimerState): TimerState {
        val sets = data as IntervalTimerViewModel
        val currentSet = sets.currentSection(currentState)
        if (currentSet != null) {
            val exerciseCount = currentSet.exercises.size
            val exerciseIndex = currentState.exerciseIndex
            if (exerciseIndex < exerciseCount - 1) {
                // For example, with 3 exercises an exerciseIndex of 1 moves to 2.
                return currentState.copy(exercise = exerciseIndex + 1, subexerciseState = getCurrentPhase())
            }
            val currentSectionPair = sets.currentSection(currentState)
            if (currentSectionPair != null) {
                val rounds = currentSectionPair.section.repetitions
                var roundIndex = currentState.roundIndex
                // For example, with 2 repetitions a roundIndex of 0 moves to round 1 and starts
                // again at exercise 0.
                if (roundIndex < rounds - 1) {
                    roundIndex++
                    return currentState.copy(repetition = roundIndex, exercise = 0, subexerciseState = getCurrentPhase())
                }
                val workout = sets.workout.value
                if (workout != null) {
                    val sections = workout.sections
                    if (sections != null) {
                        val sectionCount = sections.size
                        val nextSection = currentState.sectionIndex + 1
                        if (sectionCount <= nextSection) {
                            // The last section is done: the position stays where it is, finished.
                            return currentState.copy(finished = true)
                        }
                        return currentState.copy(
                            section = nextSection,
                            repetition = 0,
                            exercise = 0,
                            subexerciseState = getCurrentPhase()
                        )
                    }
                }
            }
        }
        // Reached when the section or the workout's sections are null; the state stays as it was.
        return currentState
    }

    fun getOrientation(): Orientation {
        return (data as PagerLayout).orientation
    }

    /**
     * Only kind 24 prints its subscription mask and its granted set, for example mask 3 for
     * TRAINING plus NUTRITION; every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> "SubscriptionStatus[mask: " + getSubscriptionMask() + " granted: " + (data as Set<*>) + "]"
            else -> super.toString()
        }
    }

    /**
     * Keeps the start padding and gives the end as the main-axis size minus after. For example,
     * width 1080, height 1920, Vertical, before 16 and after 24 give (16, 1896).
     */
    fun computePadding(padding: PagePadding): PaddingPair {
        val layout = data as PagerLayout
        val before = padding.before
        val after = padding.after
        // The viewport size packs the width into the upper and the height into the lower 32 bits.
        val size: Long = when (getOrientation()) {
            Orientation.Vertical -> layout.viewportSize() and 0xFFFFFFFFL
            Orientation.Horizontal -> layout.viewportSize() shr 32
        }
        return PaddingPair(before, size.toInt() - after)
    }

    /**
     * Returns data when it already holds a User. Otherwise a new User is passed with DataHolder's
     * current user to b4_2.k, stored in data and returned. If that throws, the failure is recorded
     * with CrashReporter, the current user's addProps is set to an empty map when null, and the
     * same build runs once more; a second failure propagates.
     */
    fun getOrCreateUser(): User {
        val stored = data as User?
        if (stored != null) {
            return stored
        }
        val service = DataHolder.getInstance()
        try {
            val reverted = service.value as User
            AppLogger.i("PotUserDataService createCopy was called.")
            val copy = User()
            b4_2.k(copy, reverted)
            data = copy
        } catch (e: Exception) {
            // The fallback reads DataHolder again and makes sure addProps exists before reporting
            // and retrying.
            val currentData = DataHolder.getInstance().value as User
            if (currentData.miscData.addProps == null) {
                currentData.miscData.setAddProps(HashMap())
            }
            CrashReporter.getInstance().log("SendfailsToServer FireBase")
            CrashReporter.getInstance().recordException(e)
            val reverted2 = service.value as User
            AppLogger.i("PotUserDataService createCopy was called.")
            val copy = User()
            b4_2.k(copy, reverted2)
            data = copy
        }
        return data as User
    }

    override fun interceptRequest(request: ImageRequest?): ImageResult? {
        return null
    }

    /**
     * Builds one PageItem per visible page, in the layout's order, each tagged with the
     * orientation read at that moment.
     */
    fun buildItems(): ArrayList<PageItem> {
        val pages = (data as PagerLayout).visiblePages as Iterable<PageInfo>
        val items = pages.map {
            val orientation = getOrientation()
            PageItem(it, orientation)
        }
        return ArrayList(items)
    }

    /**
     * Sends a $add people update that adds value to the named property. Nothing is sent after
     * opting out, and JSON errors are logged, not thrown.
     */
    fun incrementProperty(value: Double, property: String) {
        val p = data as AnalyticsApi
        if (!p.hasOptedOut()) {
            val properties = HashMap<String, Any>()
            properties[property] = value
            if (!p.hasOptedOut()) {
                val json = JSONObject(properties)
                try {
                    AnalyticsApi.sendPeopleMessage(p, buildEventPayload(json, "\$add"))
                } catch (e: JSONException) {
                    Helpers.logError("MixpanelAPI.API", "Exception incrementing properties", e)
                }
            }
        }
    }

    /**
     * Wraps a RequestCallable in a FutureTask and runs it on the kind-29 single-thread executor,
     * so requests run one at a time in submission order. The task is returned so the caller can
     * wait on it or cancel it; a failure inside the call reaches get() as an ExecutionException.
     */
    fun submitTask(context: Context, rpcUri: String, request: RequestPayload): FutureTask<*> {
        val factory = RequestCallable(4, context, rpcUri, request)
        val task = FutureTask(factory)
        (data as ExecutorService).execute(task)
        return task
    }
}

/**
 * MiscUtils.createContentTypeHeaders: request headers (kind 14) with the given content type. It
 * stands here, beside the class it builds, so MiscUtils' helpers (which the user model calls)
 * need no request classes; Kotlin callers import it, Java callers call AppStateHolder.buildHeaders.
 */
fun app.common.MiscUtils.createContentTypeHeaders(contentType: String): AppStateHolder {
    // The Byte overload with kind 14, which is not 29, gives data a fresh HashMap that the header
    // is put into.
    val holder = AppStateHolder(14, 0.toByte())
    (holder.headers as HashMap<Any?, Any?>).put("Content-Type", contentType)
    return holder
}
