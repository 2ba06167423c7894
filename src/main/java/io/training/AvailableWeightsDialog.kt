package io.training

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText

import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.StackPart
import de.talmeria.common.data.training.day.StackPartElements
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.TrainData
import de.talmeria.common.data.user.UnitInterface
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper

import app.clicks.ActionClickListener
import java.lang.Math as MathUtils
import app.headers.ExerciseIdentifier
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import app.training.ClickHandler
import analytics.json.FeatureTag
import units.UnitSelection as UnitPair
import app.network3.DelegatingWrapper
import elvoro.BaseFragment
import app.onboarding4.EdgeToEdgeUtils

import java.util.ArrayList
import java.util.Collections

/**
 * Fragment, which exposes the weights data to the user and lets him choose them.
 * There can be three types of increments (stack):
 * - increment stack (type 2): This list can be changed directly by the user
 * - stack part increment (type 1): this is a special stack, which depends on the max and min weight and lets the user jump between min weight and max weight
 * - none (type 3)
 */
class AvailableWeightsDialog : BaseFragment(R.layout.exinc_dialog) {

    /** Shared unit formatter, created from the user's units on first use */
    val unitFormatter: DelegatingWrapper = DelegatingWrapper.instance ?: run {
        // The first instance created here is shared through DelegatingWrapper.instance by later
        // dialogs. Missing user units fall back to kilo and centimetre.
        val user = AppTaskHandler.getInstance().second as User
        val formatter = DelegatingWrapper(4, UnitPair(user.miscData.weightUnit ?: WeightUnit.KILO, user.miscData.lengthUnit ?: LengthUnit.CENTIMETER))
        DelegatingWrapper.instance = formatter
        formatter
    }

    /**
     * Taken straight from the user data rather than from unitFormatter, and used for correcting
     * stack parts and building the stack.
     */
    val weightUnit: WeightUnit = (AppTaskHandler.getInstance().second as User).miscData.weightUnit ?: WeightUnit.KILO

    lateinit var exerciseIdentifier: ExerciseIdentifier
    lateinit var trainingDay: TrainingDay
    lateinit var exercise: Exercise
    /** Standard increment of this exercise, rounded to steps of 1/40 in the user's weight unit */
    var stdIncrement = 0.0f

    // Layouts
    lateinit var stackPartIncLayout: View
    lateinit var noIncrementLayout: View
    lateinit var stackIncrementLayout: View
    lateinit var availableWeightsHeader: View
    // RecyclerView
    lateinit var incrementRecyclerView: RecyclerView
    // Switches and their text views
    lateinit var customSwitch: SwitchMaterial
    lateinit var customSwitchText: TextView
    lateinit var noneSwitchText: TextView
    lateinit var noneSwitch: SwitchMaterial
    lateinit var noneSwitchParent: View

    /** Buttons from the stackPartlayout section */
    lateinit var stackPartHolder: LinearLayout
    lateinit var stackPartAddButton: MaterialButton
    /** RecyclerView adapter, to load the weights * */
    lateinit var adapter: WeightListAdapter

    /** What opened the dialog (its exercise's place in the plan), if the opener saves through it. */
    var stackPartWatcherHelper: helpers.StackPartWatcherHelper? = null

    /** Told the confirmed weight list (the opener applies it to its exercise). */
    var onIncrementDataSet: ((ArrayList<Float>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because the dialog is built from it.
        setStyle(STYLE_NO_FRAME, R.style.AvailableWeightsDialog)
        super.onCreate(savedInstanceState)

        // read out the exercise identifier
        exerciseIdentifier = requireArguments().getSerializable("exerciseIdentifier") as ExerciseIdentifier
        val td: TrainData = (AppTaskHandler.getInstance().second as User).trainData
        // The identifier's indices must be valid for the plan's week and day lists. Otherwise the
        // lookup or the casts throw.
        trainingDay = (td.trainingPlan[exerciseIdentifier.week] as TrainingWeek).trainingDayList[exerciseIdentifier.day] as TrainingDay
        // retrieve the potential exercise for this exercise
        exercise = Exercise(trainingDay.exerciseList[exerciseIdentifier.exercise] as Exercise)
        // The standard step increment, rounded in the weight unit selected by the user
        var si = ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID].stdIncrement.toDouble()
        val up = unitFormatter.delegate as UnitPair
        val unit: UnitInterface = up.weightUnit as WeightUnit
        // Rounds the catalogue increment to a multiple of 1/40 in the user's unit, then stores it
        // back in SI. The value is multiplied by 40, rounded and divided by 40.0, so 1.25 (50/40)
        // stays 1.25.
        stdIncrement = unit.toSIUnit(MathUtils.round(unit.fromSIUnit(si) * 40) / 40.0).toFloat()

        // create an empty adapter at the beginning
        adapter = WeightListAdapter(requireContext(), ArrayList<Float>())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!

        // get the layouts
        stackPartIncLayout = rootView.findViewById(R.id.stackPartIncLayout)
        noIncrementLayout = rootView.findViewById(R.id.noIncrementLayout)
        stackIncrementLayout = rootView.findViewById(R.id.stackIncrementLayout)
        availableWeightsHeader = rootView.findViewById(R.id.availableWeightsHeader)
        // get the RecyclerView
        incrementRecyclerView = rootView.findViewById(R.id.rVIncrement)
        // The switch for chosing the weight
        val availWeightsCustomFrame = rootView.findViewById<View>(R.id.availWeightsCustomSwitchParent)
        customSwitch = availWeightsCustomFrame.findViewById(R.id.cardSwitch)
        customSwitchText = availWeightsCustomFrame.findViewById(R.id.cardSwitchText)
        noneSwitchParent = rootView.findViewById(R.id.availWeightsNoneSwitchParent)
        noneSwitch = noneSwitchParent.findViewById(R.id.cardSwitch)
        noneSwitchText = noneSwitchParent.findViewById(R.id.cardSwitchText)
        // Buttons for the weights (stack part)
        stackPartHolder = rootView.findViewById(R.id.stackPartHolder)
        stackPartAddButton = rootView.findViewById(R.id.stackpartadd)

        // set the text of the two switches
        customSwitchText.text = getString(R.string.available_weights_enter_specific)
        noneSwitchText.text = getString(R.string.available_weights_no_additional)

        // load the exercise image
        ExerciseImages.setExerciseImageByIndex(exercise.exerciseCatalogID, rootView)

        // show the 'none' increment only for body weight exercises
        if (ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID].bodyWeightPercentage > 0f)
            // The 'none' option is offered only when the catalogue entry has a body weight share
            // above zero.
            noneSwitchParent.visibility = View.VISIBLE
        else
            noneSwitchParent.visibility = View.GONE

        // show the chosen weight unit next to the increment input
        rootView.findViewById<TextView>(R.id.etdiyincrement_unit).text = " ${((unitFormatter.delegate as UnitPair).weightUnit as WeightUnit).notation}"

        // set adapter and layout manager for the RecyclerView
        incrementRecyclerView.adapter = adapter
        incrementRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // set up the dialog toolbar
        toolbarViews.setTitle(getString(R.string.available_weights_title))
        // Code 0 is the navigation listener and code 1 is save. Both go to the same listener
        // class.
        toolbarViews.setNavigationListener(AvailableWeightsClickListener(this, 0));
        toolbarViews.setRightButton(getString(R.string.save), AvailableWeightsClickListener(this, 1));

        // change the display type on creation
        changeIncrementType(exercise.incrementType)

        // The insets are applied to the root view and to the recycler list.
        EdgeToEdgeUtils.applyInsetsListener(rootView, listOf(rootView), listOf(incrementRecyclerView))

        return rootView
    }

    /**
     * Checks the validity of the available weights values
     * @return a String representing the warning message if any values are invalid, empty if everything is fine
     */
    fun getWeightsValidationError(): String {
        Log.d(FeatureTag.X.label, "availableWeightsValid: potEx=${exercise}")

        // Only types 1 and 2 are checked. Type 3 and any other value always count as valid.
        when (exercise.incrementType) {
            2 -> {
                if (exercise.incrementStack == null || exercise.incrementStack.isEmpty())
                    return getString(R.string.available_weights_no_weights_warning)
            }
            1 -> {
                if (exercise.stackPartList == null || exercise.stackPartList.isEmpty())
                    return getString(R.string.available_weights_empty_warning)

                // Parts that are empty are skipped. In every other part, -1f marks a value that
                // was never entered. The checks run in a fixed order and the first failure is
                // returned. A step below 0.1 is only an error when min and max differ, so min =
                // max = 20 with step 0 passes as a single weight.
                for (s in exercise.stackPartList) {
                    if (s.isEmpty())
                        continue
                    if (s.minWeight == -1f)
                        return getString(R.string.available_weights_warning_no_minimum)
                    if (s.maxWeight == -1f)
                        return getString(R.string.available_weights_warning_no_maximum)
                    if (s.increment == -1f)
                        return getString(R.string.available_weights_warning_no_step)
                    if (s.minWeight > s.maxWeight)
                        return getString(R.string.available_weights_warning_min_greater_max)
                    if (s.minWeight != s.maxWeight && s.increment < 0.1)
                        return getString(R.string.available_weights_warning_step_too_small)
                }
            }
        }
        // An empty string means valid. Callers test isEmpty() rather than null.
        return ""
    }

    /**
     * Builds one line ("Row") for the stackPart layout and handles the corresponding listeners
     * @param stackPartArrayList list the stack part belongs to
     * @param sp stack part shown in the row
     * @return View of the created Row
     */
    fun buildStackPartLine(stackPartArrayList: ArrayList<StackPart>, sp: StackPart): View {
        Log.d(FeatureTag.X.label, " availableWeights buildStackPartLine start: stackPart=${sp} stackPartArrayList=${stackPartArrayList}")

        // Evaluated once per row and passed to each field's watcher together with its own warning
        // text.
        val containsBodyWeight = ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID].bodyWeightPercentage > 0f
        val row = layoutInflater.inflate(R.layout.stackpart, null)

        // set the content of the views and add the watchers to them (on all of them alway the same watcher, since the identifier is added on creation)
        row.findViewById<View>(R.id.stackpartmin).findViewById<TextInputEditText>(R.id.etmdincrement_item).apply {
            // Negative values, including the -1f marker, leave the field empty instead of showing
            // a number.
            if (sp.minWeight >= 0f)
                setText(unitFormatter.formatWeightPrecise(sp.minWeight, false))
            addTextChangedListener(DecodeRequest(this@AvailableWeightsDialog, StackPartElements.MIN_WEIGHT, sp, containsBodyWeight, R.string.available_weights_small_weight_warning))
        }
        row.findViewById<View>(R.id.stackpartmax).findViewById<TextInputEditText>(R.id.etmdincrement_item).apply {
            // Same rule as for the minimum: a negative maximum is not shown.
            if (sp.maxWeight >= 0f)
                setText(unitFormatter.formatWeightPrecise(sp.maxWeight, false))
            addTextChangedListener(DecodeRequest(this@AvailableWeightsDialog, StackPartElements.MAX_WEIGHT, sp, containsBodyWeight, R.string.available_weights_small_weight_warning))
        }
        row.findViewById<View>(R.id.stackpartinc).findViewById<TextInputEditText>(R.id.etmdincrement_item).apply {
            // Same rule for the step.
            if (sp.increment >= 0f)
                setText(unitFormatter.formatWeightPrecise(sp.increment, false))
            addTextChangedListener(DecodeRequest(this@AvailableWeightsDialog, StackPartElements.INCREMENT, sp, containsBodyWeight, R.string.available_weights_small_steps_warning))
        }
        // set listener for deletion
        row.findViewById<ImageButton>(R.id.stackpartdelete).setOnClickListener(ClickHandler(this, stackPartArrayList, row, sp, 1))

        return row
    }

    /**
     * Performs the corresponding actions (hide/show layouts) to change the increment type and update the layout/data accordingly
     */
    fun changeIncrementType(type: Int) {
        Log.d(FeatureTag.X.label, "changeIncrementTypeAndLayout: type=${type}")
        when (type) {
            2 -> {
                incrementRecyclerView.visibility = View.VISIBLE
                stackPartIncLayout.visibility = View.GONE
                noIncrementLayout.visibility = View.GONE
                stackIncrementLayout.visibility = View.VISIBLE
                availableWeightsHeader.visibility = View.VISIBLE

                // update exercise data
                exercise.incrementType = 2
                // A missing or empty stack is seeded with stdIncrement, so type 2 always has at
                // least one weight and passes its own validation check. The list is assigned back
                // so a newly created list is stored on the exercise.
                var list = exercise.incrementStack ?: ArrayList()
                if (list.isEmpty())
                    list.add(stdIncrement)
                exercise.incrementStack = list

                // Update the adapter and set items on first entry
                adapter.selection = true
                adapter.items = list
                adapter.notifyDataSetChanged()

                // Button to add weight
                stackIncrementLayout.findViewById<ImageButton>(R.id.diyincrement_addBtn).setOnClickListener(AvailableWeightsClickListener(this, 2))
                // Button for continue
                stackIncrementLayout.findViewById<MaterialButton>(R.id.continueLineBtn).setOnClickListener(AvailableWeightsClickListener(this, 3))

                // Adjust selector (revert noIncrementLayout)
                customSwitchText.setTextColor(resources.getColor(R.color.textColorPrimary))
                noneSwitchText.setTextColor(resources.getColor(R.color.textColorSecondary))
            }
            1 -> {
                incrementRecyclerView.visibility = View.VISIBLE
                stackIncrementLayout.visibility = View.GONE
                noIncrementLayout.visibility = View.GONE
                stackPartIncLayout.visibility = View.VISIBLE
                availableWeightsHeader.visibility = View.VISIBLE

                // Adjust selector (revert noIncrementLayout)
                customSwitchText.setTextColor(resources.getColor(R.color.textColorSecondary))
                noneSwitchText.setTextColor(resources.getColor(R.color.textColorSecondary))

                // update exercise data
                exercise.incrementType = 1
                // reset the stackPartIncrement layout and generate Exercise parts
                updateIncrementStack(true)
                // correct the stack parts of the exercise
                // reset and update the StackPart layout based on the given exercise
                exercise.correctStackParts(ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID].bodyWeightPercentage > 0f, weightUnit)

                // These are the parts as corrected by the call above. updateIncrementStack(true)
                // has already corrected them once and refreshed the adapter from them.
                val list = exercise.stackPartList
                // reset the holder (all lines except the the title line
                for (i in stackPartHolder.childCount-1 downTo 1)
                    stackPartHolder.removeView(stackPartHolder.getChildAt(i))
                // build and add all lines for every stackPart
                for (i in list.indices) {
                    // Every row receives the same list and its own part, so its delete listener
                    // can remove that part from the exercise's list.
                    val row = buildStackPartLine(list, list[i])
                    stackPartHolder.addView(row)
                }
                // Button for adding new lines
                stackPartAddButton.setOnClickListener(StackPartAddListener(this, list))
            }
            else -> {
                stackIncrementLayout.visibility = View.GONE
                stackPartIncLayout.visibility = View.GONE
                noIncrementLayout.visibility = View.VISIBLE
                availableWeightsHeader.visibility = View.GONE

                // update exercise data
                exercise.incrementType = 3

                // hide the recycler
                incrementRecyclerView.visibility = View.GONE

                // Adjust selector (revert noIncrementLayout)
                customSwitchText.setTextColor(resources.getColor(R.color.textColorSecondary))
                noneSwitchText.setTextColor(resources.getColor(R.color.textColorPrimary))
            }
        }

        // Update the two switches
        customSwitch.setOnCheckedChangeListener(null)
        noneSwitch.setOnCheckedChangeListener(null)

        // At most one switch ends up checked. Type 1 leaves both unchecked.
        customSwitch.isChecked = type == 2
        noneSwitch.isChecked = type == 3

        customSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        noneSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    /**
     * updates the increment stack with the input values of the stackParts (to be rebuild up)
     * @param resetStack clear the shown list if the stack parts are invalid
     */
    fun updateIncrementStack(resetStack:Boolean) {
        val hasBodyWeight = ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID].bodyWeightPercentage > 0f
        // correct the stack parts of the exercise
        exercise.correctStackParts(hasBodyWeight, weightUnit)
        // build the incrementStack from the stackPartExercise
        if (getWeightsValidationError().isEmpty()) {
            val list = exercise.ggetIncrementStackFromParts(hasBodyWeight, weightUnit)
            // update adapter with new list
            adapter.selection = false
            adapter.items = list
            adapter.notifyDataSetChanged()
        } else if (resetStack) {
            // reset stack data (in case of an error to avoid an invalid stack and for visual feedback)
            adapter.selection = false
            // A new empty list is shown, so the exercise's own stack is not cleared here.
            adapter.items = ArrayList<Float>()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Update the List of Weights and scrolls to the recently added item
     */
    fun updateIncrementList(list: ArrayList<Float>, weight: Float?) {
        // Sorts the list in place, so the caller's list is reordered too. The position is looked
        // up only after sorting, so it matches the displayed order. indexOf gives -1 when weight
        // is null or not in the list.
        Collections.sort(list)
        val targetPosition = list.indexOf(weight)
        adapter.notifyDataSetChanged()
        incrementRecyclerView.scrollToPosition(targetPosition)
        // The sorted list becomes the exercise's stack for type 2.
        exercise.incrementStack = list
        UiHelper.hideKeyboard(requireContext(), stackIncrementLayout)
        Log.d(FeatureTag.UPDATE_VIEWS.label, "Data: $list")
    }
}
