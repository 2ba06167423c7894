/*
 * Packs several unrelated suspend bodies into one lambda class: invokeSuspend switches on $route
 * and casts $this to the type that branch needs. create builds a fresh instance carrying the same
 * $this and $route with the new continuation, and invoke runs invokeSuspend(Unit) on that
 * instance. The branches trim and rewrite a journal, compute training streaks, cancel a view
 * request, tear down session replay state, open a text classification session or start onboarding.
 * Routes 1 and 9 yield Unit and route 4 yields $this.
 */
package app.ops

import a4.StreakRequest
import android.content.Intent
import android.view.View
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.ops.JournalCache as DrataVioRepository2
import app.ui3.IndexedLambda
import app.ui3.UnitValue
import co.CollectorResult
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingDayCollector
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainDataSequence
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import app.ralbetix.DrataVioRepository2 as TrainingRepository
import app.network2.ServerConfig as DateConversions
import java.io.IOException
import java.time.LocalDate
import java.util.Date
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import analytics.onboarding.MixpanelReplayHelper
import analytics.onboarding.RecordEvent
import norlavo.SessionCallback
import norlavo.SessionCallbackImpl
import norlavo.NorlaVoHelper
import pl.Logger
import content.ContentType
import content.ContentTypeConfig
import t0.ExifPolicy
import t0.Type
import gesture.BitmapPoolHolder
import gesture.EventProcessor
import xl.RootViewTracking
import app.ui.views.RootViewRegistry
import kotlin.coroutines.Continuation

/** Suspend lambda whose body is selected by [`$route`]. */
class MultiTaskSuspendLambda(
  val `$this`: Any,
  completion: Continuation<Any?>?,
  val `$route`: Int,
) : qp.i_2(2, completion), Function2<Any?, Any?, Any?> {

  override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
    MultiTaskSuspendLambda(`$this`, completion as Continuation<Any?>, `$route`)

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1, p2 as Continuation<*>) as MultiTaskSuspendLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    return when (`$route`) {
      0 -> {
          val t = this.`$this` as DrataVioRepository2
          synchronized(t) {
            // There is nothing to trim on an uninitialized or closed cache, and returning here
            // also releases the monitor.
            if (!t.initialized || t.closed) {
              return Unit
            }

            try {
              t.trimToSize()
            } catch (e: IOException) {
              // Failures are recorded in flags rather than thrown, so a failed trim still lets the
              // journal rewrite below run.
              t.mostRecentTrimFailed = true
            }

            try {
              // The journal is rewritten only once operationsSinceRewrite reaches 2000.
              if (t.operationsSinceRewrite >= 2000) t.writeJournal()
            } catch (e: IOException) {
              t.mostRecentRebuildFailed = true
              t.journalWriter = tr.b_2.b(tr.f_2())
            }
          }
          Unit
        }

      1 -> Unit
      2 -> {
        val collector = `$this` as TrainingDayCollector
        val request = collector.request as StreakRequest
        val trainData = (request.user as User).trainData
        val trainDataDays = gq.n_2.M(gq.o_2(TrainDataSequence(trainData, null)), IndexedLambda(5))
        val storedDays = fs.d_2.C(
          (request.repository as TrainingRepository).database.getSectionDao().database,
          true,
          false,
          IndexedLambda(17)
        ) as List<*>

        var timestamps: List<*> =
          kp.m_2.f1(gq.n_2.Q(trainDataDays) as Collection<Any?>, storedDays as Iterable<Any?>)
        val until = request.untilMillis as Long?
        if (until != null) {
          // The bound is inclusive: with untilMillis 1000, a timestamp of 1000 stays and one of
          // 1001 is dropped.
          timestamps = timestamps.filterTo(ArrayList<Any?>()) { (it as Number).toLong() <= until }
        }

        val dates = (kp.m_2.i1(timestamps) as Iterable<*>).map { Date((it as Number).toLong()) }

        // Count training days and track the current and longest weekly streak
        dates.forEach { date ->
          val today = date.toInstant().atZone(DateConversions.zone).toLocalDate()
          // Every date counts, so two timestamps on the same day add two.
          collector.trainingCount++

          val last = collector.lastDate as LocalDate?
          if (last == null) {
            // The first date opens a streak of 1, and later dates in that same week leave it at 1.
            collector.lastDate = today
            collector.currentStreak = 1
          } else {
            if (!collector.isSameWeek(last, today)) {
              // A day in the following week extends the streak, a later one starts a new streak
              if (collector.isSameWeek(last.plusWeeks(1L), today)) {
                // Example: with the last date in week W, a date in W+1 adds 1 to the streak, while
                // a date in W+3 folds the run into longestStreak and restarts at 1.
                collector.currentStreak += 1
              } else {
                collector.longestStreak = collector.longestStreak.coerceAtLeast(collector.currentStreak)
                collector.currentStreak = 1
              }
            }

            // This is updated for every later date, even one in the same week as last.
            collector.lastDate = today
          }
        }

        // The final run never went through the reset branch, so it is folded into longestStreak
        // here.
        collector.longestStreak = collector.longestStreak.coerceAtLeast(collector.currentStreak)

        // The current streak ends unless the last training lies in the reference week or the week before
        val endMillis = request.untilMillis as Long?
        val referenceDate =
          if (endMillis != null) Date(endMillis) else (request.user as User).testValues.date
        // The reference is untilMillis when given, otherwise the user's testValues.date.
        val aDate = referenceDate.toInstant().atZone(DateConversions.zone).toLocalDate()
        val last = collector.lastDate as LocalDate?
        if (last != null) {
          if (!collector.isSameWeek(last, aDate)) {
            if (!collector.isSameWeek(last.plusWeeks(1L), aDate)) {
              // Example: a last training in week W keeps the streak for a reference date in W or
              // W+1, but a reference in W+2 sets it to 0.
              collector.currentStreak = 0
            }
          }
        } else {
          // With no dates at all, the current streak is 0.
          collector.currentStreak = 0
        }
        // Counts accumulate onto whatever values the collector already held before this call.
        CollectorResult(collector.trainingCount, collector.currentStreak, collector.longestStreak)
      }

      3 -> {
          (`$this` as UnitValue).update()
          Unit
        }
      4 -> `$this`
      5 -> {
          val t = this.`$this` as ViewListOwner
          val r = t.currentRequest

          if (r != null) {
            val lifecycle = r.lifecycle
            // The job is cancelled before both observers are removed from the request's lifecycle,
            // target first.
            r.job.cancel(null)
            val target = r.target
            if (target != null) {
              lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(r)
          }

          // This is cleared even when there was no request, so the branch can run repeatedly.
          t.currentRequest = null
          Unit
        }

      6 -> {
        Logger.log("Initialization cancelled before app entered foreground")
        // Removes the SessionCallback held in $this from the process-wide lifecycle, so it gets no
        // further events from it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this.`$this` as SessionCallback)
        Unit
      }

      7 -> {
          val t = this.`$this` as NorlaVoHelper

          Logger.log("Session Replay pre-initialization cleanup called")

          ((RootViewTracking.registry as Lazy<*>).value as RootViewRegistry).listeners.remove(t.rootViewListener)
          // With the listener gone, every root view still registered is detached from t.
          for (view in kp.m_2.q1(((RootViewTracking.registry as Lazy<*>).value as RootViewRegistry).rootViews) as List<View>) {
            t.detachFromView(view)
          }

          // Content types are reset to Text, Image and Web.
          ContentTypeConfig.setContentTypes(kp.l_2.H0(arrayOf(ContentType.Text, ContentType.Image, ContentType.Web)))
          ProcessLifecycleOwner.get().lifecycle.removeObserver(SessionCallbackImpl(t))
          if (t.isRecording) t.stopRecording()

          // The jobs are nulled after cancel(null), so a repeated cleanup skips them through the ?.
          // calls.
          t.initJob?.cancel(null)
          t.initJob = null

          val scheduler = t.captureScheduler
          scheduler.captureJob?.cancel(null)
          scheduler.captureJob = null

          val store = t.eventStore

          val processor = store.processor as EventProcessor?
          if (processor != null) {
            processor.registry.processors.remove(processor)
            processor.eventSerialQueue.shutdown()
          }

          store.processor = null

          (store.lock as ReentrantReadWriteLock).writeLock().withLock {
            (store.events as ArrayList<*>).clear()
          }

          // Clearing and nulling under the instance monitor keeps any code synchronized on it from
          // seeing a half-cleared pool.
          synchronized(BitmapPoolHolder.instance) {
            BitmapPoolHolder.instance.pool?.clear()
            BitmapPoolHolder.instance.pool = null
          }

          Logger.log("Bitmap pool cleared")
          Unit
        }

      8 -> {
          val t = this.`$this` as ExifPolicy
          val context = t.context
          val password = t.type
          // EditableText maps to "edittext" and StaticText to "textview"; the when has no else, so
          // these two must be all values of Type.
          val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)
          val widgetType =
            when (password) {
              Type.EditableText -> "edittext"
              Type.StaticText -> "textview"
            }
          val textClassificationContext =
            TextClassificationContext.Builder(context.packageName, widgetType).build()
          val session = textClassificationManager.createTextClassificationSession(
            textClassificationContext
          )
          // The session is kept on t and also returned as the lambda's result.
          t.session = session
          session
        }

      9 -> Unit
      else -> {
          // This branch runs for every route other than 0 to 9, including negative ones.
          val t = this.`$this` as OnBoardingWelcomeScreen
          t.startActivity(Intent(t, OnboardingActivity::class.java))
          t.overridePendingTransition(R.anim.enter_page_from_right, R.anim.exit_page_to_left)
          MixpanelReplayHelper.startRecordingForHint(t, RecordEvent.RECORD_ONBOARDING)
          Unit
        }
      }
  }
}
