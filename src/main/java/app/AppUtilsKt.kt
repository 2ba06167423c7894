/*
 * Gathers app-wide helpers on the AppUtils companion, with top-level functions at the end
 * forwarding to some of them. User-derived figures (calorie surplus, split count, macro overview),
 * onboarding launch, credentials and saving all read or write the User held as AppTaskHandler's
 * second value. Task helpers create, fail, run, combine or block on q_2 instances, and every task
 * outcome is read back through resultOrThrow. An ISO-style duration parser packs each value into a
 * raw Long whose lowest bit marks milliseconds (set) or nanoseconds (clear): parseDuration calls
 * parseLongComponent, then toDurationLong, then durationFromNanos or durationFromMillis. The
 * companion's @JvmField vars are static state, and logLevel gates every log wrapper.
 */
@file:JvmName("AppUtilsKt")

package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.SharedMemory
import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import aq.a_2
import auth.ErrorCapture
import app.state.f_2
import app.callbacks2.OnboardingQuestionLogger
import com.google.android.gms.internal.play_billing.n1_2
import kotlinx.coroutines.Deferred
import app.core.AppTaskHandler
import crashlytics.ErrorReporter
import de.talmeria.common.data.MFCQuestIDHelpers
import de.talmeria.common.data.TrainingDaysSelection
import de.talmeria.common.data.User
import de.talmeria.common.data.user.miscdate.MacroDate
import de.talmeria.common.data.user.miscdate.Macros
import de.talmeria.common.data.user.miscdate.WeightDate
import decode.DecodeRequest
import dispatch.Dispatcher
import dispatch.ItemSize
import app.draw.Canvas2
import app.network.v_2
import app.food.ScheduleEventRunnable
import fr.b_2
import app.health.util.HealthUtils
import hq.d_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import app.questionnaire.QuestAnswerType
import tf.x_2
import tg.h_2
import tg.j_2
import tg.k
import tg.l_2
import tg.q_2
import unnamed.ProgressRingDrawer
import y.k2_2

/**
 * Subclasses must supply onInitialized, while onFailed may be overridden and otherwise ignores the
 * throwable it receives.
 */
abstract class AppUtils {

    open fun onFailed(e: Throwable) {}

    abstract fun onInitialized()

    companion object {
        @JvmField
        var dispatcher: Dispatcher? = null
        @JvmField
        var itemSize: ItemSize? = null
        @JvmField
        var canvas: Canvas2? = null
        @JvmField
        var decodeRequest: DecodeRequest? = null

        // Takes the last goalMacros entry's kcal and subtracts the last goalWeightGain weight
        // times 1000; for example, 2500 kcal and a weight of 0.5 give 2500 - 500 = 2000. Both
        // lists must be non-empty, or the size - 1 index throws.
        @JvmStatic
        fun User.getKcalSurplus(): Float = (miscData.goalMacros.get(miscData.goalMacros.size - 1) as MacroDate).macros.kcal - (miscData.goalWeightGain.get(miscData.goalWeightGain.size - 1) as WeightDate).getWeight()*1000

        // Divides the surplus by ggetBMR() as Float arithmetic, so 2000 / 1600 gives 1.25, and a
        // BMR of zero gives an infinite or NaN result instead of an exception.
        @JvmStatic
        fun User.getBmrRatio(): Float = getKcalSurplus() / ggetBMR()

        @JvmStatic
        fun User.getSplitCount(): Int {
            // Both answers are cast directly, so a missing answer or one of another type throws
            // here.
            val trainingDaysSelection = QuestAnswerType.TRAINING_DAYS.getAnswer(this) as TrainingDaysSelection
            //override if user set custom split
            val customSplit = QuestAnswerType.SPLITS.getAnswer(this) as Int
            // A custom split above zero always wins, and only zero or negative values fall back to
            // the day-based table.
            if(customSplit <= 0)
                // Maps available training days to a split count; for example, 4 days with no
                // custom split gives 3, and any count outside 1 to 6, such as 7 or 0, yields -1.
                return when(trainingDaysSelection.availableTrainingDays) {
                    1 -> 1
                    2 -> 1
                    3 -> 3
                    4 -> 3
                    5 -> 3
                    6 -> 4
                    else -> -1
                }
            return customSplit

        }

        @JvmStatic
        fun buildCredentials(): ErrorCapture {
            // The User is read as AppTaskHandler's second value and cast, so this needs a User to
            // have been stored there first.
            val user = AppTaskHandler.getInstance().second as User
            // A missing email is only reported, not stopped, so the ErrorCapture below is still
            // built with a null email.
            if(user.email == null)
                ErrorReporter.getInstance().report(Exception("SEVERE: mail is null " + user))
            return ErrorCapture(1, user.email, user.password)
        }

        @JvmStatic
        fun startOnboarding(activity: Activity) {
            // Targets the activity by its class-name string, so renaming or moving that activity
            // would break this only at runtime.
            val intent = Intent().setClassName(activity, "de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity")
            val user = AppTaskHandler.getInstance().second as User
            intent.putExtra("katNr", MFCQuestIDHelpers.getNumberOfKats(user))
            // The question number is the answered count minus one, so a user with no answered
            // questions starts with questNr -1.
            intent.putExtra("questNr", OnboardingQuestionLogger.countAnsweredQuestions(MFCQuestIDHelpers.getNumberOfKats(user)) - 1)
            activity.startActivity(intent)
        }

        // Wraps the block with CoroutineStart.DEFAULT in a ScheduleEventRunnable and returns the
        // Deferred that its start() hands back.
        @JvmStatic
        fun scheduleEvent(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Deferred<Any?> {
            val start = CoroutineStart.DEFAULT
            val scheduleEventRunnable = ScheduleEventRunnable(context, start, block)
            return scheduleEventRunnable.start()
        }

        // Threshold for every log wrapper below: a call passes when its level is at least
        // logLevel, so the default 5 lets warnings (5) and errors (Log.ERROR, 6) through and
        // suppresses verbose (2) and debug (Log.DEBUG, 3).
        @JvmField
        var logLevel = 5

        @JvmStatic
        fun isLoggable(i: Int): Boolean = logLevel <= i

        /**
         * Builds headers from alternating name-value pairs. The array is copied and every
         * entry is trimmed; null entries are rejected.
         */
        @JvmStatic
        fun headersOf(vararg headers: String?): v_2 {
            // Validation stops at an odd count before any copying, so three arguments throw
            // IllegalArgumentException straight away.
            require(headers.size % 2 == 0) { "Expected alternating header names and values" }

            // Make a defensive copy and clean it up.
            @Suppress("UNCHECKED_CAST")
            val namesAndValues = headers.clone() as Array<String?>
            // Trimming happens before validation, so " text/html " is stored and checked as
            // "text/html".
            for (i in namesAndValues.indices) {
                val header = requireNotNull(namesAndValues[i]) { "Headers cannot be null" }
                namesAndValues[i] = header.trim()
            }

            // Check for malformed headers.
            var i = 0
            // Walks the pairs two at a time, with names at even indices and values at odd ones;
            // the even-count check above guarantees i + 1 is in range.
            while (i < namesAndValues.size) {
                val name = namesAndValues[i]!!
                val value = namesAndValues[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
                i += 2
            }

            return v_2(namesAndValues)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyStream(out: OutputStream, buf: Int): Long {
            // Reads into one reused buffer of the given size, writes each chunk to out, and adds
            // up the counts until read returns -1. For example, 10,000 bytes with an 8192 buffer
            // could arrive as 8192 and then 1808, which returns 10000. Neither stream is closed
            // here.
            var buf = ByteArray(buf)
            var bytesCopied: Long = 0
            var bytes = this.read(buf)

            while (bytes >= 0) {
                out.write(buf, 0, bytes)
                bytesCopied += bytes.toLong()
                bytes = this.read(buf)
            }
            return bytesCopied
        }

        @JvmStatic
        fun logVerbose(tag: String?, msg: String?) {
            // Passes only when logLevel is 2 or lower, so verbose output is off at the default of
            // 5.
            if (isLoggable(2)) Log.v(tag, msg)
        }

        @JvmStatic
        fun logWarning(tag: String?, msg: String?) {
            // Passes at the default logLevel of 5 and is dropped once logLevel is raised above 5.
            if (isLoggable(5)) {
                Log.w(tag, msg)
            }
        }

        /** A warning with its cause (Mixpanel's MPLog.w(tag, message, throwable)). */
        @JvmStatic
        fun logWarning(tag: String?, msg: String?, e: Throwable?) {
            if (isLoggable(5)) {
                Log.w(tag, msg, e)
            }
        }

        @JvmStatic
        fun logDebug(tag: String?, msg: String?) {
            // Log.DEBUG is 3, so debug lines need logLevel at 3 or below.
            if (isLoggable(Log.DEBUG)) {
                Log.d(tag, msg)
            }
        }

        @JvmStatic
        fun logError(tag: String?, msg: String?) {
            // Log.ERROR is 6, so errors still print at the default level and stop only when
            // logLevel is above 6.
            if (isLoggable(Log.ERROR)) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun logErrorThrowable(tag: String?, msg: String?, t: Throwable?) {
            // Uses the same ERROR gate as logError but also passes the throwable to Log.e so its
            // stack trace is printed.
            if (isLoggable(Log.ERROR)) {
                Log.e(tag, msg, t)
            }
        }

        @Composable
        @JvmStatic
        fun observeLifecycle(isPrintInitially: Boolean?, allowedActions: Any?, lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current, content: (f_2) -> Any?) {
            // A new f_2 is built around the owner's lifecycle whenever any of the three keys
            // changes. isPrintInitially and allowedActions matter here only as remember keys.
            val lifecycleOwnerWrapper = remember(isPrintInitially, allowedActions, lifecycleOwner) { f_2(lifecycleOwner.lifecycle) }
            DeferredComposable(lifecycleOwner = lifecycleOwner, lifecycleOwnerWrapper = lifecycleOwnerWrapper, content = content)
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun resultOrThrow(task: h_2): Any? {
            // Checks the outcomes in a fixed order: when h() is true the value from f() is
            // returned; otherwise the task is cast to q_2, and a set d flag raises
            // CancellationException. Every remaining case wraps e() in ExecutionException, and a
            // task that is not a q_2 fails the cast.
            if(task.h())
                return task.f()
            else if((task as q_2).d)
                throw CancellationException("Task is already canceled")
            throw ExecutionException(task.e())
        }

        @JvmStatic
        fun awaitTask(task: h_2): Any? {
            x_2.f("Must not be called on the main application thread")
            val le = Looper.myLooper()
            // A caller whose looper thread is named GoogleApiHandler is refused with
            // IllegalStateException before the task is touched.
            if (le != null && le.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            } else {
                x_2.h(task, "Task must not be null")
                // When task.g() is already true, no listener is registered and the outcome is read
                // at once.
                if(task.g()) {
                    return resultOrThrow(task)
                }
                // One k(0) instance is registered through all three hooks c, b and a on executor
                // j_2.b, and the caller then blocks in k1.y.await() with no time limit.
                val k1 = k(0)
                task.c(j_2.b, k1)
                task.b(j_2.b, k1)
                task.a(j_2.b, k1)
                k1.y.await()
                return resultOrThrow(task)
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimed(task: h_2, timeout: Long, unit: TimeUnit): Any? {
            x_2.f("Must not be called on the main application thread")
            val le = Looper.myLooper()
            if (le != null && le.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            } else {
                x_2.h(task, "Task must not be null")
                x_2.h(unit, "TimeUnit must not be null")
                // Already-done tasks skip the wait entirely, so the timeout only applies when
                // listeners have to be registered.
                if(task.g()) {
                    return resultOrThrow(task)
                }
                val k1 = k(0)
                task.c(j_2.b, k1)
                task.b(j_2.b, k1)
                task.a(j_2.b, k1)
                // A false result from the bounded await becomes TimeoutException; for example, a 5
                // SECONDS limit fails if the task has not released k1 within five seconds.
                if (!k1.y.await(timeout, unit)) {
                    throw TimeoutException("Timed out waiting for Task")
                } else return resultOrThrow(task)
            }
        }

        @JvmStatic
        fun whenAll(vararg tasks: h_2): q_2 {
            // With no arguments the result is a q_2 already completed with an empty list, and
            // whenAllComplete is never called.
            if(tasks.isEmpty())
                return completedTask(Collections.EMPTY_LIST)
            val taskList: List<h_2> = tasks.asList()
            val executor = j_2.a
            if (taskList.isNotEmpty()) {
                // The combined task's continuation on j_2.a ignores its input and yields the list
                // of the input tasks themselves, not their individual results.
                return whenAllComplete(taskList).d(executor) { taskList }
            }
            return completedTask(Collections.EMPTY_LIST)
        }

        @JvmStatic
        fun whenAllComplete(tasks: List<h_2?>?): q_2 {
            // A null or empty list gives a task completed with null, unlike whenAll, whose empty
            // case gives an empty list.
            if (tasks == null || tasks.isEmpty()) {
                return completedTask(null)
            }
            // Every element is checked before any listener is attached, so one null entry throws
            // without leaving half the tasks wired to finishTask.
            for (task in tasks)
            {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }

            val completedTask: q_2 = q_2()
            // A single l_2 gets the task count and the returned q_2, and it is registered on the
            // c, b and a hooks of every task with executor j_2.b.
            val finishTask = l_2(tasks.size, completedTask)
            for (task in tasks) {
                val executor = j_2.b
                task!!.c(executor, finishTask)
                task.b(executor, finishTask)
                task.a(executor, finishTask)
            }

            return completedTask
        }

        @JvmStatic
        fun submitTask(executor: Executor, callable: Callable<*>): q_2 {
            x_2.h(executor, "Executor must not be null")
            val task = q_2()
            executor.execute {
                try {
                    task.m(callable.call())
                } catch (e: Exception) {
                    task.o(e)
                }
            }
            return task
        }

        @JvmStatic
        fun failedTask(result: Exception): q_2 {
            return q_2().also {
                it.o(result)
            }
        }

        @JvmStatic
        fun completedTask(result: Any?): q_2 {
            return q_2().also { it.m(result) }
        }

        @Composable
        @JvmStatic
        fun drawProgressRing(progress: Float, trackColor: Color, progressColor: Color, progressStrokeWidth: Float, trackStrokeWidth: Float, modifier: Modifier) {
            // The drawer is rebuilt only when one of the five inputs changes. Each Color's packed
            // ULong value is passed on with its bits unchanged as a Long.
            val progressRingDrawer = remember(progressStrokeWidth, trackStrokeWidth, progressColor, trackColor, progress) {
                ProgressRingDrawer(progressStrokeWidth, trackStrokeWidth, progress, trackColor.value.toLong(), progressColor.value.toLong())
            }
            // The caller's modifier comes first and k2_2.c is chained after it before the Canvas
            // draws with progressRingDrawer.
            Canvas(modifier = modifier.then(k2_2.c), onDraw = progressRingDrawer)
        }

        @Composable
        @JvmStatic
        fun DeferredComposable(lifecycleOwner: LifecycleOwner, lifecycleOwnerWrapper: f_2, content: (f_2) -> Any?) {
            // Because content runs inside a DisposableEffect keyed on the owner and the wrapper,
            // it runs on first composition and again only when either key changes, not on every
            // recomposition. The dispose block holds no work.
            DisposableEffect(lifecycleOwner, lifecycleOwnerWrapper) {
                content(lifecycleOwnerWrapper)

                onDispose {
                }
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Names must be non-empty and use only characters from 0x21 to 0x7e. For example,
            // "Content Type" fails at index 7 because a space is 0x20.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in 0 until name.length) {
                val c = name[i]
                require(!(c.code <= 0x20 || c.code >= 0x7f)) {
                    b_2.h(
                        "Unexpected char %#04x at %d in header name: %s",
                        c.code,
                        i,
                        name
                    )
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            // Values may be empty and may contain tab and 0x20 to 0x7e, so spaces pass. For
            // example, "a\nb" fails at index 1. Whether the value itself is added to the message
            // depends on b_2.p(name).
            for (i in 0 until value.length) {
                val c = value[i]
                require(!(c.code <= 0x1f && c != '\t' || c.code >= 0x7f)) {
                    b_2.h(
                        "Unexpected char %#04x at %d in %s value",
                        c.code,
                        i,
                        name
                    ) + if (b_2.p(name)) "" else ": $value"
                }
            }
        }

        // Raw duration value counted in milliseconds: the lowest bit is set.
        @JvmStatic
        fun durationFromMillis(millis: Long): Long = (millis shl 1) + 1

        // Raw duration value counted in nanoseconds: the lowest bit is clear.
        @JvmStatic
        fun durationFromNanos(nanos: Long): Long = nanos shl 1

        @JvmStatic
        fun toDurationInt(i: Int, unit: DurationUnit): Long = if (unit <= DurationUnit.SECONDS) {
            durationFromNanos(a_2.l(i.toLong(), unit, DurationUnit.NANOSECONDS))
        } else {
            toDurationLong(i.toLong(), unit)
        }

        @JvmStatic
        fun toDurationLong(l: Long, unit: DurationUnit): Long {
            // max_nanos is the nanosecond limit 4611686018426999999 expressed in the caller's
            // unit, so the range check compares like with like. Amounts inside it keep nanosecond
            // precision, and larger ones are converted to milliseconds and clamped to ±(2^62 - 1).
            val max_nanos = a_2.l(4611686018426999999, DurationUnit.NANOSECONDS, unit)
            return if (l in -max_nanos..max_nanos) {
                durationFromNanos(a_2.l(l, unit, DurationUnit.NANOSECONDS))
            } else {
                durationFromMillis(a_2.k(l, unit, DurationUnit.MILLISECONDS).coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        @JvmStatic
        fun durationFromMilliseconds(millis: Long): Long {
            // The bound 4611686018426 ms times 1,000,000 is 4611686018426000000 ns, which is
            // inside the nanosecond limit, so smaller inputs are stored as nanoseconds. For
            // example, 1500 ms becomes 1,500,000,000 ns and raw 3,000,000,000; larger inputs keep
            // millisecond form.
            return if (millis !in -4611686018426L..4611686018426L) {
                durationFromMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            } else {
                durationFromNanos(millis * 1000000)
            }
        }

        // Parses a whole number; values with more than 16 significant digits saturate to Long.MIN_VALUE or Long.MAX_VALUE.
        @JvmStatic
        fun parseLongComponent(value: String): Long {
            val length = value.length
            // A leading sign is skipped only for the digit count; the sign itself is read again
            // below.
            val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
            // The saturation scan runs only when there are more than 16 characters after the sign.
            // Zeros count as leading only while they directly follow the sign, and any non-digit
            // leaves the run block so toLong reports the bad input.
            if (length - startIndex > 16) run {
                var firstNonZero = startIndex
                for (i in startIndex until length) {
                    val ch = value[i]
                    if (ch == '0') {
                        if (firstNonZero == i) {
                            firstNonZero++
                        }
                    } else if (ch !in '1'..'9') {
                        return@run
                    }
                }
                // For example, "00000000000000000012" has firstNonZero 18 and only 2 significant
                // digits, so it parses normally as 12. A 17-digit value saturates instead, to
                // Long.MIN_VALUE when it starts with '-'.
                if (length - firstNonZero > 16) {
                    return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // A leading '+' followed by a digit is removed before toLong, so "+42" parses as 42.
            if (value.startsWith("+") && length > 1) {
                if (value[1] in '0'..'9') {
                    return value.drop(1).toLong()
                }
            }
            return value.toLong()
        }

        @JvmStatic
        fun parseDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }

            val firstChar = value[0]
            // A leading sign is allowed once, before the 'P', and later applies to the whole
            // duration.
            var index = if (firstChar == '+' || firstChar == '-') 1 else 0
            val negative = index > 0 && value.startsWith('-')
            if (length <= index) throw IllegalArgumentException("No components")

            // Accepts the form [+-]P[nD][T[nH][nM][n[.f]S]]; a missing 'P' and a bare "P" both
            // throw.
            if (value[index] != 'P') throw IllegalArgumentException()
            index++

            if (index == length) throw IllegalArgumentException()

            var lastUnit: DurationUnit? = null

            var result = 0L

            var isTimeComponent = false

            while (index < length) {
                // 'T' may appear only once and must be followed by something, so "PT" and
                // "PT1HT2M" both throw.
                if (value[index] == 'T') {
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var i = index
                // The number may hold digits, '+', '-' and '.', so a component such as "-5" in
                // "PT-5S" is read here.
                while (i < value.length && (value[i] in '0'..'9' || value[i] in "+-.")) i++

                val number = value.substring(index, i)
                if (number.isEmpty()) throw IllegalArgumentException()

                index += number.length

                // A number that runs to the end of the string has no unit letter, so "PT5" fails
                // here with the number in the message.
                if (index < 0 || index >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $number")
                }

                val unit = value[index++]

                // Only 'D' is accepted before 'T', and only 'H', 'M' and 'S' after it; "P1H"
                // throws as an unsupported non-time unit.
                val component = if (!isTimeComponent) {
                    when (unit) {
                        'D' -> DurationUnit.DAYS
                        else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unit")
                    }
                } else {
                    when (unit) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unit")
                    }
                }

                // Units must strictly descend in DurationUnit order. "PT1H30M" passes, while
                // "PT1M2H" and a repeated "PT1M2M" both throw.
                if (lastUnit != null && lastUnit <= component) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = number.indexOf('.')
                // Only SECONDS with a dot after the first character takes the fractional path.
                // ".5S" has dotIndex 0, so it goes to parseLongComponent, where toLong rejects
                // ".5".
                if (component != DurationUnit.SECONDS || dotIndex <= 0) {
                    result = iq.b_2.g(result, toDurationLong(parseLongComponent(number), component))
                } else {
                    // For example, "PT1.5S" splits into "1", which is added as whole seconds, and
                    // ".5", which is parsed as a double, scaled from seconds to nanoseconds by
                    // a_2.j, rounded and added to the same total.
                    val secondsPart = number.substring(0, dotIndex)
                    val withSeconds = iq.b_2.g(result, toDurationLong(parseLongComponent(secondsPart), component))
                    val nanosStr = number.substring(dotIndex)
                    val nanosPart = nanosStr.toDouble()
                    val scaleToNanos = a_2.j(nanosPart, component, DurationUnit.NANOSECONDS)
                    // A NaN fraction is rejected; otherwise a rounded value outside the nanosecond
                    // range is rescaled to milliseconds and stored in millisecond form.
                    if(scaleToNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
                    val nanos = scaleToNanos.roundToLong()
                    result = iq.b_2.g(withSeconds, if (nanos in -4611686018426999999L until 4611686018427000000L) durationFromNanos(nanos)
                    else {
                        val scaleToMillis = a_2.j(nanosPart, component, DurationUnit.MILLISECONDS)

                        val millis = scaleToMillis.roundToLong()
                        durationFromMilliseconds(millis)
                    })
                }

                lastUnit = component
            }

            // The sign read at the start is applied once, through iq.b_2.i, to the total of all
            // components.
            return if (negative) iq.b_2.i(result) else result
        }

        @JvmStatic
        fun checkHyphen(index: Int, value: String) {
            // An index past the end of value throws StringIndexOutOfBoundsException before the
            // hyphen test.
            if (value[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(fis: FileInputStream): ByteArray {
            // The starting capacity is the larger of 8192 (DEFAULT_BUFFER_SIZE) and the stream's
            // available() estimate, and the buffer still grows if more arrives. The stream is left
            // open for the caller to close.
            val bos = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, fis.available()))
            fis.copyStream(bos, DEFAULT_BUFFER_SIZE)
            return bos.toByteArray()
        }

        @JvmStatic
        fun createDefaultUser(): User {
            val user = User()
            // The version ID is set before repairUser(user, true) runs, so the repair sees it on
            // the new User.
            user.accountdata.backwardCompatibilityVersionID = 8
            app.headers.BackwardCompat.repairUser(user, true)
            return user
        }

        @JvmStatic
        fun readSharedMemory(parcel: Parcel, block: (ByteArray) -> Any?): Any? {
            // use closes the SharedMemory after block returns or throws. The remaining bytes of
            // the read-only mapping are copied into a new array, which is passed to block, and the
            // block's result is returned.
            return SharedMemory.CREATOR.createFromParcel(parcel).use {
                val readOnlyBuffer = it.mapReadOnly()
                ByteArray(readOnlyBuffer.remaining()).apply {
                    readOnlyBuffer.get(this)
                }.let(block)
            }
        }

        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float) = if (value < min) min else if (value > max) max else value

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int) = if (value < min) min else if (value > max) max else value

        // Writes the bytes of value from startIndex to endIndex (counted from the high byte) as two table characters each.
        @JvmStatic
        fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            // Byte positions count from the high byte: startIndex 0 means shift 7, or bits 56 to
            // 63. With startIndex 2 and endIndex 4, shifts 5 and 4 write four characters from
            // offset. When endIndex is not above startIndex, nothing is written.
            var position = offset
            var shift = 7 - startIndex
            val lastShift = 8 - endIndex
            if (lastShift <= shift) {
                while (true) {
                    val byteValue = (value shr (shift shl 3) and 0xffL).toInt()
                    val hexDigits = d_2.a[byteValue]
                    // Each table entry packs two output characters into one int, the high one in
                    // bits 8 to 15 and the low one in bits 0 to 7.
                    destination[position] = (hexDigits shr 8).toByte()
                    destination[position + 1] = hexDigits.toByte()
                    position += 2
                    if (shift == lastShift) {
                        return
                    }
                    shift--
                }
            }
        }

        @JvmStatic
        fun androidx.health.platform.client.proto.h_2.escapeProtoBytes(): String {
            // Known control characters, quotes and backslash get their two-character escapes,
            // printable ASCII is copied as is, and everything else becomes a three-digit octal
            // escape.
            val builder = StringBuilder(this.size())

            for (i in 0 until this.size()) {
                when (val byte: Byte = this.g(i)) {
                    // 0x07
                    0x7.toByte() -> builder.append("\\a")
                    // 0x08
                    0x8.toByte() -> builder.append("\\b")
                    // 0x09
                    0x9.toByte() -> builder.append("\\t")
                    // 0x0A
                    0xa.toByte() -> builder.append("\\n")
                    // 0x0B
                    0xb.toByte() -> builder.append("\\v")
                    // 0x0C
                    0xc.toByte() -> builder.append("\\f")
                    // 0x0D
                    0xd.toByte() -> builder.append("\\r")
                    // 0x22
                    0x22.toByte() -> builder.append("\\\"")
                    // 0x27
                    0x27.toByte() -> builder.append("\\'")
                    // 0x5C
                    0x5c.toByte() -> builder.append("\\\\")
                    else -> {
                        // Bytes 0x80 and above are negative as Byte, so they fail this test and
                        // take the octal path.
                        if (byte >= 0x20 && byte <= 0x7e) {
                            builder.append(byte.toInt().toChar())
                        } else {
                            // Octal encoding would use 1 character for values below 8, 2 for values
                            // below 64, and 3 for all remaining values. However, we always provide
                            // three digits because a octal string reader could otherwise incorrectly
                            // interpret sequences like "\\377377".
                            builder.append('\\')
                            // The masks keep only the low eight bits of the sign-extended int. For
                            // example, byte 0xFF is -1 as an int and gives digits 3, 7 and 7, so
                            // it is written as \377, while 0x01 is written as \001.
                            builder.append('0' + (byte.toInt() ushr 6 and 0x3))
                            builder.append('0' + (byte.toInt() ushr 3 and 0x7))
                            builder.append('0' + (byte.toInt() and 0x7))
                        }
                    }
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun n1_2.escapeBytes(): String {
            // Uses the same escaping rules as escapeProtoBytes, reading size from j() and bytes
            // from g(i). For example, the bytes a"b become a\"b.
            val builder = StringBuilder(this.j())

            for (i in 0 until this.j()) {
                when (val byte: Byte = this.g(i)) {
                    // 0x07
                    0x7.toByte() -> builder.append("\\a")
                    // 0x08
                    0x8.toByte() -> builder.append("\\b")
                    // 0x09
                    0x9.toByte() -> builder.append("\\t")
                    // 0x0A
                    0xa.toByte() -> builder.append("\\n")
                    // 0x0B
                    0xb.toByte() -> builder.append("\\v")
                    // 0x0C
                    0xc.toByte() -> builder.append("\\f")
                    // 0x0D
                    0xd.toByte() -> builder.append("\\r")
                    // 0x22
                    0x22.toByte() -> builder.append("\\\"")
                    // 0x27
                    0x27.toByte() -> builder.append("\\'")
                    // 0x5C
                    0x5c.toByte() -> builder.append("\\\\")
                    else -> {
                        if (byte >= 0x20 && byte <= 0x7e) {
                            builder.append(byte.toInt().toChar())
                        } else {
                            // Octal encoding would use 1 character for values below 8, 2 for values
                            // below 64, and 3 for all remaining values. However, we always provide
                            // three digits because a octal string reader could otherwise incorrectly
                            // interpret sequences like "\\377377".
                            builder.append('\\')
                            builder.append('0' + (byte.toInt() ushr 6 and 0x3))
                            builder.append('0' + (byte.toInt() ushr 3 and 0x7))
                            builder.append('0' + (byte.toInt() and 0x7))
                        }
                    }
                }
            }

            return builder.toString()
        }

        // Returns the macros of each day in [start, end], followed by their average, the goal and goal minus average.
        @JvmStatic
        fun getMacroOverview(start: Int, end: Int): ArrayList<Macros> {
            // count includes both ends, so start 5 and end 7 give three days and a list of six
            // entries once the average, goal and remaining entries are added.
            val count = end - start + 1
            val user = AppTaskHandler.getInstance().second as User
            val list = ArrayList<Macros>()
            val average = Macros()
            val goal = ((AppTaskHandler.getInstance().second as User).miscData.goalMacros
                .get((AppTaskHandler.getInstance().second as User).miscData.goalMacros.size - 1) as MacroDate).macros
            val remaining = Macros()
            val proteins = arrayOfNulls<Float>(count)
            val carbs = arrayOfNulls<Float>(count)
            val fats = arrayOfNulls<Float>(count)
            for (i in 0 until count) {
                // Each day starts as a (-1, -1, -1) placeholder, which is kept for out-of-range
                // days and for stored protein of 0 or -1.
                var dayMacros = Macros(-1.0f, -1.0f, -1.0f)
                val dayIndex = start + i
                // The bound excludes the list's last index. For example, with macroDateList size
                // 7, day 5 is read but days 6 and 7 keep the placeholder.
                val inRange = dayIndex < (AppTaskHandler.getInstance().second as User).miscData.macroDateList.size - 1
                if (dayIndex >= 0 && inRange) {
                    // updateMacrosForDay runs before the stored macros are read, so the protein
                    // check sees the updated entry.
                    app.headers.BackwardCompat.updateMacrosForDay(dayIndex, AppTaskHandler.getInstance().second as User)
                    if (((AppTaskHandler.getInstance().second as User).miscData.macroDateList.get(dayIndex) as MacroDate).macros
                            .protein != 0.0f && ((AppTaskHandler.getInstance().second as User).miscData.macroDateList
                            .get(dayIndex) as MacroDate).macros.protein != -1.0f) {
                        dayMacros = (user.miscData.macroDateList.get(dayIndex) as MacroDate).macros
                    }
                }
                list.add(dayMacros)
                proteins[i] = dayMacros.protein
                carbs[i] = dayMacros.carb
                fats[i] = dayMacros.fat
            }
            // The per-day arrays, placeholders included, are handed to weightedAverage in day
            // order.
            average.protein = app.headers.BackwardCompat.weightedAverage(proteins)
            average.carb = app.headers.BackwardCompat.weightedAverage(carbs)
            average.fat = app.headers.BackwardCompat.weightedAverage(fats)
            average.updatePortion()
            // remaining is goal minus average for each macro; for example, a goal of 150 protein
            // and an average of 120 give 30.
            remaining.protein = goal.protein - average.protein
            remaining.carb = goal.carb - average.carb
            remaining.fat = goal.fat - average.fat
            remaining.updatePortion()
            goal.updatePortion()
            list.add(average)
            list.add(goal)
            list.add(remaining)
            return list
        }

        @JvmStatic
        fun saveUser(user: User) {
            // The handler is given the user first, then saveUserLocalSync is called with the same
            // user and true.
            val handler: AppTaskHandler = AppTaskHandler.getInstance()
            handler.setUser(user)
            handler.saveUserLocalSync(user, true)
        }
    }
}

// The helpers that Java callers name as AppUtilsKt.*: each hands on to AppUtils's own.
fun buildCredentials(): ErrorCapture = AppUtils.buildCredentials()

fun completedTask(result: Any?): q_2 = AppUtils.completedTask(result)

fun createDefaultUser(): User = AppUtils.createDefaultUser()

fun logWarning(tag: String?, msg: String?) = AppUtils.logWarning(tag, msg)

fun saveUser(user: User) = AppUtils.saveUser(user)

fun startOnboarding(activity: Activity) = AppUtils.startOnboarding(activity)

/** The macros of the days start..end, then their average, the goal and goal minus average. */
fun buildMacroRange(start: Int, end: Int): ArrayList<Macros> = AppUtils.getMacroOverview(start, end)

/**
 * Unlike observeLifecycle, no wrapper is remembered here, so the caller must keep
 * lifecycleOwnerWrapper stable to avoid re-running content.
 */
@Composable
fun observe(lifecycleOwner: LifecycleOwner, lifecycleOwnerWrapper: f_2, content: (f_2) -> Any?) =
    AppUtils.DeferredComposable(lifecycleOwner, lifecycleOwnerWrapper, content)
