/*
 * Hosts the main training screen for the user's latest week. onCreateView builds the Compose week
 * header, the day pager and the main training button. While the week is unavailable it shows a
 * loading screen driven by a WeekProgressController; otherwise it attaches the pager adapter and
 * puts pager, header and button on one day index. The header's selected day and the button's day
 * counter are separate states that this fragment sets to the same value. onPause and onResume stop
 * and restart the controller's polling timer, and the options menu opens settings, quests, volume
 * overview, custom exercises, streak and the finish-week sheet.
 */
package training6

import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.core.AppTaskHandler
import app.exercise.view.CustomExerciseListFragment
import app.muscle.volume.VolumeOverviewFragment
import app.quest.QuestSummaryDialog
import app.settings.ui.AdvancedTrainingFragment
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import analytics.json.FeatureTag
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.WeekCompletionSheet
import pager.PageChangeCallback
import plan.DayPosition
import state.Executor2
import transformer.TrainingPageTransformer
import app.util4.ExceptionUtils as ToastUtils

import java.util.Timer

class TrainingMainFragment : Fragment() {
    lateinit var headerRoot: ViewGroup
    lateinit var exerciseViewPager: ViewPager2
    lateinit var mainButtonController: TrainingDayNavigator
    lateinit var weekHeaderState: Executor2
    lateinit var currentWeek: TrainingWeek
    /**
     * Index of the last week in the user's plan, read once at construction; an empty plan gives
     * -1, which makes the menu lookup fail into its catch.
     */
    val lastWeekIndex: Int
    var preselectedDayIndex: Int = -1
    lateinit var loadingContainer: LinearLayout
    @JvmField
    var progressController: WeekProgressController? = null
    /**
     * Handler() without a looper binds to the thread that constructs the fragment; it delays the
     * loading-finished callback.
     */
    val handler: Handler

    init {
        handler = Handler()

        lastWeekIndex = (AppTaskHandler.getInstance().appUser as User).trainData.trainingPlan.size - 1

        // Without this call the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // -1 means no preselected day, both when there are no arguments and when the key is
        // missing; onCreateView then picks the day itself.
        this.preselectedDayIndex = arguments?.getInt("PRESELECTEDDAYINDEX", -1) ?: -1
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val label = FeatureTag.MENU_VIS.label
        Log.d(label, "onCreateOptionsMenu menu=$menu")
        inflater.inflate(R.menu.training_overflow, menu)
        // Any failure here, such as a missing week or menu item, is only logged, leaving the menu
        // as inflated.
        try {
            val currentTW = (AppTaskHandler.getInstance().appUser as User).trainData.trainingPlan[lastWeekIndex]!!
            // The volume overview entry is visible only when the latest week is available.
            menu.findItem(R.id.nav_volume_overview).isVisible = currentTW.isAvailable
            val nav_finishweek = menu.findItem(R.id.nav_finishweek)
            val titleFinishWeek = nav_finishweek.title!!.toString()
            val accentColor = resources.getColor(R.color.colorAccent)
            // Show the "finish week" title in the accent color
            val builder = SpannableStringBuilder()
            val span = ForegroundColorSpan(accentColor)
            val start = builder.length
            builder.append(titleFinishWeek)
            // The span covers the whole title, from 0 to its length, since the builder starts
            // empty.
            builder.setSpan(span, start, builder.length, 17)
            nav_finishweek.title = SpannedString(builder)
        } catch (e: Exception) {
            Log.d(label, "Exception catch updateMenuVis e=$e")
            e.printStackTrace()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        Log.d("MainTrainingFragment", "onCreateView")
        val root_view: View = inflater.inflate(R.layout.fragment_training_main, container, false)
        this.currentWeek = (AppTaskHandler.getInstance().appUser as User).ggetLastTW()
        this.loadingContainer = root_view.findViewById(R.id.TPLoadingscreenProgress)
        this.exerciseViewPager = root_view.findViewById(R.id.exerciseListsViewPager)
        this.headerRoot = root_view.findViewById(R.id.trainingMainHeaderRoot)
        this.mainButtonController = TrainingDayNavigator(requireActivity(), AppTaskHandler.getInstance().appUser as User, this.currentWeek, root_view.findViewById(R.id.mainTrainingButton))

        val mainWeek: TrainingWeek = this.currentWeek
        val headerRoot: ViewGroup = this.headerRoot

        // The header state is shared with the Compose header; selectedDay starts at 0 and is set
        // to the resolved day at the end of onCreateView.
        val headerState: Executor2 = Executor2()
        headerState.week = mainWeek
        headerState.selectedDay = mutableIntStateOf(0)

        val headerComposeView: ComposeView = ComposeView(headerRoot.context)
        // Mode 0 makes the header wrap itself in the app theme.
        val headerContent = MainTrainingContent(headerState, headerComposeView, 0)
        headerComposeView.setContent { headerContent.Content() }
        headerRoot.addView(headerComposeView)

        this.weekHeaderState = headerState
        this.exerciseViewPager.offscreenPageLimit = 1
        this.exerciseViewPager.setPageTransformer(TrainingPageTransformer.INSTANCE)
        this.exerciseViewPager.registerOnPageChangeCallback(PageChangeCallback(2, this))
        val viewPagerPaddingInDp = 16
        // 16 dp in pixels by screen density, e.g. 32 px at density 2.
        val viewPagerPaddingInPx = TypedValue.applyDimension(1, viewPagerPaddingInDp.toFloat(), exerciseViewPager.resources.displayMetrics).toInt()
        exerciseViewPager.setPadding(0, 0, 0, 0)
        // Padding goes on the pager's inner RecyclerView, with clipToPadding off, so neighbouring
        // pages stay drawn inside the side padding while the pager itself has none.
        val mRecyclerView = exerciseViewPager.getChildAt(0) as RecyclerView
        mRecyclerView.setPadding(viewPagerPaddingInPx, 0, viewPagerPaddingInPx, 0)
        mRecyclerView.clipToPadding = false

        // A controller left from an earlier view is stopped and its loading views removed before
        // the normal, loaded visibility is set.
        progressController?.run {
            timer.cancel()
            loadingContainer.removeAllViews()
        }
        loadingContainer.visibility = View.GONE
        this.exerciseViewPager.visibility = View.VISIBLE
        this.headerRoot.visibility = View.VISIBLE

        // An unavailable week shows only the loading screen: the controller polls every 300 ms
        // after a 300 ms delay, and no pager adapter or button content is set before returning.
        if (!this.currentWeek.isAvailable) {
            val controller = WeekProgressController(loadingContainer, this, lastWeekIndex)
            progressController = controller
            // The controller's constructor already made a Timer; it is cancelled and replaced
            // before scheduling.
            controller.timer.cancel()
            controller.timer = Timer()
            controller.timer.schedule(ProgressTask(0, controller), 300L, 300L)
            controller.updateProgress()

            val loadingFinishedAdapter = LoadingFinishedAdapter(this, 0)
            handler.postDelayed(loadingFinishedAdapter, 1000L)

            loadingContainer.visibility = View.VISIBLE
            exerciseViewPager.visibility = View.GONE
            headerRoot.visibility = View.GONE

            return root_view
        }
        val recyclerViewAdapter = TrainingDayAdapter(this, this)
        this.exerciseViewPager.adapter = recyclerViewAdapter

        this.mainButtonController.view.visibility = View.VISIBLE
        val buttonContent = TrainingScreenContent(mainButtonController, 0)
        mainButtonController.view.setContent { buttonContent.invoke(currentComposer, 0) }

        val resolvedCurrentTD: DayPosition? = ExerciseHelper.findCurrentDay((AppTaskHandler.getInstance().appUser as User).trainData)

        var currentIndex: Int

        // The day index comes from the preselected argument first, then the day ExerciseHelper
        // finds in the training data, and otherwise from the week itself.
        if (this.preselectedDayIndex > -1) {
            currentIndex = this.preselectedDayIndex;
        } else {
            if (resolvedCurrentTD == null) {
                // Default finished week
                val allTrainingDays = this.currentWeek.trainingDayList
                // The fallback is the first day without a finish date, else the last day; e.g.
                // with days 0 and 1 finished and day 2 open the index is 2, and with all finished
                // it is the last index. An empty day list makes this lookup throw.
                var targetDay = allTrainingDays[allTrainingDays.size - 1]


                for (aDay in this.currentWeek.trainingDayList) {
                    if (aDay.finishDate == null) {
                        targetDay = aDay
                        break
                    }
                }
                currentIndex = this.currentWeek.trainingDayList.indexOf(targetDay)
            } else {
                currentIndex = resolvedCurrentTD.day
            }
        }
        // false jumps to the page without the smooth-scroll animation.
        this.exerciseViewPager.setCurrentItem(currentIndex, false)

        (this.weekHeaderState.selectedDay as MutableIntState).intValue = currentIndex
        // The button's day counter is set before resolveNextStep is called, and the header state
        // gets the same index, so all three views show one day.
        this.mainButtonController.dayCounter.intValue = currentIndex
        this.mainButtonController.stepState.value = this.mainButtonController.resolveNextStep()

        return root_view
    }

    /**
     * Each handled item returns true; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.nav_accsettings_training) {
            // activity!! throws if the fragment is no longer attached.
            AdvancedTrainingFragment().show(activity!!.supportFragmentManager, "mdSettingsAdvancedTraining")
            AnalyticsLogger.logBasicEvent(AnalyticsEvent.WORKOUT_SETTINGS_OP, null, null)
            true
        } else if (item.itemId == R.id.nav_quest_training) {
            val coreAct = activity as CoreAct
            QuestSummaryDialog(1).show(coreAct.supportFragmentManager, "mdQuestChangeFragment")
            true
        } else if (item.itemId == R.id.nav_volume_overview) {
            val volumeOverviewFragment = VolumeOverviewFragment();
            volumeOverviewFragment.arguments = Bundle().apply {
                // The volume overview opens on the latest week.
                putInt("trainingWeek", lastWeekIndex)
                putInt("trainingDay", -1)
            }
            volumeOverviewFragment.show(parentFragmentManager, "volumeOverview");
            true
        } else if (item.itemId == R.id.nav_list_custom_exercises) {
            CustomExerciseListFragment().show(parentFragmentManager, "customExerciseList")
            true
        } else if (item.itemId == R.id.nav_streak) {
            // The streak screen in its navigation graph (its cards open the month calendar of the trainings).
            app.onboarding3.Navigator.replaceFragmentWithAnimation(requireActivity().supportFragmentManager, androidx.navigation.fragment.NavHostFragment.create(R.xml.streak_navigation),
                R.id.corescreen_fragcontainer, requireActivity(), false)
            true
        } else if (item.itemId == R.id.nav_finishweek) {
            showWeekCompletionDialog(this.parentFragmentManager, requireActivity())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        Log.d("MainTrainingFragment", "onPause")

        // Only the polling timer stops; the controller and its loading views stay.
        progressController?.timer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        Log.d("MainTrainingFragment", "onResume")

        // A cancelled java.util.Timer cannot schedule again, so a new one is made before polling
        // resumes with one immediate update.
        progressController?.run {
            timer.cancel()
            timer = Timer()
            timer.schedule(ProgressTask(0, this), 300L, 300L)
            updateProgress()
        }

        super.onResume()
    }

    companion object {
        /** The finish-week sheet under the name the training button's click uses. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, activity: FragmentActivity) = showWeekCompletionDialog(fragmentManager, activity)

        @JvmStatic
        fun showWeekCompletionDialog(fragmentManager: FragmentManager, activity: FragmentActivity) {
            // The finish-week sheet opens only when the latest week is available; otherwise a
            // toast is shown.
            if ((AppTaskHandler.getInstance().appUser as User).ggetLastTW().isAvailable) {
                val sheet = WeekCompletionSheet()
                // confirmed, the week's regeneration questions follow (TrainingMenu.onDone)
                sheet.resultListener = TrainingMenu(activity)
                sheet.show(fragmentManager, "week_completion")
            } else {
                ToastUtils.makeToast(activity, R.string.questSaveChangesDuringWeekPlanning, 1).show()
            }
        }
    }
}
