/*
 * Adapts one object to many unrelated callback interfaces, so a single small class can be handed
 * to task chains, media extractors, player listener lists, HTTP handlers and UI flows. Each
 * instance holds an integer kind and an untyped target, and every interface method casts target to
 * the type it expects, so only the methods matching the instance's kind can run without a
 * ClassCastException. Methods that serve several kinds switch on kind, and their else branch takes
 * every kind not listed. Apart from the training store, snapshot observers and user sync it
 * reaches through, instances keep no state of their own.
 */
package app.actions

import activityresult.ResultCallback
import activityresult.ResultData
import analytics.PlaybackAnalytics
import analytics.PlaybackStats
import android.app.Activity
import android.os.IInterface
import android.os.RemoteException
import androidx.fragment.app.m1_2
import app.data.misc.NavigationHelper as TargetCallback
import captions.CaptionReader
import catalog.DoneListener
import app.common.ExerciseCatalogs
import collections.ListUtils
import com.revenuecat.purchases.Purchases
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.ExerciseCatalogHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.user.TrainData
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import app.common.UserCallback as UserListener
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UserSyncTask
import app.dialogs.InfoDialog as UserSetupDialog
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import extractor.CaptionSeiReader
import extractor.StreamMetadata
import extractor.TimeConverter
import functions.MappingFunction
import healthconnect2.HealthConnectDialog as HealthConnectSettingsDialog
import io.prilazo.lib.http.HttpCore
import io.prilazo.lib.push.ActivationContext
import io.prilazo.lib.rest.MessageEditsMixin
import io.prilazo.lib.types.AblyException
import io.prilazo.lib.types.Callback
import io.prilazo.lib.types.ErrorInfo
import io.intercom.android.sdk.activities.IntercomSheetActivity
import listeners.ListenerEvent
import lists.ListIndexes
import loading.LoadData
import loading.LoadInfo
import login.LoginFlow
import mediautil.MediaMath
import mediautil.ParsableBytes
import mediautil.TimedDataConsumer
import muscles.MuscleNames
import app.onboarding3.Navigator
import observers.ChangeObserver
import playback.MediaInfo
import playback.PlaybackInfo
import playback.PlaybackParams
import playback.PlayerEventListener
import playback.TrackInfo
import remote.RemoteCall
import results.ResultCompletion
import app.exercise.ui.TrainingFragment
import services.BinderClient
import session.FrameCounters
import session.PlayerHolder
import signup.RegistrationScreen
import snapshots.SnapshotState
import suppliers.TaskSupplier
import taskutil.TaskResults
import tasks.TaskCompleteListener
import tasks.TaskThen as TaskContinuation
import tasks.TaskHandle
import text.SubtitleGroup
import app.util4.ExceptionUtils as ToastFactory
import analytics.Analytics
import app.training2.AddExerciseController as AddExerciseAction
import app.training2.TrainingRepository as TrainingSession
import values.IntHolder
import java.io.IOException
import java.util.HashMap
import java.util.Locale

// kind selects which of the wrapped calls this instance forwards to target
class DelegatingCallback(val kind: Int, val target: Any?) : TaskContinuation, UserListener, TaskCompleteListener,
    HttpCore.ResponseHandler<Any?>, ResultCallback<Any?>, DoneListener, TimeConverter, ListenerEvent<Any?>,
    TimedDataConsumer, RemoteCall, MappingFunction<Any?, Any?> {

    /** Kind 9, the referrer lookup's callback (launch.LaunchCallback): the start navigation it belongs to. */
    val host: Any? get() = target

    /**
     * Builds kind 23 with the load data as target; the analytics, load info, error and cancelled
     * flag are not stored, and invoke's else branch later copies the load data's type into the
     * stats.
     */
    constructor(analytics: PlaybackAnalytics, loadInfo: LoadInfo, loadData: LoadData, error: IOException, cancelled: Boolean) :
        this(23, loadData)

    /**
     * The target and kind arguments swap order when passed on, and analytics is not kept.
     */
    constructor(analytics: PlaybackAnalytics, target: Any?, kind: Int) : this(kind, target)

    override fun consume(timeUs: Long, data: ParsableBytes) {
        when (kind) {
            // Kind 11 takes the message path; every other kind reads the data as user data, both
            // writing to the caption reader's outputs.
            11 -> CaptionSeiReader.consumeMessage(timeUs, data, (target as CaptionReader).outputs)
            else -> CaptionSeiReader.consumeUserData(timeUs, data, (target as CaptionReader).outputs)
        }
    }

    override fun then(task: TaskHandle): Any? = when (kind) {
        // Kind 0 returns the supplier's own task, so the chain waits on it.
        0 -> (target as TaskSupplier).call() as TaskHandle
        else -> {
            (target as Runnable).run()
            // Any other kind runs the runnable synchronously and continues with an already
            // completed task holding null.
            TaskResults.completed(null)
        }
    }

    override fun apply(o: Any?): Any? {
        val holder = target as IntHolder
        val value = o as Int?
        holder.value = value
        // Returns the value read back from the holder after the write, not the argument itself.
        return holder.value
    }

    override fun onUserLoaded(user: User) {
        when (kind) {
            6 -> {
                val action = target as AddExerciseAction
                val data: TrainData = TrainingSession.currentTrainData()
                val viewModel = action.viewModel
                val day: TrainingDay = viewModel.model().findDay(data)!!
                val model = viewModel.model()
                val exerciseList: List<Exercise> = day.exerciseList
                // i starts at the last exercise, the one just appended for this user.
                var i = ListIndexes.lastIndex(exerciseList)
                // The target position is just after the current selection.
                val first = viewModel.selectedIndex + 1
                // move the appended exercise up until it takes the selected one's index, where the
                // server inserts it
                if (first <= i) {
                    // Each pass swaps the exercise at i with the one just before it, walking it
                    // from the end down to the selected index. With five exercises and the selection
                    // at 1, it swaps (4,3), (3,2) and then (2,1). If the selection is already last,
                    // first is greater than i and nothing moves.
                    while (true) {
                        TrainingSession.store.swap(model.exerciseAt(i), model.exerciseAt(i - 1))
                        if (i == first) {
                            break
                        }
                        i--
                    }
                }
                // Two events are sent: a basic one without extras and a keyed one with exercise
                // details.
                AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_ADDED, null, null)
                val catalog: ExerciseCatalogHandler.ExerciseCatalog = ExerciseCatalogs.catalog()
                val exerciseId = action.exerciseId
                val entry: ExerciseCatalogEntry = catalog.get(exerciseId)!!
                // Names are always resolved in German, independent of the device locale.
                val locale: Locale = Locale.GERMAN
                val name = ExerciseCatalogs.localizedName(entry, locale)
                val primaryMover: Muscle = entry.primaryMover
                val primaryMoverName = MuscleNames.nameOf(primaryMover, locale)
                val location = action.location
                val map = HashMap<String, Any?>()
                map["new_exercise_name"] = name
                map["new_exercise_id"] = exerciseId
                map["primary_mover"] = primaryMoverName
                map["event_location"] = location.label
                Analytics.track("add_exercise", map)
                // The model and day are fetched again after the swaps, so the saved day reflects
                // the new order.
                val model1 = viewModel.model()
                val day1: TrainingDay = model1.findDay(TrainingSession.currentTrainData())!!
                TrainingSession.save(model1, day1)
                // The caller's completion runs only after the save has been requested.
                action.onDone.invoke()
            }
            7 -> {
                val dialog = target as UserSetupDialog
                // Kind 7 handles the check-in answer first, then shows the training screen in the
                // core container, and only then dismisses the dialog.
                UiHelper.handleDailyCheckInResponse(user, dialog.requireActivity(), null, false)
                Navigator.replaceFragmentWithAnimation(dialog.requireActivity().supportFragmentManager, TrainingFragment(), R.id.corescreen_fragcontainer, dialog.requireActivity(), false)
                dialog.dismiss()
            }
            24 -> {
                val screen = target as RegistrationScreen
                val signedUpUser: User = user!!
                val map = HashMap<String, String>()
                map["signup_platform"] = "android"
                Purchases.sharedInstance.setAttributes(map)
                val loadingState = screen.isLoading
                // clear the loading flag
                do {
                    // The loop retries until compare-and-set succeeds, so the flag ends false even
                    // if another thread writes it between the read and the set.
                    val value = loadingState.value
                } while (!loadingState.compareAndSet(value, false))
                // Error code 4 shows the already-registered message and stops there, leaving no
                // sync running.
                if (signedUpUser.errorCode == 4) {
                    ToastFactory.make(screen, null, R.string.login_mailAlreadyRegistered, 1, 24).show()
                } else {
                    // On success the sync receives the screen's loading flag and navigation
                    // choice, so it can manage both afterwards.
                    UserSyncTask(screen, TargetCallback(screen, true), true, screen.shouldNavigate(), screen.isLoading).execute()
                }
            }
            else -> {
                val loginFlow = target as LoginFlow
                // Every kind not listed above treats target as a login flow and syncs with both
                // flags set and no loading flag.
                UserSyncTask(loginFlow.activity as Activity, loginFlow, true, true, null).execute()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun execute(service: IInterface, result: ResultCompletion) {
        // The cast only checks the target's type; the result comes from the service alone.
        target as BinderClient
        result.setResult(BinderClient.readResult(service))
    }

    override fun convert(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Turns microseconds into a sample index: at 2,000,000 µs and 44,100 samples per second
        // this gives 88,200, which becomes 49,999 when the stream has 50,000 samples, while
        // negative times give 0.
        return MediaMath.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun onComplete(task: TaskHandle) {
        ActivationContext.a(target as Callback<*>, task)
    }

    @Throws(AblyException::class)
    override fun handleResponse(response: HttpCore.Response, info: ErrorInfo): Any? {
        return MessageEditsMixin.c(target as HttpCore.BodyHandler<*>, response, info)
    }

    fun dispose() {
        val observer = target as ChangeObserver
        synchronized(SnapshotState.lock) {
            // The read and the write of the observer list both happen under SnapshotState.lock, so
            // other code holding the same lock cannot interleave with this replacement.
            SnapshotState.observers = ListUtils.minus(SnapshotState.observers as Iterable<*>, observer)
        }
    }

    override fun onResult(o: Any?) {
        IntercomSheetActivity.h(target as IntercomSheetActivity, o as ResultData)
    }

    override fun invoke(o: Any?) {
        when (kind) {
            13 -> (o as PlayerEventListener).onParametersChanged(target as PlaybackParams)
            14 -> (o as PlayerEventListener).onTracksChanged(target as TrackInfo)
            15 -> (o as PlayerEventListener).onSubtitles(target as SubtitleGroup)
            // Kind 16 reads the player's parameters each time it is invoked, not when the instance
            // was built.
            16 -> (o as PlayerEventListener).onParametersChanged((target as PlayerHolder).player.playbackParams)
            17 -> (o as PlayerEventListener).onMediaInfoChanged(target as MediaInfo)
            21 -> (o as PlaybackStats).playbackInfo = target as PlaybackInfo
            18 -> (o as PlayerEventListener).onSubtitleList(target as List<*>)
            22 -> {
                val counters = target as FrameCounters
                val stats = o as PlaybackStats
                // Counts are added to the running totals rather than overwriting them, so repeated
                // calls accumulate.
                stats.totalDropped += counters.dropped
                stats.totalRendered += counters.rendered
            }
            else -> {
                val loadData = target as LoadData
                val stats: PlaybackStats = o as PlaybackStats
                // This branch also serves kind 23 from the load constructor.
                stats.lastLoadType = loadData.type
            }
        }
    }

    override fun onDone() {
        val fMExternal: m1_2 = target as m1_2
        // Shows a new settings dialog on target under a fixed tag each time it is called.
        HealthConnectSettingsDialog().show(fMExternal, "health_connect_settings")
    }
}
