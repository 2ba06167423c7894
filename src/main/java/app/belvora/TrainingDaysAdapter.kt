/*
 * Lists a selected day's entries in two row kinds: training day summaries and sessions. A summary
 * row totals its sets, reps and weight times reps, then shows either finished or planned figures,
 * sets the badge and queues a background task. A session row loads its workout through the
 * repository and its thumbnail through Glide. The fragment replaces items from outside and then
 * calls notifyDataSetChanged, and every holder bound here is marked non-recyclable.
 */
package app.belvora

import android.content.Context
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.scheduling.BackgroundTask

import math.MathUtils

import app.dratavio.DrataVioQueries as WorkoutQuery

import app.teldavo.ThumbnailUrls
import app.teldavo.Workout

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.d4_2

import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R

import app.ralbetix.DrataVioRepository2 as DrataVioRepository

import app.core.AppTaskHandler

import app.health.util.d_2

import gj.TitleBarController

import io.training.PositionClickListener

import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import units.UnitSelection as UnitSettings

import app.network3.DelegatingWrapper

import app.exercises.filter.ViewStyles

/**
 * context is the hosting activity and also supplies resources and Glide's application context;
 * trainingsView answers the deload and re-entry checks by position.
 */
class TrainingDaysAdapter(@JvmField val context: FragmentActivity, @JvmField val trainingsView: TitleBarController) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handler() attaches to the looper of the constructing thread, so the adapter has to be built
     * on a thread that has one; the fragment builds it on the main thread.
     */
    val handler = Handler()
    private val inflater = LayoutInflater.from(context)
    /**
     * Replaced as a whole by the fragment, which must call notifyDataSetChanged after each
     * assignment.
     */
    var items: List<Any> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Returns 1 for a TrainingDaySummary and 2 for anything else; onBindViewHolder casts every
     * type-2 item to SessionItem.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is TrainingDaySummary -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position1: Int) {
        (holder as BaseViewHolder).setIsRecyclable(false)
        val context: Context = context
        when (getItemViewType(position1)) {
            1 -> {
                val belvoRaHolder = holder as BelvoRaViewHolder
                val summary = items[position1] as TrainingDaySummary
                val belvoRa = summary.day
                var goalVolume = 0f
                var actualVolume = 0f
                var goalReps = 0
                var setCount = 0
                var effectiveSets = 0
                // Goal volume counts only sets with a positive goal weight and goal reps, and
                // actual volume only sets with a positive actual weight and actual reps. For
                // example, weight 20 × 10 reps plus weight 0 × 12 reps gives a goalVolume of 200,
                // while goalReps still adds up to 22.
                belvoRa.exerciseList.forEach { tex ->
                    tex.trainingSetList.forEach { tset ->
                        if (tset.goalWeight > 0 && tset.goalReps > 0) goalVolume += tset.goalWeight * tset.goalReps
                        if (tset.actualWeight > 0 && tset.actualReps > 0) actualVolume += tset.actualWeight * tset.actualReps
                        goalReps += tset.goalReps
                        setCount++
                        if (tset.actualReps > 0) effectiveSets++
                    }
                }
                val isFinished = belvoRa.finishDate != null
                // Divides by 60 and rounds. A finished day uses trackedTrainingTime when it is
                // positive, and dayTime otherwise; 2730 gives 45.5, which rounds to 46.
                val duration = if (isFinished && belvoRa.trackedTrainingTime > 0) Math.round(belvoRa.trackedTrainingTime / 60f) else Math.round(belvoRa.dayTime / 60f)
                // A finished day counts only sets that have actual reps and uses actual volume as
                // its load; an unfinished day counts all sets and uses goal volume.
                val volume = if (isFinished) effectiveSets else setCount
                val load = Math.round(if (isFinished) actualVolume else goalVolume)
                val resources = context.resources
                // The fallback title numbers rows from 1 by adapter position and is used only when
                // d4_2.t returns an empty name.
                val defaultTitle = resources.getString(R.string.trainingNumberX, MathUtils.toDisplayNumber(position1 + 1))
                val assignedName = d4_2.t(belvoRa, resources)
                val trainingTitle = if (assignedName.isNotEmpty()) assignedName else defaultTitle
                belvoRaHolder.cardTitle.text = trainingTitle
                belvoRaHolder.duration.text = context.getString(R.string.xMin, duration.toString())
                belvoRaHolder.setCount.text = resources.getQuantityString(R.plurals.xSets, volume, volume)
                // Loads above 10 are shown as a grouped weight through the shared cached
                // formatter. Otherwise the planned rep total is shown instead; for example, a load
                // of 8 with goalReps 30 shows the reps plural for 30.
                if (load > 10) {
                    var formatter = DelegatingWrapper.cachedInstance
                    if (formatter == null) {
                        val user = AppTaskHandler.getInstance().second as User
                        val units = UnitSettings(
                            user.miscData.weightUnit ?: WeightUnit.KILO,
                            user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                        )
                        formatter = DelegatingWrapper(4, units)
                        DelegatingWrapper.cachedInstance = formatter
                    }
                    belvoRaHolder.tonnage.text = formatter.formatWeightGrouped(load)
                } else {
                    belvoRaHolder.tonnage.text = resources.getQuantityString(R.plurals.xReps, goalReps, goalReps)
                }
                // This list never shows a start button or a running time; the date row is filled
                // from finishDate.
                belvoRaHolder.startButton.visibility = View.INVISIBLE

                belvoRaHolder.finishDate.text = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMyyyy"), belvoRa.finishDate).toString()
                belvoRaHolder.finishDate.visibility = View.VISIBLE
                belvoRaHolder.runningTime.visibility = View.GONE
                ViewStyles.applySelectionStyle(ViewStyles.SelectionStyle.STROKE, belvoRaHolder.parentView, false)

                // Deload takes priority: the badge text reads deload whenever isDeload is true,
                // and re-entry is checked only otherwise. Click kind 0 goes with re-entry and kind
                // 1 with deload.
                val isDeload = trainingsView.isDeload(position1)
                val isReentry = !isDeload && trainingsView.isReentry(position1)
                val label = belvoRaHolder.deloadBadge
                label.visibility = if (isDeload || isReentry) View.VISIBLE else View.GONE
                (label as TextView).setText(if (trainingsView.isDeload(position1)) R.string.deload else R.string.reentry)
                if (isReentry) {
                    label.setOnClickListener(ExplanationClickListener(this, 0))
                } else if (trainingsView.isDeload(position1)) {
                    label.setOnClickListener(ExplanationClickListener(this, 1))
                }

                val currentUser = AppTaskHandler.getInstance().second as User
                // Each bind queues one BackgroundTask on the companion's single-thread executor,
                // so tasks from all adapters run one at a time, in the order they were submitted,
                // off the main thread.
                executor.submit(BackgroundTask(this, belvoRa, currentUser, belvoRaHolder, 3))
            }
            else -> {
                val sessionHolder = holder as DrataVioSessionViewHolder
                val description = sessionHolder.description
                val title = sessionHolder.title
                val parentView = sessionHolder.root
                val session = (items[position1] as SessionItem).session
                // The repository is created on first use and kept in its static instance; the
                // workout lookup below returns its result before binding continues.
                if (DrataVioRepository.instance == null) {
                    DrataVioRepository.instance = DrataVioRepository(context)
                }
                val repository = DrataVioRepository.instance!!
                val workoutId = session.workoutId
                val workoutDao = repository.database.getDrataVioDao()
                val workout = d_2.C(workoutDao.database, true, false, WorkoutQuery(workoutId, workoutDao, 5)) as Workout?
                if (workout != null) {
                    title.text = workout.searchText
                    description.text = Workout.withTotalTime(workout, session.duration).formatSummary(context)
                    // Glide is given the application context, so the image request follows the
                    // application's lifecycle rather than the activity's.
                    val requestManager = Glide.with(context.applicationContext)
                    val url = ThumbnailUrls.workoutThumbnailUrl(workout)
                    requestManager.load(url).into(sessionHolder.image)
                    parentView.setOnClickListener(PositionClickListener(this, position1, 6))
                } else {
                    title.text = context.getString(R.string.unknown)
                    description.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Type 2 gets the session layout; every other type, including 1, gets the training day card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        2 -> DrataVioSessionViewHolder(inflater.inflate(R.layout.mdtrainday_list_follow_along_session, parent, false))
        else -> BelvoRaViewHolder(this, inflater.inflate(R.layout.mdtrainday_item, parent, false))
    }

    companion object {
        /**
         * One executor with a single worker thread, shared by every adapter instance; nothing in
         * this class shuts it down.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
