/*
 * Dialog for editing the body weight stored for one date, which newInstance passes in the
 * arguments. onCreate finds the matching WeightDate and dismisses the dialog when there is none.
 * onCreateView rejects dates more than 36 hours after the user's test date, shows the weight in
 * the chosen unit and opens the keyboard. While the user types, FieldValidationKeyListener calls
 * validateInput, which parses the text and checks it against the kilogram or pound range.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.clicks.ActionClickListener
import com.google.android.material.textfield.TextInputLayout
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import app.util4.ExceptionUtils
import profile2.ProfileFragment
import settings.SettingsHolder
import settings.value
import app.tracking.UiHelper
import units.UnitSelection
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Dialog for changing the body weight stored for a date.
 * R.layout.lyt_popup_weightdate
 */
class WeightDatePopup : DialogFragment(R.layout.lyt_popup_weightdate) {
    val user: User = AppTaskHandler.getInstance().second as User

    // Shared unit settings, created once from the user's weight and length units
    val settings: SettingsHolder = SettingsHolder.units ?: run {
        // Runs only while SettingsHolder.units is null. The new holder is stored back, so later
        // instances reuse it rather than the user's current units.
        val currentUser = AppTaskHandler.getInstance().second as User
        SettingsHolder(
            4,
            UnitSelection(
                currentUser.miscData.weightUnit ?: WeightUnit.KILO,
                currentUser.miscData.lengthUnit ?: LengthUnit.CENTIMETER
            )
        ).also { SettingsHolder.units = it }
    }
    lateinit var tvDate: TextView
    lateinit var etChangeWeight: EditText
    lateinit var etChangeWeightLayout: TextInputLayout
    lateinit var mQuit: Button
    lateinit var date: Date
    val weightList = user.miscData.weightDateList
    val weightDates get() = weightList
    var weightDate: WeightDate? = null

    var changeListener: QuestionField? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(0, R.style.BaseAlertTheme)
        super.onCreate(savedInstanceState)
        date = requireArguments().getSerializable("date") as Date
        // Entries are matched by equal Date; if none matches, the dialog is dismissed at once.
        weightDate = weightList.firstOrNull { it.date == date }
        if (weightDate == null) {
            Log.w(ProfileFragment::class.java.simpleName, "Cannot find weight date for $date")
            dismiss()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)!!

        // Without a matching entry, the test date is used, which gives a difference of 0 hours.
        val date = weightDate?.date ?: user.testValues.date
        val todayDate = user.testValues.date
        if (date == null || todayDate == null) throw IllegalArgumentException("Dates cannot be null")
        // Whole hours from the test date to the entry's date. An entry 48 hours later gives 48 and
        // is rejected; one 24 hours later passes. Earlier dates give negative values and pass.
        val diff = TimeUnit.MILLISECONDS.toHours(date.time - todayDate.time).toInt()

        if (diff > 36) {
            ExceptionUtils.makeToast(requireContext(), getString(R.string.bodyWeight_updateDate_dateInvalid)).show()
            dismiss()
            return v
        }

        // The views are assigned only after the date check, so validateInput and parseWeight
        // depend on it having passed.
        tvDate = v.findViewById(R.id.tVwdDate)
        mQuit = v.findViewById(R.id.confirmWeightChange)
        etChangeWeightLayout = v.findViewById(R.id.eTchangeWeightLayout)
        etChangeWeight = v.findViewById(R.id.eTchangeWeight)

        try {
            // The hint names the unit, and the stored weight is converted from SI units into that
            // unit.
            etChangeWeightLayout.hint = ((settings.value as UnitSelection).weightUnit as WeightUnit).notation
            tvDate.text = UiHelper.formatWeekdayDate(this.date)
            if ((weightDate?.weight ?: 0F) > 0F) {
                val weight = ((settings.value as UnitSelection).weightUnit as WeightUnit).fromSIUnit(weightDate?.weight?.toDouble() ?: 0.0)
                // %.1f uses the default locale and may write a comma, which parseWeight turns back
                // into a dot.
                etChangeWeight.setText(String.format("%.1f", weight))
            }
            etChangeWeight.requestFocus()
            etChangeWeight.selectAll()

            val alert = dialog
            val activity = requireActivity()
            // The keyboard is requested both through the window's soft input mode and through a
            // toggle, so it appears with the focused field.
            alert!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputManager != null) inputManager.toggleSoftInput(0, 0)

            mQuit.setOnClickListener(ActionClickListener(11, this))
            etChangeWeight.setOnKeyListener(FieldValidationKeyListener(this, 0))

        } catch (e: Exception) {
            UiHelper.reportCrash(e, "buildWeightDatePopup crash message=" + e.message)

        }

        return v

    }

    enum class ValidationResult {
        VALID,
        INVALID_START,
        INVALID_RANGE
    }

    fun validateInput(): ValidationResult {
        // An empty field is accepted for every entry except the first in weightList.
        if (etChangeWeight.text.toString().isBlank()) {
            if (date != weightList[0].date) {
                return ValidationResult.VALID
            }
            return ValidationResult.INVALID_START
        }

        if (((settings.value as UnitSelection).weightUnit as WeightUnit) == WeightUnit.KILO) {
            // Rounded to one decimal before the range test: 299.96 becomes 300.0 and passes, and
            // 39.94 becomes 39.9 and fails. Unparseable text becomes 0.0 and fails.
            val value = parseWeight()?.let { (it * 10.0).roundToInt() / 10.0 } ?: 0.0
            if (value in KILO_RANGE) {
                return ValidationResult.VALID
            }
        } else {
            val value = parseWeight()?.let { (it * 10.0).roundToInt() / 10.0 } ?: 0.0
            if (value in POUND_RANGE) {
                return ValidationResult.VALID
            }
        }
        return ValidationResult.INVALID_RANGE
    }

    public fun parseWeight(): Double? {
        // A comma counts as the decimal separator: "72,5" gives 72.5. Text that is not a number
        // gives null.
        return etChangeWeight.text.toString().replace(",", ".").toDoubleOrNull()
    }

    companion object {
        /** The popup for the weight stored at [date]; [listener] hears when a changed weight was saved. */
        @JvmStatic
        fun newInstance(date: Date, listener: QuestionField?): WeightDatePopup = WeightDatePopup().apply {
            arguments = Bundle().apply { putSerializable("date", date) }
            changeListener = listener
        }

        val KILO_RANGE = 40.0..300.0
        /**
         * The pound bounds are the kilogram bounds converted with fromSIUnit and rounded to one
         * decimal like the input, so both units allow the same limits up to rounding.
         */
        val POUND_RANGE = ((WeightUnit.POUND.fromSIUnit(KILO_RANGE.start) * 10.0).roundToInt() / 10.0)..((WeightUnit.POUND.fromSIUnit(KILO_RANGE.endInclusive) * 10.0).roundToInt() / 10.0)
    }
}
