// Stand-in for the Play services Tasks library (not served by Maven Central) under the made-up names
// the decompiled code uses (app.AppUtils's task helpers, AppTaskHandler, MultiCallback,
// DailyCheckinCallback). A small working task: result or failure or cancel, listeners run on
// their executor once it completes. Members as called.
package tg

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Called when a task completes (OnCompleteListener). */
interface g_2 {
    fun f(task: h_2)
}

/** Turns a successful result into the next task (SuccessContinuation). */
interface c_2 {
    fun p(value: Any?): q_2
}

/** Turns a completed task into a value (Continuation). */
fun interface a_2 {
    fun o(task: h_2): Any?
}

/** Called with the result of a successful task. */
fun interface OnSuccess {
    fun onSuccess(result: Any?)
}

/** Called with the failure of a task. */
fun interface OnFailure {
    fun onFailure(e: Exception)
}

/** Called when a task is canceled. */
fun interface OnCanceled {
    fun onCanceled()
}

/** A task (Task): a canceled, b failed, c succeeded listeners; e the failure, f the result, g complete, h successful. */
abstract class h_2 {
    abstract fun a(executor: Executor, listener: OnCanceled): h_2
    abstract fun b(executor: Executor, listener: OnFailure): h_2
    abstract fun c(executor: Executor, listener: OnSuccess): h_2
    abstract fun e(): Exception?
    abstract fun f(): Any?
    abstract fun g(): Boolean
    abstract fun h(): Boolean

    /** The task of continuation applied to this task's result; a failure or cancel passes through (onSuccessTask). */
    abstract fun i(executor: Executor, continuation: c_2): q_2

    /** Adds a listener for any completion. */
    abstract fun addOnComplete(executor: Executor, listener: g_2): h_2
}

/** The task that completion sources and the helpers hand out. d is true once it was canceled. */
class q_2 : h_2() {
    private val lock = Any()
    private var complete = false
    private var result: Any? = null
    private var failure: Exception? = null
    private val pending = ArrayList<Pair<Executor, () -> Unit>>()

    @JvmField
    var d: Boolean = false

    /** Completes with result (setResult); false when already complete. */
    fun m(value: Any?): Boolean = finish { result = value }

    /** Completes with a failure (setException). */
    fun o(e: Exception): Boolean = finish { failure = e }

    /** Cancels the task. */
    fun cancel(): Boolean = finish { d = true }

    private fun finish(set: () -> Unit): Boolean {
        val run: List<Pair<Executor, () -> Unit>>
        synchronized(lock) {
            if (complete) return false
            set()
            complete = true
            run = ArrayList(pending)
            pending.clear()
        }
        run.forEach { (executor, action) -> executor.execute(action) }
        return true
    }

    private fun whenDone(executor: Executor, action: () -> Unit): h_2 {
        synchronized(lock) {
            if (!complete) {
                pending.add(executor to action)
                return this
            }
        }
        executor.execute(action)
        return this
    }

    override fun a(executor: Executor, listener: OnCanceled): h_2 = whenDone(executor) { if (d) listener.onCanceled() }
    override fun b(executor: Executor, listener: OnFailure): h_2 =
        whenDone(executor) { failure?.let { listener.onFailure(it) } }

    override fun c(executor: Executor, listener: OnSuccess): h_2 =
        whenDone(executor) { if (h()) listener.onSuccess(result) }

    override fun addOnComplete(executor: Executor, listener: g_2): h_2 = whenDone(executor) { listener.f(this) }

    override fun e(): Exception? = synchronized(lock) { failure }

    /** The result; throws when the task failed or is not complete. */
    override fun f(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (d) throw java.util.concurrent.CancellationException("Task is already canceled.")
        failure?.let { throw RuntimeException(it) }
        result
    }

    override fun g(): Boolean = synchronized(lock) { complete }
    override fun h(): Boolean = synchronized(lock) { complete && !d && failure == null }

    override fun i(executor: Executor, continuation: c_2): q_2 {
        val next = q_2()
        whenDone(executor) {
            when {
                d -> next.cancel()
                failure != null -> next.o(failure!!)
                else -> try {
                    val then = continuation.p(result)
                    then.addOnComplete(j_2.b, object : g_2 {
                        override fun f(task: h_2) {
                            val t = task as q_2
                            when {
                                t.d -> next.cancel()
                                t.e() != null -> next.o(t.e()!!)
                                else -> next.m(t.result)
                            }
                        }
                    })
                } catch (e: Exception) {
                    next.o(e)
                }
            }
        }
        return next
    }

    /** continueWith under its other made-up name (DailyCheckinCallback). */
    fun l(executor: Executor, continuation: a_2): q_2 = d(executor, continuation)

    /** A task of continuation applied to this completed task (continueWith). */
    fun d(executor: Executor, continuation: a_2): q_2 {
        val next = q_2()
        whenDone(executor) {
            try {
                next.m(continuation.o(this))
            } catch (e: Exception) {
                next.o(e)
            }
        }
        return next
    }
}

/** A completion source (TaskCompletionSource): a the task, c sets its result. */
class i_2 {
    @JvmField
    val a = q_2()

    fun c(value: Any?) {
        a.m(value)
    }
}

/** Executors: a the main thread, b the calling thread. */
object j_2 {
    @JvmField
    val a: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    @JvmField
    val b: Executor = Executor { command -> command.run() }
}

/** Opens its latch y when the task it listens to completes in any way. */
class k(@JvmField val kind: Int) : OnSuccess, OnFailure, OnCanceled {
    @JvmField
    val y = CountDownLatch(1)

    override fun onSuccess(result: Any?) = y.countDown()
    override fun onFailure(e: Exception) = y.countDown()
    override fun onCanceled() = y.countDown()
}

/** Completes task once count tasks completed: with a failure if any failed, canceled if any was, else null. */
class l_2(private val count: Int, private val task: q_2) : OnSuccess, OnFailure, OnCanceled {
    private val lock = Any()
    private var done = 0
    private var failed = 0
    private var canceled = false
    private var failure: Exception? = null

    override fun onSuccess(result: Any?) = step { }
    override fun onFailure(e: Exception) = step { failed++; failure = e }
    override fun onCanceled() = step { canceled = true }

    private fun step(record: () -> Unit) {
        synchronized(lock) {
            record()
            done++
            if (done != count) return
            when {
                failure != null -> task.o(ExecutionException("$failed out of $count underlying tasks failed", failure))
                canceled -> task.cancel()
                else -> task.m(null)
            }
        }
    }
}
