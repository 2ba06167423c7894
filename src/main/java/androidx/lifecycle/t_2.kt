/*
 * Holds several small suspend bodies in one class: the index x picks which branch of invokeSuspend
 * runs, and y and z carry the values that branch reads. invoke first calls create, which builds a
 * fresh instance with the same index and, for some indices, stores the call's first argument in y,
 * then runs that copy's invokeSuspend once with Unit. The branches touch lifecycle observers,
 * Compose state, settings, a cached image file, surface sync and an HTTP tracking request. Most
 * give Unit, while some return a Boolean, a File or a block's result.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import training.TrainingMode as TrainingCoroutineType
import org.json.JSONObject
import app.ralbetix.DrataVioPreferences
import app.training2.TrainingRepository
import preferences.NotificationSettings
import app.teldavo.DrataVioStep.Finished as FinishedState
import app.exercise.ui.TrainingFragment as TrainingButtonHost
import app.training.ui.TrainingButtonType
import app.exercise.ui.TrainingViewModel

/**
 * Suspend lambda bodies; [x] selects the body, [y] and [z] hold the captured values.
 */
class t_2 : qp.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invokeSuspend; create copies it into each new instance, and an index
     * outside the known ones becomes 18 there, which runs the window-focus branch.
     */
    @JvmField
    val x: Int

    /**
     * Mutable, unlike z, because create assigns the caller's first argument after construction for
     * indices 0, 1, 3, 5, 9, 10 and 14.
     */
    @JvmField
    var y: Any? = null

    @JvmField
    val z: Any?

    constructor(
        host: TrainingButtonHost?,
        action: Function0<*>,
        state: MutableState<*>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        // Index 8 is fixed here, and the host argument is not stored, so create passes null for
        // it.
        x = 8
        y = action
        z = state
    }

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, index: Int) : super(2, completion) {
        x = index
        y = first
        z = second
    }

    constructor(captured: Any?, completion: Continuation<*>?, index: Int) : super(2, completion) {
        x = index
        z = captured
    }

    constructor(block: Function2<*, *, *>, completion: Continuation<*>?) : super(2, completion) {
        // Index 10 is fixed; y stays null until create fills it with the scope.
        x = 10
        z = block
    }

    /**
     * Each call returns a new instance, so invoking never changes the receiver's own fields.
     * Example: index 3 with value S builds t_2(z, completion, 3) and sets y = S, while index 7
     * ignores value and copies y and z.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (x) {
            0, 1, 3, 5, 9, 14 -> {
                val copy = t_2(z, completion, x)
                copy.y = value
                copy
            }
            8 -> t_2(null, y as Function0<*>, z as MutableState<*>, completion)
            10 -> {
                val copy = t_2(z as Function2<*, *, *>, completion)
                copy.y = value
                copy
            }
            2, 4, 6, 7, 11, 12, 13, 15, 16, 17 -> t_2(y, z, completion, x)
            else -> t_2(y, z, completion, 18)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The copy runs the body, so y is set on the copy only; for indices 1, 2, 3, 9, 10 and 14
        // the body's result is returned, otherwise it is discarded.
        val coroutine = create(scope, completion as Continuation<*>) as t_2
        return when (x) {
            1, 2, 3, 9, 10, 14 -> coroutine.invokeSuspend(Unit)
            5 -> {
                coroutine.invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> {
                coroutine.invokeSuspend(Unit)
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (x) {
            0 -> {
                val scope = y as CoroutineScope
                val owner = z as u_2
                val current = owner.x
                // Lifecycle.State orders DESTROYED below INITIALIZED, so the else branch runs only
                // for a destroyed lifecycle; otherwise the u_2 scope starts observing.
                if (current.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    current.addObserver(owner)
                } else {
                    kq.z_2.i(scope.coroutineContext, null)
                }
                Unit
            }
            1 -> {
                val current = y as d5.z0
                // True only when the current value is a d5.c_2 whose a does not exceed z's a: 3
                // against 5 gives true, 6 against 5 false, and any other d5.z0 type false.
                current is d5.c_2 && current.a <= (z as d5.z0).a
            }
            2 -> {
                // The same name is reused under cacheDir/shared, so each call overwrites the
                // previous image.
                val dir = File((y as Context).cacheDir, "shared")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, "summary_share.png")
                val stream = FileOutputStream(file)
                val bitmap = z as Bitmap
                stream.use {
                    // PNG is lossless, so the quality 100 is ignored; use closes the stream even
                    // if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                file
            }
            3 -> {
                val keys = (y as h5.b_2).a().keys
                val list = ArrayList<String>(kp.n_2.w0(keys, 10))
                for (key in keys) {
                    list.add((key as h5.d_2<*>).a)
                }
                val set = z as Set<*>
                // True when every key is migrated or a requested key is missing.
                if (set !== g5.k.a) {
                    set.any { !list.contains(it as String) }
                } else {
                    true
                }
            }
            4 -> {
                // The callback fires only for the finished step; any other y value leaves it
                // untouched.
                if (y is FinishedState) {
                    (z as Function0<*>).invoke()
                }
                Unit
            }
            5 -> {
                throw NullPointerException()
            }
            6 -> {
                val pref = y as DrataVioPreferences
                val value = (z as MutableState<*>).value as Boolean
                // The music switch's state is written to the music setting.
                pref.musicEnabled = value
                Unit
            }
            7 -> {
                val source = y as State<*>
                // HIDDEN values are skipped, so z keeps the last visible button type instead of
                // going back to hidden.
                if (source.value != TrainingButtonType.HIDDEN) {
                    (z as MutableState<Any?>).value = source.value
                }
                Unit
            }
            8 -> {
                throw NullPointerException()
            }
            9 -> {
                val context = (y as CoroutineScope).coroutineContext
                val block = z as Function0<*>
                try {
                    val runner = kq.u1_2()
                    runner.C = kq.z_2.u(kq.z_2.r(context), true, runner)
                    val updater: AtomicIntegerFieldUpdater<kq.u1_2> = kq.u1_2.D
                    // The runner's atomic state decides the outcome: 0, 2 and 3 reach the block,
                    // any other value ends in a throw, and a failed compare-and-set re-reads the
                    // state.
                    while (true) {
                        val value: Int = updater.get(runner)
                        if (value != 0) {
                            if (value != 2 && value != 3) {
                                kq.u1_2.m(value)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(runner, value, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // Runs in the finally, so it is called whether the block returns or
                            // throws.
                            runner.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Interruption while blocking surfaces as a CancellationException carrying the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            10 -> {
                // The !! makes this throw a NullPointerException when the scope's context has no
                // ContinuationInterceptor.
                val element = (y as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val job = kq.z_2.a()
                // UNDISPATCHED starts the coroutine on the current thread up to its first
                // suspension, before the wait loop below.
                kq.z_2.x(
                    kq.w0.x,
                    element,
                    CoroutineStart.UNDISPATCHED,
                    c0.a0_2(job, z as Function2<*, *, *>, null)
                )
                // Block until the job completes; an interrupt only restarts the wait.
                while (!job.T()) {
                    try {
                        // A normal return here ends the branch with that value, so job.K() below
                        // runs only when the loop condition is false on entry.
                        return kq.z_2.C(element, b0.a0_2(job, null, 22))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                job.K()
            }
            11 -> {
                ti.b_2.h(nl.c_2(z as Exception))
                Unit
            }
            12 -> {
                val settings = y as NotificationSettings
                val value = (z as MutableState<*>).value as Boolean
                // The switch's state is written to the RIR prompt setting.
                settings.rirPrompt = value
                Unit
            }
            13 -> {
                val state = y as MutableState<Any?>
                val viewModel = z as TrainingViewModel
                val value = viewModel.trainingDay.value as TrainingDay?
                val result: TrainingButtonType = if (value == null) {
                    TrainingButtonType.HIDDEN
                } else {
                    val identifier =
                        ExerciseHelper.extractDay(TrainingRepository)
                    // Both sides must be non-null; with either missing, the state checks below
                    // decide.
                    if (viewModel.currentRun != null && identifier != null && viewModel.currentRun != identifier) {
                        TrainingButtonType.BACK_TO_TRAINING
                    } else if (ExerciseHelper.isRunning(value)) {
                        TrainingButtonType.STOP_TRAINING
                    } else if (ExerciseHelper.isPaused(value)) {
                        TrainingButtonType.CONTINUE_TRAINING
                    } else if (ExerciseHelper.isStarted(value)) {
                        TrainingButtonType.CONTINUE_TRAINING
                    } else {
                        TrainingButtonType.START_TRAINING
                    }
                }
                state.value = result
                Unit
            }
            14 -> {
                val scope = y as CoroutineScope
                val holder = z as app.scoped.ScopedTask
                // The old job is taken out and the slot cleared before the new job is launched,
                // and that old job is handed to the new job's body.
                val previous = holder.b.getAndSet(null) as kotlinx.coroutines.Job?
                val ref = holder.b
                val job = kq.z_2.y(
                    scope,
                    null,
                    null,
                    ga.a_2(previous, holder, null, 25),
                    3
                )
                // Returns true when the new job is stored; if another caller filled the slot
                // meanwhile it returns false without storing, and it loops only when the
                // compare-and-set failed yet the slot reads null again.
                while (true) {
                    if (ref.compareAndSet(null, job)) {
                        return true
                    } else if (ref.get() != null) {
                        return false
                    }
                }
            }
            15 -> {
                (y as Function1<Any?, *>).invoke(
                    if ((z as androidx.compose.foundation.pager.PagerState).currentPage == 1) {
                        TrainingCoroutineType.TRACKER_TRAINING
                    } else {
                        TrainingCoroutineType.FOLLOW_ALONG
                    }
                )
                Unit
            }
            16 -> {
                val view = y as SurfaceView
                val rootSurfaceControl: AttachedSurfaceControl? = view.rootSurfaceControl
                // Without an attached root surface control the branch does nothing and the state
                // keeps its value.
                if (rootSurfaceControl != null) {
                    val holder = z as MutableState<Any?>
                    val group: SurfaceSyncGroup = r0.j_2.q()
                    // A false from add aborts before the state is touched; on success the group is
                    // published to the state, then invalidate requests a new frame.
                    if (!group.add(rootSurfaceControl, bf.a_2(1))) {
                        throw IllegalStateException("Failed to add rootSurfaceControl to SurfaceSyncGroup")
                    }
                    holder.value = group
                    view.invalidate()
                    r7.g_2.y(rootSurfaceControl, s9.e_2.d())
                }
                Unit
            }
            17 -> {
                try {
                    val recorder = nl.l_2.b
                    val distinctId: String? = if (recorder != null) recorder.b else null
                    val eventName = y as String
                    val properties = z as JSONObject
                    // Fixed properties are put first and the caller's properties copied after
                    // them, so a caller key such as token replaces the fixed value, since
                    // JSONObject.put overwrites existing keys.
                    val event = JSONObject()
                    event.put("event", eventName)
                    val props = JSONObject()
                    // When nl.l_2.b is null, distinctId is null, and put with a null value removes
                    // the key, so distinct_id and Project Token are left out.
                    props.put("distinct_id", distinctId)
                    props.put("Project Token", distinctId)
                    props.put("token", "YOUR_MIXPANEL_PROJECT_TOKEN")
                    props.put("mp_lib", "android-sr")
                    props.put("\$lib_version", "1.0.5")
                    val recorder2 = nl.l_2.b
                    props.put("Replay ID", if (recorder2 != null) recorder2.g.k else null as String?)
                    props.put("mp_internal", true)
                    val keys: Iterator<String> = properties.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        props.put(key, properties.get(key))
                    }
                    event.put("properties", props)
                    val body = event.toString()
                    // The JSON is URL-encoded as a form field named data; URLEncoder output is
                    // ASCII, so data.length equals the byte count sent as Content-Length.
                    val data = "data=" + URLEncoder.encode(body, "UTF-8")
                    val connection = FirebasePerfUrlConnection.instrument(
                        URL("https://api.mixpanel.com/track").openConnection()
                    ) as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    )
                    connection.setRequestProperty("Content-Length", data.length.toString())
                    try {
                        val writer = OutputStreamWriter(connection.outputStream, "UTF-8")
                        writer.use {
                            it.write(data)
                            it.flush()
                        }
                        // Reading responseCode sends the request and waits for the reply; only 200
                        // counts as success, so 201 or 204 are logged as failures too.
                        val responseCode = connection.responseCode
                        if (responseCode == 200) {
                            pl.b_2.a("Mixpanel tracking successful")
                        } else {
                            pl.b_2.b("Mixpanel tracking failed: " + responseCode + " " + connection.responseMessage)
                        }
                    } finally {
                        // Runs even when writing the body or reading the response throws.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Network, encoding and JSON exceptions end here and are only logged, not
                    // rethrown.
                    pl.b_2.b("HTTP request error: " + e.message)
                }
                Unit
            }
            else -> {
                // Index 18 body: z is passed to y1.m_2.a only while the window lacks focus.
                if (!(y as androidx.compose.ui.platform.WindowInfo).isWindowFocused) {
                    y1.m_2.a(z as y1.m_2)
                }
                Unit
            }
        }
    }
}
