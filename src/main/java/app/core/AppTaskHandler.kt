/*
 * Packs many small, unrelated behaviours into one class: the integer kind, fixed by the
 * constructor, decides what the two untyped slots first and second hold, and each method casts
 * those slots to the types its own behaviour expects. The constructors each prepare one layout.
 * Kind 9 keeps a log tag in first and the stored user in second. Kind 14 keeps a weak cache in
 * first and a bounded cache in second. Kind 19 keeps a view model and a Gson. A method called on
 * an instance built for a different layout fails with a ClassCastException, so every method must
 * be paired with the constructor that filled its slots. The companion shares one lazily built
 * kind-9 user store.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import de.talmeria.common.data.User
import app.ralbetix.DrataVioPreferences
import app.ralbetix.FullRunningSessionState
import dratavio.ui.DrataVioViewModel
import analytics.json.FeatureTag
import reporting.ErrorReporter
import state.AppState
import storage.UserStorage
import app.support.AppServiceAdapter
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation

/**
 * Implements many callback interfaces at once; each override assumes the slot layout of one
 * specific constructor, not the layout of every kind.
 */
class AppTaskHandler : g1.k0_2, g3.d_2, tg.g_2, gs.n_2<Any?, Any?>, gs.g_2<er.q0_2, Any?>, gs.h_2<Any?>,
    er.j_2, hc.g_2, yc.m_2<ad.h0_2<BitmapDrawable>>, hd.o_2, tg.c_2, im.b_2 {

    // Selects which behaviour this shared instance provides.
    @JvmField
    val kind: Int

    /**
     * First untyped slot: a log tag String for kind 9, a Gson for the JSON body reader in h, a
     * continuation for failPendingRequest, or the last TextFieldValue for applyEditCommands.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot: the held user for kind 9 (replaced only by setUser), a main-thread
     * Handler for kind 4, the bounded cache for kind 14 and the missing-class flag for kind 24.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 4 hands this main-Looper Handler to the result receiver built in
     * showConfirmationDialog.
     */
    constructor(manager: gi.g_2) {
        kind = 4
        second = Handler(Looper.getMainLooper())
        first = manager
    }

    /**
     * Kind 19 pairs the view model with a fresh Gson, which saveState and restoreState use to
     * convert the session to and from JSON.
     */
    constructor(viewModel: DrataVioViewModel) {
        kind = 19
        first = viewModel
        second = Gson()
    }

    /**
     * Any kind not handled below starts with two zeroed AtomicInteger counters.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                this.first = FeatureTag.USER_DATA_SERVICE.label
                // second is still null at this point, so the short-circuit in loadUserLocal skips
                // forceReload and reads storage.
                this.second = loadUserLocal(false)
            }

            22 -> {
                this.first = AppServiceAdapter(24)
                this.second = n.s_2<Any, Any>(16)
            }

            28 -> {
                // Both calls refer to the calling thread; Choreographer.getInstance throws on a
                // thread without a Looper, so kind 28 must be built on a Looper thread.
                this.first = Choreographer.getInstance()
                this.second = Looper.myLooper()
            }

            else -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }
        }
    }

    /**
     * Kind 14 is a two-level bitmap cache: the bounded cache in second is built with maxSize and
     * this instance, and r sends entries too large for it to the weak cache in first.
     */
    constructor(maxSize: Int, weakCache: pc.e0_2) {
        kind = 14
        first = weakCache
        second = hc.e_2(maxSize, this)
    }

    /**
     * Kind 24 looks up an extension lazily; the AtomicBoolean records that the class was found
     * missing.
     */
    constructor(loader: gm.a_2) {
        kind = 24
        first = loader
        second = AtomicBoolean(false)
    }

    /**
     * Returns null once the loader has thrown ClassNotFoundException, and on every call after that
     * without asking the loader again. Any other loader failure becomes a RuntimeException. A
     * failure inside newInstance, including one thrown by the extension's own constructor, becomes
     * an IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): i8.o_2? {
        val loaded = second as AtomicBoolean
        // The lookup runs under the flag's monitor, so concurrent callers cannot both query the
        // loader while it is being marked missing.
        val constructor = synchronized(loaded) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as gm.a_2).i()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            // args are spread into the constructor call, so their count and types must match the
            // extension's constructor.
            constructor.newInstance(*args) as i8.o_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Starts the wrapper activity and returns the task of a fresh completion source; the receiver
     * placed in the intent is given that source and the main-thread Handler from kind 4.
     */
    fun showConfirmationDialog(
        activity: FragmentActivity,
        info: gi.b_2
    ): tg.q_2 {
        val reviewInfo = info as gi.c_2
        // When y is set, no activity starts and an already completed task with a null result is
        // returned.
        if (reviewInfo.y) {
            return app.AppUtils.completedTask(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", reviewInfo.x)
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val completionSource = tg.i_2()
        val handler = second as Handler
        intent.putExtra("result_receiver", gi.d_2(handler, completionSource))
        activity.startActivity(intent)
        return completionSource.a
    }

    /**
     * Returns the held user unless forceReload is true; otherwise returns the stored user after
     * repair and sorting. If neither exists, it logs and returns a newly created default user.
     * forceReload must be non-null whenever a user is already held, since it is unboxed only then.
     */
    fun loadUserLocal(
        forceReload: Boolean?
    ): User {
        val cached = second as User?
        var user: User? = null
        val hotUser: User?
        if (cached != null && !forceReload!!) {
            hotUser = second as User
            // The held user is passed as both arguments to correctDummies.
            AppState.correctDummies(hotUser, hotUser)
        } else {
            user = UserStorage.read("User")
            if (user != null) {
                // Repair and sorting run only on a user freshly read from storage, never on the
                // held one.
                app.headers.BackwardCompat.repairUser(user, false)
                app.headers.BackwardCompat.sortUserLists(user)
            }
            hotUser = null
        }
        if (user == null) {
            user = hotUser
        }
        // When a forced reload finds nothing stored, hotUser is null, so a default user is
        // returned even if one is held in second.
        if (user == null) {
            ErrorReporter.getInstance().log("UserDataService loadUserLocal createNewUser was called.")
            // The default user is returned but not held; a caller must pass it to setUser to keep
            // it.
            return app.AppUtils.createDefaultUser()
        }
        return user
    }

    /**
     * Fails the continuation in first with an IOException. With no message, the text names the
     * request in second, so "photo" gives "Failed to request photo". A continuation may be resumed
     * only once, so only one of the failure callbacks below may reach this per instance.
     */
    fun failPendingRequest(message: String?, cause: Throwable) {
        (first as CancellableContinuation<Any?>).resumeWith(
            Result.failure(
                IOException(
                    message ?: "Failed to request ${second as String?}",
                    cause
                )
            )
        )
    }

    /**
     * Any exception is logged and reported as false, as is an empty or null-parsing saved string;
     * true means the view model was refilled, the workout reloaded and the controller resumed.
     */
    suspend fun restoreState(
        context: Context
    ): Boolean {
        val viewModel = first as DrataVioViewModel
        try {
            Log.i(FeatureTag.FOLLOW_ALONG.label, "Restoring state")
            val preferences = DrataVioPreferences(context)
            val json = preferences.savedSessionState
            if (json.length == 0) {
                return false
            }
            val state = (second as Gson).fromJson(json, FullRunningSessionState::class.java) ?: return false
            // These three assignments take fields back in the same positions saveState passes them
            // to FullRunningSessionState, so the two methods must change together.
            viewModel.sessionData = state.startTimestamp
            viewModel.progress.intValue = state.timeSinceStartSeconds
            viewModel.sessionState.value = state.progress
            // elapsed is not saved, so it always restarts at 0.
            viewModel.elapsed.intValue = 0
            viewModel.loadWorkout(state.workoutId, context)
            viewModel.controller.resume()
            return true
        } catch (e: Exception) {
            Log.e(FeatureTag.FOLLOW_ALONG.label, "Restoring state failed: " + e.message)
            e.printStackTrace()
            return false
        }
    }

    /**
     * Does nothing when no workout is loaded; otherwise it overwrites the single saved session
     * with the workout id and the view model's current values.
     */
    fun saveState(context: Context) {
        val viewModel = first as DrataVioViewModel
        val value = viewModel.workoutData.value
        if (value == null) {
            return
        }
        val state = FullRunningSessionState(
            value.workout.id,
            viewModel.sessionData,
            viewModel.progress.intValue,
            viewModel.sessionState.value
        )
        val preferences = DrataVioPreferences(context)
        val json = (second as Gson).toJson(state)
        preferences.savedSessionState = json
        Log.d(FeatureTag.FOLLOW_ALONG.label, "Saved state")
    }

    /**
     * Runs the dummy check and corrects the user against the held one when it fails. It then
     * writes to storage either on the calling thread, when immediately is true, or as a task
     * queued on UserStorage.executor.
     */
    fun saveUserLocalSync(
        user: User?,
        immediately: Boolean
    ) {
        val tag = first as String?
        val valid = AppState.isSavedRespectingDummies(user)
        if (valid) {
            Log.d(tag, "saveUserLocalSync INFO userMaybeSavedRespectingTWDummys: $valid")
        } else {
            Log.d(tag, "saveUserLocalSync WARNING need to correct dummys userMaybeSavedRespectingTWDummys: $valid")
            // The held user in second is the reference for the correction; after setUser(user),
            // user and second are the same object.
            AppState.correctDummies(user, second as User?)
            Log.d(
                tag,
                "saveUserLocalSync WARNING execute save after dummy correction userMaybeSavedRespectingTWDummys: "
                        + AppState.isSavedRespectingDummies(user)
            )
        }
        if (immediately) {
            UserStorage.write(user, false)
            return
        }
        // The returned Future is dropped, so an exception inside the queued write does not reach
        // this caller.
        UserStorage.executor.submit(Runnable { UserStorage.write(user, false) })
    }

    /**
     * Logs up to three stack frames of callers, then always queues the save rather than writing on
     * the calling thread.
     */
    fun saveUserLocal(
        user: User?
    ) {
        val stackTrace = Thread.currentThread().stackTrace
        val tag = first as String?
        Log.d(tag, "Save was called by:")
        // Frames 4 to 6 are logged, at most three; a stack with fewer frames logs fewer.
        var index = 4
        while (index < stackTrace.size && index <= 6) {
            val element = stackTrace[index]
            Log.d(tag, "- " + element.className + "." + element.methodName)
            index++
        }
        val valid = AppState.isSavedRespectingDummies(user)
        Log.d(tag, "saveUserLocal start userMaybeSavedRespectingTWDummys: $valid")
        saveUserLocalSync(user, false)
        // valid was computed before the save, so this line repeats the start value instead of
        // checking again.
        Log.d(tag, "saveUserLocal end userMaybeSavedRespectingTWDummys: $valid")
    }

    /**
     * Corrects the incoming user against the previously held one before replacing it, so the old
     * user must still be in second at that point; a null user is accepted and held.
     */
    fun setUser(
        user: User?
    ) {
        val tag = first as String?
        Log.d(tag, "setUser1 userMaybeSavedRespectingTWDummys: " + AppState.isSavedRespectingDummies(user))
        AppState.correctDummies(user, second as User?)
        Log.d(tag, "setUser2 userMaybeSavedRespectingTWDummys: " + AppState.isSavedRespectingDummies(user))
        // Holds the user in memory only; nothing is written to storage here.
        second = user
    }

    // The user store (kind 9) is read under several names; each one is the user held in second.
    val user: User
        /**
         * JvmName keeps this getter's JVM name apart from the explicit getUser() function below,
         * which would otherwise clash.
         */
        @JvmName("getUserProperty") get() = second as User
    /**
     * Each getter casts to non-null User and throws when second is null; for kind 9 that happens
     * only after setUser(null).
     */
    val appUser: User get() = second as User
    val currentUser: User get() = second as User
    val userInMemory: User get() = second as User
    val value: User get() = second as User
    val me: User get() = second as User
    val savedUser: User get() = second as User

    fun getUser(): User = second as User

    /** Holds [user] in memory only (the logout's default user; persistUser saves it). */
    fun setUserInMemory(user: User?) = setUser(user)

    /** Replaces the held user and saves it. */
    fun updateUser(user: User?) {
        // setUser runs first so its correction sees the old held user; saveUserLocal then corrects
        // against the new one.
        setUser(user)
        saveUserLocal(user)
    }

    fun persistUser(user: User?) {
        saveUserLocal(user)
    }

    /** Takes the user that a Health Connect sync filled in; a sync the user started is saved at once. */
    fun onSyncFinished(user: User?, manual: Boolean) {
        // A null sync result leaves the held user untouched.
        if (user == null) {
            return
        }
        setUser(user)
        // manual selects the immediate write on this thread; an automatic sync is queued.
        saveUserLocalSync(user, manual)
    }

    /**
     * Walks forward through the boundaries that l returns from the iterator in second, skipping
     * any boundary whose character in first is whitespace. It returns -1 when l returns -1 or
     * reaches text.length. For "a b", a boundary at 1 lands on the space, so the walk continues
     * from 1.
     */
    override fun a(offset: Int): Int {
        val text = first as CharSequence
        var boundary = offset
        do {
            boundary = (second as bi.o_2).l(boundary)
            if (boundary == -1 || boundary == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[boundary]))
        return boundary
    }

    /**
     * Without an executor the call is returned unchanged; otherwise it is wrapped in gs.o_2
     * together with that executor, whose x field onResponse and onFailure below post to.
     */
    override fun adapt(call: gs.e_2<Any?>): Any? {
        val executor = second as Executor?
        if (executor == null) {
            return call
        }
        return gs.o_2(executor, call)
    }

    /**
     * A level of 40 or more empties the cache, and 10 to 19 trims it to half its current size,
     * e.g. 800 down to 400; every other level leaves it alone.
     */
    override fun b(level: Int) {
        val cache = second as hc.e_2
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * All the single-letter failure overrides funnel into failPendingRequest, so each one fails
     * the same continuation.
     */
    override fun c(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    override fun d(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    override fun e(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    /**
     * Removes the completion source from owner.e under the lock on owner.f, so the removal cannot
     * interleave with other code holding that lock.
     */
    override fun f(task: tg.h_2) {
        val owner = first as hi.j_2
        val source = second as tg.i_2
        synchronized(owner.f) {
            owner.e.remove(source)
        }
    }

    override fun g(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    /**
     * Kind 8 decodes the whole body as a string with the deserializer in first; every other kind
     * streams it through the Gson TypeAdapter in second.
     */
    override fun h(value: er.q0_2): Any? {
        when (kind) {
            8 -> {
                val format = second as vk.c_2
                val deserializer = first as wq.a_2<*>
                val string = value.e()
                return (format.y as br.r_2).decodeFromString(deserializer, string)
            }

            else -> {
                val gson = first as Gson
                // The char reader is cached in value.x, so a second read reuses it instead of
                // wrapping the source again.
                var charReader = value.x
                if (charReader == null) {
                    val source = value.d()
                    val contentType = value.c()
                    // The charset comes from the content type when present, else hq.a_2.a.
                    val charset = contentType?.a(hq.a_2.a) ?: hq.a_2.a
                    charReader = er.o0_2(source, charset)
                    value.x = charReader
                }
                val jsonReader = gson.newJsonReader(charReader)
                try {
                    val result = (second as TypeAdapter<*>).read(jsonReader)
                    // Trailing data after the value, as in {"a":1}{"b":2}, fails the read instead
                    // of being silently dropped.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    // The body is closed whether reading succeeds or throws.
                    value.close()
                }
            }
        }
    }

    override fun i(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    override fun j(data: ad.h0_2<BitmapDrawable>, file: File, options: yc.j_2): Boolean {
        // Wraps the drawable's bitmap with the pool in first and delegates the write to the
        // encoder in second.
        return (second as hd.b_2).j(hd.d_2(data.get().bitmap, first as bd.b_2), file, options)
    }

    override fun k(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    override fun l(options: yc.j_2): yc.c_2 {
        return yc.c_2.TRANSFORMED
    }

    /**
     * Walks backward through the boundaries that q returns, skipping those whose preceding
     * character is whitespace. A boundary of 0 counts as none, which keeps boundary - 1 in range.
     */
    override fun m(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as bi.o_2).q(boundary)
            if (boundary == -1 || boundary == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary - 1]))
        return boundary
    }

    /**
     * When table.v is negative, only the delegate's list is returned. Otherwise the collection
     * h5_2.d builds from the table, index and end comes first, followed by the delegate's list.
     */
    override fun n(index: Int?): List<Any?> {
        val list = (first as g1.k0_2).n(null)
        val table = second as f1.s2_2
        val end = table.v
        if (end < 0) {
            return list
        }
        return (h5_2.d(table, index, end, table.E(table.b, end)) as Collection<Any?>) + list
    }

    override fun o(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    /**
     * The callback runs on the wrapper's executor x instead of the thread that reported the
     * failure.
     */
    override fun onFailure(call: gs.e_2<Any?>, t: Throwable) {
        val executor = (second as gs.o_2<*>).x
        val callback = first as gs.h_2<Any?>
        executor.execute(androidx.fragment.app.e_2(7, this, callback, t))
    }

    override fun onResponse(call: gs.e_2<Any?>, response: gs.q0_2<Any?>) {
        val executor = (second as gs.o_2<*>).x
        val callback = first as gs.h_2<Any?>
        executor.execute(androidx.fragment.app.e_2(6, this, callback, response))
    }

    /**
     * false deletes the cached report files and empties the three report directories, then returns
     * a completed task. true completes the arbiter's source and chains further work onto the task
     * in first.
     */
    override fun p(value: Any?): tg.q_2 {
        val send = value as Boolean
        val controller = second as gj.m_2
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = gj.m_2.r
            for (file in mj.c_2.t((fileStore.A as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportsStore = (controller.m.z as mj.a_2).b
            mj.a_2.a(mj.c_2.t((reportsStore.C as File).listFiles()))
            mj.a_2.a(mj.c_2.t((reportsStore.D as File).listFiles()))
            mj.a_2.a(mj.c_2.t((reportsStore.E as File).listFiles()))
            controller.q.c(null)
            return app.AppUtils.completedTask(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val arbiter = controller.b
        if (!send) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.C as tg.i_2).c(null)
        // The chained work runs on controller.e.a_3.
        return (first as tg.h_2).i(controller.e.a_3, f4.a_2(5, this))
    }

    /**
     * Records the current size of x in z under the stream's own lock.
     */
    override fun q() {
        val stream = first as hd.y_2
        synchronized(stream) {
            stream.z = stream.x.size
        }
    }

    /**
     * A bitmap that fits the bounded cache is stored there. One larger than maxSize, say 500
     * against 400, is removed from it and handed to the weak cache in first.
     */
    override fun r(key: hc.a_2, bitmap: Bitmap, extras: Map<*, *>) {
        val size = com.bumptech.glide.d_2.j(bitmap)
        val cache = second as hc.e_2
        if (size <= cache.maxSize()) {
            cache.put(key, hc.d_2(bitmap, extras, size))
            return
        }
        // Removing the key keeps an older, smaller entry from being returned by w in place of the
        // new bitmap.
        cache.remove(key)
        (first as pc.e0_2).o(key, bitmap, extras, size)
    }

    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Rethrows any exception recorded in y, first returning the bitmap to the pool.
     */
    override fun s(bitmap: Bitmap?, pool: bd.b_2) {
        val exception = (second as ud.d_2).y
        if (exception != null) {
            if (bitmap != null) {
                pool.d(bitmap)
            }
            throw exception
        }
    }

    /**
     * Like m, but it checks the character at the boundary itself, and 0 is an accepted result.
     */
    override fun t(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as bi.o_2).q(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary]))
        return boundary
    }

    /**
     * Like a, but it checks the character before the boundary and treats only -1 as the end.
     */
    override fun u(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as bi.o_2).l(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary - 1]))
        return boundary
    }

    override fun v(message: String?, cause: Throwable) {
        failPendingRequest(message, cause)
    }

    /**
     * A hit returns a new hc.b_2 built from entry.a and entry.b; a miss returns null without
     * reading the weak cache in first.
     */
    override fun w(key: hc.a_2): hc.b_2? {
        val entry = (second as hc.e_2).get(key) as hc.d_2?
        if (entry != null) {
            return hc.b_2(entry.a, entry.b)
        }
        return null
    }

    /**
     * Applies each command to the buffer in second in list order, then builds a new TextFieldValue
     * from the buffer's text, selection and composition and keeps it in first as the base for the
     * next batch.
     */
    fun applyEditCommands(
        commands: List<j3.g_2>
    ): androidx.compose.ui.text.input.TextFieldValue {
        var failedCommand: j3.g_2? = null
        try {
            val size = commands.size
            for (index in 0 until size) {
                // The command in progress is remembered so the error report can mark the one that
                // threw with " > ".
                failedCommand = commands[index]
                failedCommand.a(second as c9.f_2)
            }
        } catch (e: Exception) {
            // The message records the buffer's length, composition and selection, then lists every
            // command, one per line.
            val builder = StringBuilder()
            val buffer = second as c9.f_2
            val length = (buffer.C as bi.o_2).e()
            val composition = buffer.c().toString()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                        + ", selection=" + androidx.compose.ui.text.TextRange(buffer.y, buffer.z) + "):"
            )
            builder.append('\n')
            commands.joinTo(builder, "\n") { (if (it === failedCommand) " > " else "   ") + it }
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = second as c9.f_2
        val text = androidx.compose.ui.text.AnnotatedString((buffer.C as bi.o_2).toString())
        val current = second as c9.f_2
        val selection = androidx.compose.ui.text.TextRange(current.y, current.z)
        val range = selection
        // Keep the buffer's selection unless the previous value's was reversed; then it stays reversed.
        val kept: androidx.compose.ui.text.TextRange? = if (!(first as androidx.compose.ui.text.input.TextFieldValue).selection.reversed) range else null
        // If the previous value was reversed, a buffer selection of 2..5 becomes TextRange(5, 2).
        val newSelection = kept ?: androidx.compose.ui.text.TextRange(selection.max, selection.min)
        val composition = (second as c9.f_2).c() as androidx.compose.ui.text.TextRange?
        val value = androidx.compose.ui.text.input.TextFieldValue(text, newSelection, composition)
        // The stored value's selection direction decides the next call's result.
        first = value
        return value
    }

    /**
     * A failure is logged, not thrown; createNewFile leaves an existing marker as it is and
     * returns false.
     */
    fun createMarkerFile() {
        val name = first as String
        try {
            val fileStore = second as mj.c_2
            File(fileStore.A as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    override fun onFailure(
        call: er.i_2,
        e: IOException
    ) {
        // An exception from the callback is passed to gs.y0.r and printed instead of reaching the
        // caller.
        try {
            (first as gs.h_2<Any?>).onFailure(second as gs.a0_2<Any?>, e)
        } catch (t: Throwable) {
            gs.y0.r(t)
            t.printStackTrace()
        }
    }

    /**
     * The raw response is converted by the call in second. If conversion throws,
     * callback.onFailure gets the error and onResponse is never called; exceptions from either
     * callback are passed to gs.y0.r and printed.
     */
    override fun onResponse(
        call: er.i_2,
        response: er.n0_2
    ) {
        val callback = first as gs.h_2<Any?>
        val okHttpCall = second as gs.a0_2<Any?>
        val parsed: gs.q0_2<Any?>
        try {
            parsed = okHttpCall.c(response)
        } catch (e: Throwable) {
            gs.y0.r(e)
            try {
                callback.onFailure(okHttpCall, e)
            } catch (t: Throwable) {
                gs.y0.r(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(okHttpCall, parsed)
        } catch (t: Throwable) {
            gs.y0.r(t)
            t.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var instance: AppTaskHandler? = null

        /**
         * The first call builds the kind-9 instance, which reads the user from storage during
         * construction; later calls return the same instance.
         */
        @JvmStatic
        fun getInstance(): AppTaskHandler {
            val current = instance
            if (current != null) {
                return current
            }
            return AppTaskHandler(9).also { instance = it }
        }

        @JvmStatic
        fun get(): AppTaskHandler = getInstance()

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: yc.j_2
        ): hd.b0_2 {
            // Decodes with gd.c_2 built from the requested size and options; any result that is
            // not an AnimatedImageDrawable, such as a still image, is rejected with an
            // IOException.
            val drawable = ImageDecoder.decodeDrawable(
                source,
                gd.c_2(width, height, options)
            )
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return hd.b0_2(2, drawable)
        }
    }

}
