/*
 * Shows one week of the user's training plan as a full-screen dialog, with training volume per
 * muscle either summed over the whole week or for a single day. onCreate reads the week and day
 * indices from the arguments and builds the day adapter. onCreateView wires the toolbar title, the
 * mode button, the supporting-muscle switch and both lists, then calls updateMuscleView and
 * updateDaySelection. updateMuscleView builds a muscle-load registry, draws the heatmap from
 * heatmapStress and fills the muscle list, and onChanged switches between actual and planned
 * volume before redrawing. The day list starts with a "total" entry, so a list position is always
 * the day index plus one.
 */
package app.muscle.volume

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.changeplan.TrainingDayAdapter
import app.comparators.VolumeSortOrder
import app.core.AppTaskHandler
import app.dorretix.MuscleColor
import app.dorretix.MuscleScale
import app.onboarding2.TaskHolder
import app.onboarding4.EdgeToEdgeUtils
import app.settings.ui.CheckedChangeHandler
import app.tasks.TaskRunner
import app.dorretix.MuscleHeatmap
import app.util.AppUtils
import app.viewmodel.InitializerRegistry
import app.views.scrollToPosition
import com.google.android.material.switchmaterial.SwitchMaterial
import elvoro.BaseFragment
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.BooleanCallback
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButton
import io.intercom.android.sdk.m5.helpcenter.ui.components.b_2

class VolumeOverviewFragment : BaseFragment(R.layout.fragment_mdvolume_overview), BooleanCallback {

    /**
     * onCreate replaces both indices from the arguments. A day index of -1 selects the week total,
     * which sits at position 0 of the day list.
     */
    var trainingWeekIndex = -1
    var trainingDayIndex = -1
    /**
     * onChanged sets this mode, heatmapStress reads it, and the muscle adapter receives a copy of
     * it.
     */
    private var mode = VolumeMode.ACTUAL

    private lateinit var titleView: TextView
    private lateinit var viewModeButton : OptionsButton
    private lateinit var muscleView: FrameLayout
    lateinit var supportMuscleSwitch: SwitchMaterial
    private lateinit var muscleList: RecyclerView
    lateinit var daySelection: RecyclerView

    private lateinit var muscleListAdapter: MuscleVolumeAdapter
    private lateinit var daySelectionAdapter: TrainingDayAdapter
    private lateinit var daySelectionLayoutManager: LinearLayoutManager

    fun isSupportingMuscles(): Boolean {
        return supportMuscleSwitch.isChecked
    }
    /**
     * This is fetched and cast once, when the fragment object is built, and updateDaySelection
     * reads the plan from it. onCreate and updateMuscleView instead fetch the handler's user
     * afresh.
     */
    val user = AppTaskHandler.getInstance().second as User
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is stored here so that it is in place when the dialog is created later in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.Theme)
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was started without an arguments bundle.
        trainingWeekIndex = requireArguments().getInt("trainingWeek")
        trainingDayIndex = requireArguments().getInt("trainingDay")
        // The adapter is built before any view exists so that onCreateView can attach it straight
        // away. An out-of-range week index throws here.
        daySelectionAdapter = TrainingDayAdapter(
            requireContext(),
            this,
            (AppTaskHandler.getInstance().second as User).trainData.trainingPlan[trainingWeekIndex]
        )
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // set animation
        dialog.window?.attributes?.windowAnimations = R.style.FragmentAnimationsFromRight
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! asserts that the base class inflated the layout passed to the constructor.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Toolbar title
        setupToolbar()
        // The title is inflated with the toolbar container as parent so that it gets that
        // container's layout params, but it is not attached until the addView call below.
        val inflate = layoutInflater.inflate(
            R.layout.fragment_mdvolume_overview_title,
            toolbarViews.customContainer as ViewGroup,
            false
        )
        titleView = inflate.findViewById(R.id.volumeOverviewTitle)
        // Mended: the week title opens the week picker (OverviewClickListener kind 1); it went back before.
        inflate.findViewById<View>(R.id.volumeOverviewHeader).setOnClickListener(OverviewClickListener(this, 1))
        // add title
        toolbarViews.setTitle(null)
        (toolbarViews.subtitleView as TextView).visibility = View.GONE
        val container = toolbarViews.customContainer as ViewGroup
        container.visibility = View.VISIBLE
        container.addView(inflate)

       viewModeButton = view.findViewById(R.id.volumeMuscleViewMode)
        muscleView = view.findViewById(R.id.volumeMuscleView)
        supportMuscleSwitch = view.findViewById(R.id.volumeSupportingMuscles)
        muscleList = view.findViewById(R.id.volumeMuscleList)
        daySelection = view.findViewById(R.id.volumeTrainingDaySelection)

        // Mended: the targeted muscles' title explains them (OverviewClickListener kind 0); it went back before.
        view.findViewById<View>(R.id.volumeTargetMusclesTitle).setOnClickListener(OverviewClickListener(this, 0))

        // The fragment itself is the BooleanCallback, so a change of view mode arrives in
        // onChanged.
        viewModeButton.setOnOptionsChangedListener(this)
        supportMuscleSwitch.setOnCheckedChangeListener(CheckedChangeHandler(2, this))

        // setup adapters for muscles etc.
        muscleListAdapter = MuscleVolumeAdapter(OverviewMuscleClickListener(this), mode, isSupportingMuscles())
        muscleList.setAdapter(muscleListAdapter)
        muscleList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        daySelectionLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        daySelection.setAdapter(daySelectionAdapter)
        daySelection.setLayoutManager(daySelectionLayoutManager)
        // This applies the +1 offset for the leading total entry: day index -1 gives position 0,
        // and day index 2 gives position 3.
        daySelection.scrollToPosition(trainingDayIndex+1)
        updateMuscleView()
        updateDaySelection()
        EdgeToEdgeUtils.applyInsetsListener(
            view,
            listOf(view.findViewById<View>(R.id.volumeOverviewContent)),
            listOf(
                view.findViewById<View>(
                    R.id.volumeOverviewScroll
                )
            )
        )
        return view
    }

    /**
     * Rebuilds the day strip as a placeholder "total" day followed by the week's real days, then
     * reapplies the selection and scroll.
     */
    fun updateDaySelection() {
        val dummyDay = TrainingDay()
        dummyDay.name = getString(R.string.volume_overview_total)
        val week = user.trainData.trainingPlan[trainingWeekIndex]
        val days = week.trainingDayList
        // The !! throws if the week has no day list.
        val daySelectionContent = listOf(dummyDay) + days!!
        daySelectionAdapter.week = week
        daySelectionAdapter.days = daySelectionContent
        daySelectionAdapter.notifyDataSetChanged()
        // This uses the same +1 offset as the scroll, so the highlighted entry matches
        // trainingDayIndex.
        daySelectionAdapter.setSelectedItem(trainingDayIndex +1 , false)
        scrollToPosition(daySelection, trainingDayIndex+1, true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results posted under this key to the parent fragment manager are passed to
        // WeekSelectionListener. They are delivered only while this fragment's lifecycle is at
        // least started.
        parentFragmentManager.setFragmentResultListener(
            "result_supporting_muscles",
            this,
            WeekSelectionListener(this)
        )
    }
    fun updateMuscleView() {
        // create view
        val supportingMuscles = isSupportingMuscles()
        val user = AppTaskHandler.getInstance().second as User
        val trainingDay = user.trainData.trainingPlan[trainingWeekIndex]
        val muscleLoad : InitializerRegistry
        // Week total: each day's per-muscle actual and planned volume is passed to addMuscleLoad
        // on one fresh registry.
        if(trainingDayIndex== -1) {
            muscleLoad = InitializerRegistry(2)
            for (day in trainingDay.trainingDayList) {
                val muscleLoadMap = AppUtils.getMuscleLoad(day, supportingMuscles).muscleLoads
                for ((muscle, volume) in muscleLoadMap) {
                    muscleLoad.addMuscleLoad(muscle, volume.actualVolume, volume.plannedVolume)
                }
            }
        } else {
           // Single day: that day's own registry is used directly, with no copy made here.
           val day= trainingDay.trainingDayList[trainingDayIndex]
            muscleLoad = AppUtils.getMuscleLoad(day, supportingMuscles)
        }

        // The week number is shown 1-based, so index 0 is formatted with 1.
        titleView.text = getString(R.string.trainingWeekTitle, trainingWeekIndex+1)
        MuscleHeatmap(muscleView, heatmapStress(muscleLoad), MuscleColor.BLUE, false, MuscleScale.BIG).drawAsync()
        // add muscles
        muscleListAdapter.items = muscleLoad.muscleLoads.map { Pair(it.key, it.value) }
        muscleListAdapter.notifyDataSetChanged()
        muscleListAdapter.items = muscleListAdapter.items.sortedWith(VolumeSortOrder(2, muscleListAdapter))
        muscleListAdapter.notifyDataSetChanged()
        // handle supporting muscle option
        muscleListAdapter.includeSupportingMuscles = isSupportingMuscles()
    }

    /**
     * true selects PLANNED and false selects ACTUAL.
     */
    override fun onChanged(flag: Boolean) {
        mode = if (flag) VolumeMode.PLANNED else VolumeMode.ACTUAL
        // The adapter's mode is updated before the re-sort. updateMuscleView then redraws the
        // heatmap, which reads the new mode through heatmapStress.
        muscleListAdapter.mode = mode
        // update sorting
        muscleListAdapter.items = muscleListAdapter.items.sortedWith(VolumeSortOrder(2, muscleListAdapter))
        muscleListAdapter.notifyDataSetChanged()
        updateMuscleView()
    }

    /**
     * The heatmap's shading: each muscle's sets in the current mode as a share (in percent) of the
     * most-trained muscle's, so that muscle is drawn at full strength.
     */
    fun heatmapStress(load: InitializerRegistry): HashMap<de.talmeria.common.data.training.Muscle, Short> {
        val volumes = load.muscleLoads.mapValues { it.value.getVolume(mode) }
        // An empty registry gives no values, so max falls back to 0.
        val max = volumes.values.maxOrNull() ?: 0f
        val stress = HashMap<de.talmeria.common.data.training.Muscle, Short>()
        // If the largest volume is zero or less, an empty map is returned before any division by
        // max.
        if (max <= 0f) return stress
        // For example, chest 12 and back 8 give max 12, so chest gets 100 and back gets 8/12*100 =
        // 66.67, which is truncated to 66.
        for ((muscle, volume) in volumes) stress[muscle] = (volume / max * 100f).toInt().toShort()
        return stress
    }
}
