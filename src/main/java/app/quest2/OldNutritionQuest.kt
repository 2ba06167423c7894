/*
 * Asks whether the user has tracked nutrition before and, if so, for daily protein, carbs and fat
 * plus a weight change, using a yes/no choice list and four text fields. Every text change and
 * every choice runs refresh, which parses the fields, converts the weight to SI units with the
 * shared converter and stores a new OldNutritionSetting as the answer. getValidationError then
 * checks that stored answer rather than the fields. onCreateView restores a previous answer into
 * the views, and the input block is visible only while "yes" is selected.
 */
package app.quest2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.changeplan.SingleChoiceAdapter
import app.changeplan.SingleChoiceListener
import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import units.UnitSelection as ListSaver
import de.talmeria.common.data.OldNutritionSetting
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import java.util.Locale

/**
 * Quest of onboarding. Old nutrition selection.
 */
class OldNutritionQuest: QuestFragment(), SingleChoiceListener, TextWatcher {

    // shared converter instance, created from the user's units if there is none yet
    val converter = DelegatingWrapper.instance ?: run {
        // Missing units fall back to kilograms and centimeters. Storing the result in
        // DelegatingWrapper.instance lets later lookups, such as the one in onCreateView, reuse
        // it.
        val user = AppTaskHandler.getInstance().user
        DelegatingWrapper(
            4,
            ListSaver(
                user.miscData.weightUnit ?: WeightUnit.KILO,
                user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
            )
        ).also { DelegatingWrapper.instance = it }
    }

    /**
     * Assigned in onCreateView, so refresh, getValidationError and the listeners must not run
     * before the view exists.
     */
    lateinit var choiceAdapter: SingleChoiceAdapter
    lateinit var proteinInput: EditText
    lateinit var carbsInput: EditText
    lateinit var fatInput: EditText
    lateinit var weightInput: EditText
    /**
     * Container of the inputs; its visibility follows the yes/no choice, and updateUnitVisibility
     * looks up the unit labels inside it.
     */
    lateinit var content: View

    /**
     * A negative adapter position means neither yes nor no is selected. When "no" is chosen the
     * numbers are not checked, and the empty string signals a valid answer.
     */
    override fun getValidationError(): String? {
        if (choiceAdapter.position >= 0) {
            val setting = answer as OldNutritionSetting
            if (setting.hasTrackedNutrition) {
                // Each failed check throws an Exception carrying the localized message, and the
                // catch returns it, so only the first failing field is reported. For example, an
                // empty protein field is parsed as 0, falls outside 1..999 and returns the protein
                // message.
                try {
                    checkRange(setting.protein, getString(R.string.questOldNutrition_invalidAnswer_noProt))
                    checkRange(setting.carbs, getString(R.string.questOldNutrition_invalidAnswer_noCarbs))
                    checkRange(setting.fat, getString(R.string.questOldNutrition_invalidAnswer_noFat))
                    val weightGain = setting.weightGain
                    val weightError = getString(R.string.questOldNutrition_invalidAnswer_noWeight)
                    if (weightGain < -500f || weightGain > 500f) throw Exception(weightError)
                } catch (e: Exception) {
                    return e.message
                }
            }
            return ""
        }
        return getString(R.string.questOldNutrition_invalidAnswer_noAnswer)
    }

    override fun onChoiceSelected(valueSet: ValueSet) {
        // refresh stores the answer with the new choice before the inputs are shown or hidden.
        UiHelper.hideKeyboard(requireContext(), content)
        refresh()
        val selected = choiceAdapter.selected()
        // INVISIBLE rather than GONE keeps the space of the inputs in the layout while "no" is
        // chosen.
        content.visibility = if(selected != null && selected.start == 1) View.VISIBLE else View.INVISIBLE
    }

    override fun afterTextChanged(s: Editable?) {
        // Any edit in any of the four fields rebuilds the whole answer.
        refresh()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NOP
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quest_old_nutrition, container, false)

        proteinInput = view.findViewById(R.id.questOldNutritionProtein)
        carbsInput = view.findViewById(R.id.questOldNutritionCarbs)
        fatInput = view.findViewById(R.id.questOldNutritionFat)
        weightInput = view.findViewById(R.id.questOldNutritionWeight)
        content = view.findViewById(R.id.questOldNutritionContent)

        // The first ValueSet argument is read back as start: 1 stands for yes and 0 for no
        // throughout this class.
        choiceAdapter = SingleChoiceAdapter(
            arrayOf(
                ValueSet(1, R.string.yes, 0),
                ValueSet(0, R.string.no, 0)
            ).asList(),
            this,
            R.layout.view_single_choice_center
        )
        view.findViewById<RecyclerView>(R.id.questOldNutritionYesNo).run {
            adapter = choiceAdapter
            layoutManager = GridLayoutManager(context, 2)
        }
        proteinInput.addTextChangedListener(this)
        carbsInput.addTextChangedListener(this)
        fatInput.addTextChangedListener(this)
        weightInput.addTextChangedListener(this)
        view.findViewById<TextView>(R.id.questOldNutritionWeightUnit).run {
            // Shows the notation of the first element of the converter's value, the same element
            // that converts the weight input.
            text = converter.value.first.notation
        }
        // Tapping anywhere in a field's row focuses that field and opens the keyboard.
        view.findViewById<View>(R.id.questOldNutritionProteinParent).run {
            setOnClickListener {
                focusAndShowKeyboard(proteinInput)
            }
        }
        view.findViewById<View>(R.id.questOldNutritionCarbsParent).run {
            setOnClickListener {
                focusAndShowKeyboard(carbsInput)
            }
        }
        view.findViewById<View>(R.id.questOldNutritionFatParent).run {
            setOnClickListener {
                focusAndShowKeyboard(fatInput)
            }
        }
        view.findViewById<View>(R.id.questOldNutritionWeightParent).run {
            setOnClickListener {
                focusAndShowKeyboard(weightInput)
            }
        }
        val setting = answer as OldNutritionSetting;
        // A protein value of -1 leaves both choices unselected. Otherwise the item whose start
        // matches hasTrackedNutrition (1 or 0) is selected.
        if (setting.protein != -1) {
            with(choiceAdapter) {
                val trackedValue = if (setting.hasTrackedNutrition) 1 else 0
                for (item in items) {
                    if (item.start == trackedValue) select(items.indexOf(item))
                }
            }
        }
        if(setting.hasTrackedNutrition) {
            proteinInput.setText(setting.protein.toString())
            carbsInput.setText(setting.carbs.toString())
            fatInput.setText(setting.fat.toString())
            val weightConverter = DelegatingWrapper.instance ?: run {
                val user = AppTaskHandler.getInstance().user
                DelegatingWrapper(
                    4,
                    ListSaver(
                        user.miscData.weightUnit ?: WeightUnit.KILO,
                        user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                    )
                ).also { DelegatingWrapper.instance = it }
            }
            // The stored SI weight is converted back to the user's unit and shown with two
            // decimals in the default locale. refresh turns commas into dots, so a value written
            // with a decimal comma still parses.
            weightInput.setText(String.format(Locale.getDefault(), "%.2f", weightConverter.value.first.fromSIUnit(setting.weightGain.toDouble())))
        }
        // Runs after the restore, so a restored "yes" shows the inputs right away.
        val selected = choiceAdapter.selected()
        content.visibility = if (selected != null && selected.start == 1) View.VISIBLE else View.INVISIBLE

        return view
    }

    fun refresh() {
        // With no selection, no answer is stored, so typing before choosing leaves the answer
        // unchanged.
        val selected = choiceAdapter.selected() ?: return
        val hasNutrition = selected.start == 1
        val protein = parseIntText(proteinInput)
        val carbs = parseIntText(carbsInput)
        val fat = parseIntText(fatInput)
        // An empty or unparsable field becomes -100000 rather than 0, so it is not mistaken for no
        // weight change.
        val weight = weightInput.text.toString()
            .replace(',', '.')
            .let {
                if(it.isEmpty()) {
                    -100000f
                } else {
                    try {
                        it.toFloat()
                    } catch (_: Exception) {
                        -100000f
                    }
                }
            };
        val weightInSI = converter.value.first.toSIUnit(weight.toDouble()).toFloat()
        // The numbers are stored even when "no" is selected; getValidationError checks them only
        // for "yes".
        setAnswer(
            OldNutritionSetting(hasNutrition, protein, carbs, fat, weightInSI)
        )
        // Each unit label appears only while its field holds text.
        updateUnitVisibility(proteinInput, R.id.questOldNutritionProteinUnit)
        updateUnitVisibility(carbsInput, R.id.questOldNutritionCarbsUnit)
        updateUnitVisibility(fatInput, R.id.questOldNutritionFatUnit)
        updateUnitVisibility(weightInput, R.id.questOldNutritionWeightUnit)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NOP
    }

    fun focusAndShowKeyboard(text: EditText) {
        text.requestFocus()
        text.isFocusableInTouchMode = true
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }



    fun updateUnitVisibility(text: EditText, textViewId: Int) {
        content.findViewById<View>(textViewId).visibility = if(text.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while content still exists, before the base class tears the view
        // down.
        UiHelper.hideKeyboard(requireContext(), content)
        super.onDestroyView()
    }

    companion object {

        /**
         * Accepts 1 through 999 inclusive. Both 0, which parseIntText returns for empty input, and
         * 1000 throw with the given message.
         */
        fun checkRange(toCheck: Int, errorMessage: String) {
            IntRange(1, 999).run {
                if(!contains(toCheck)) throw Exception(errorMessage)
            }
        }

        /**
         * Empty text and text that is not an integer, such as "12.5", both yield 0, which
         * checkRange later rejects.
         */
        fun parseIntText(view: EditText): Int {
            val text = view.text.toString()
            if(text.isEmpty()) return 0
            try {
                return view.text.toString().toInt()
            } catch (_: Exception) {
                return 0
            }
        }
    }

}
