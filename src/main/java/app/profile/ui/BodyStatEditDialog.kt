/*
 * A dialog that edits one existing entry of a body stat or adds a new one for today. onCreate
 * reads the stat id, the serialized MfcStat, the entry index and the protected flag from the
 * arguments, and onCreateView fills the form from them. For stats with typeID 2 the value comes
 * from an embedded KfaFragment, which writes each choice back into the hidden number field through
 * onValueChanged. Every other stat is typed into the number field, with the keyboard shown. The
 * add/change button hands over to ActionClickListener kind 28, which reads the public getters. The
 * companion helpers turn the picker into a date and check the typed text.
 */
package app.profile.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import analytics.json.FeatureTag
import app.clicks.ActionClickListener
import app.core.AppTaskHandler
import com.google.android.material.textfield.TextInputLayout
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.MfcStat
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.FieldValidationKeyListener
import formatting.ResultUtils
import java.util.Calendar
import java.util.Date
import profile.KfaFragment
import profile.ValueChangeListener
import units.UnitSelection as UnitPair
import app.network3.DelegatingWrapper

class BodyStatEditDialog : DialogFragment(R.layout.lyt_popup_weightdate_measurments),
	ValueChangeListener {

	var bodyStatId = 0
	lateinit var stat: MfcStat
	/**
	 * Position of the edited entry in stat.data, or -1 when a new entry is being added.
	 */
	var dataIndex = 0
	private var protectedEntry = false
	lateinit var entry: WeightDate
	lateinit var parent: BodyStatDetailFragment
	private var title: TextView? = null
	private var submit: Button? = null
	private var weight: EditText? = null
	private var layout: TextInputLayout? = null
	private var pickerLayout: View? = null
	var datePicker: DatePicker? = null
	private var unit: TextView? = null
	/**
	 * Read once when the dialog is constructed. It is the date of a new entry and is logged when
	 * the view is built.
	 */
	private val todayDate = AppTaskHandler.getInstance().user.testValues.date

	/* The fields under the names the save button (ActionClickListener kind 28) reads. */
	val today: Date get() = todayDate
	val protectedFlag: Boolean get() = protectedEntry
	val weightInput: EditText get() = weight!!
	val inputLayout: TextInputLayout get() = layout!!
	val unitHolder: DelegatingWrapper

	init {
		// The unit holder is created once from the user's unit settings and shared afterwards
		var holder = DelegatingWrapper.instance
		if (holder == null) {
			val user = AppTaskHandler.getInstance().user
			holder = DelegatingWrapper(
				4,
				UnitPair(user.miscData.weightUnit ?: WeightUnit.KILO, user.miscData.lengthUnit ?: LengthUnit.CENTIMETER)
			)
			DelegatingWrapper.instance = holder
		}
		unitHolder = holder
		setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseAlertTheme)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bodyStatId = requireArguments().getInt("bodyStatId")
		stat = requireArguments().getSerializable("mfcStat") as MfcStat
		dataIndex = requireArguments().getInt("idInData")
		protectedEntry = requireArguments().getBoolean("isProtected")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The layout given to the DialogFragment constructor is inflated by super, so a view is
		// expected here.
		val view = super.onCreateView(inflater, container, savedInstanceState)!!
		title = view.findViewById<TextView>(R.id.mp_title)
		submit = view.findViewById<View>(R.id.mp_submit) as Button
		weight = view.findViewById<View>(R.id.mp_et) as EditText
		layout = view.findViewById<View>(R.id.mp_layout) as TextInputLayout
		pickerLayout = view.findViewById(R.id.popupBfPickLayout)
		datePicker = view.findViewById<View>(R.id.mp_datePicker) as DatePicker
		unit = view.findViewById<View>(R.id.mp_unit) as TextView
		val c = Calendar.getInstance()

		// An existing entry keeps its date, so the picker is disabled. A new entry starts at
		// todayDate with the -1 "no value" weight, and its date can be picked.
		if (dataIndex != -1) {
			entry = stat.data[dataIndex]
			datePicker!!.isEnabled = false
		} else {
			datePicker!!.isEnabled = true
			entry = WeightDate(todayDate, -1f)
		}
		c.time = entry.date

		title!!.setText(BodyStat.findTitleResById(bodyStatId))
		// Only positive weights fill the field, so a new entry's -1 leaves it empty.
		if (entry != null && entry.weight > 0) {
			var weight = entry.weight
			// "cm" values are stored in SI units and shown in the user's length unit, the same
			// conversion the chart uses.
			if (stat.unit == "cm") {
                val unitPair = unitHolder.delegate as UnitPair
                weight = (unitPair.second as LengthUnit).fromSIUnit(weight).toFloat()
			}

			this.weight!!.setText(ResultUtils.formatNumber(weight,
					1, 2))
		}

		submit!!.text = getString(if (dataIndex == -1) R.string.action_add else R.string.action_change)
		// "cm" stats display the notation of the chosen length unit. Other stats display their
		// stored unit string as it is.
		if (stat.unit == "cm") {
            val unitPair = unitHolder.delegate as UnitPair
            unit!!.text = (unitPair.second as LengthUnit).notation
		} else {
			unit!!.text = stat.unit
		}

		datePicker!!.init(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH],
				null)
		// Stats with typeID 2 use the picker instead of the text field. The start value is the
		// entry's own value, otherwise the stat's current value, otherwise 18. A new entry on a
		// stat with no current value opens at 18.
		if (stat.typeID.toInt() == 2) {
			unit!!.visibility = View.GONE
			layout!!.visibility = View.GONE
			pickerLayout!!.visibility = View.VISIBLE
			val current = stat.current
			val defaultValue: Int = if (entry.weight != -1f) {
				entry.weight.toInt()
			} else {
				if (current == null) {
					18
				} else {
					current.weight.toInt()
				}
			}
			val gender = AppTaskHandler.getInstance().user.privateData.gender
			val picker = KfaFragment()

			val args = Bundle()
			args.putInt("initialSelection", defaultValue)
			args.putInt("stepSize", 1)
			args.putSerializable("gender", gender)
			picker.arguments = args
			// The picker reports choices back through onValueChanged, so the hidden text field
			// still carries the value that is saved.
			picker.host = this
			val transaction = childFragmentManager.beginTransaction()
			transaction.add(R.id.popupBfPickLayout, picker, null)
			transaction.commit()
		} else {
			pickerLayout!!.visibility = View.GONE
			unit!!.visibility = View.VISIBLE
			layout!!.visibility = View.VISIBLE
			weight!!.requestFocus()
			weight!!.selectAll()

			val dialog = requireDialog()
			val activity: Activity = requireActivity()
			// The keyboard is requested only for the typed-value case, where the field already has
			// focus and its text selected.
			dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

			val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
			if (inputMethodManager != null) {
				inputMethodManager.toggleSoftInput(0, 0)
			}
		}

		val tag = FeatureTag.DATE_STUFF.label
		Log.d(tag, " popup: today=$todayDate")

		submit!!.setOnClickListener(ActionClickListener(28, this))
		weight!!.setOnKeyListener(
			FieldValidationKeyListener(this, 1))
		return view
	}

	/**
	 * Mirrors the picker's choice into the text field, keeping one source of input for saving.
	 */
	override fun onValueChanged(value: Int) {
		weight!!.setText(value.toString())
	}

	companion object {

		/** The picker's date (getDateFromPicker) under the name the save button uses. */
		@JvmStatic
		fun parseDate(dp: DatePicker?): Date = getDateFromPicker(dp!!)

		@JvmStatic
		fun getDateFromPicker(dp: DatePicker): Date {
			val c = Calendar.getInstance()
			// Sets year, month and day in one call. The later fields then put the time at midnight
			// local time of the picked day, since HOUR_OF_DAY is set after HOUR and decides the
			// hour.
			c[dp.year, dp.month] = dp.dayOfMonth
			c[Calendar.HOUR] = 0
			c[Calendar.HOUR_OF_DAY] = 0
			c[Calendar.MINUTE] = 0
			c[Calendar.SECOND] = 0
			c[Calendar.MILLISECOND] = 0
			return c.time
		}

		@JvmStatic
		fun isValidWeight(input: String?): Boolean {
			if (input != null) {
				if (input.isEmpty()) {
					return true
				}
				try {
					val inputFloat = input.toFloat()
					if (inputFloat > 0 && inputFloat < 999) {
						return true
					}
				} catch (e: Exception) {
				}
			}
			return false
		}
	}
}
