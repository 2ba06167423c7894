/*
 * A stepped percentage picker that shows a gender-specific drawable, a slider, plus and minus
 * buttons and a range label. SteppedQuestFragment first reads the selection, step size and gender
 * from the arguments. onCreate then clamps the selection to the gender's bounds. onCreateView
 * binds the views and routes slider and button input into updateSelection. That method stores the
 * value, reports the step's midpoint to the host and redraws through updateViews, which onResume
 * also calls once the views exist.
 */
package profile

import sound.InvalidSoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.slider.Slider
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import ranges.coerceInRange

class KfaFragment : SteppedQuestFragment(R.layout.fragment_kfa) {
    var minimumValue = 0
    var maximumValue = 0

    lateinit var imageView: ImageView
    lateinit var percentText: TextView
    lateinit var plusButton: Button
    lateinit var minusButton: Button
    lateinit var seekBar: Slider

    /**
     * Stores the raw selection and reports the middle of its step instead of its lower edge. For
     * example, a step of 5 and a selection of 15 send 17 to the host. The host is only notified if
     * it implements ValueChangeListener. The value is not range-checked here, because the buttons
     * are disabled at the bounds.
     */
    fun updateSelection(selection: Int) {
        initialSelection = selection

        // Integer division, so a step of 5 adds 2 and a step of 1 adds 0.
        val avg = selection + stepSize / 2
        (host as ValueChangeListener?)?.onValueChanged(avg)

        updateViews()
    }

    /**
     * Snaps the selection down to a multiple of the step (17 with step 5 becomes 15) before any
     * view uses it, then refreshes the image, buttons, slider and text.
     */
    fun updateViews() {
        // Align to step size
        initialSelection = (initialSelection / stepSize) * stepSize

        // Update Image
        val gstring = when (gender) {
            // Any gender other than Male or Female throws InvalidSoundException.
            Gender.Male -> "kfa_male_"
            Gender.Female -> "kfa_female_"
            else -> throw InvalidSoundException(0)
        }

        // The drawable is looked up by name at runtime from the step midpoint, so male, step 5,
        // selection 15 looks up kfa_male_17.
        imageView.setImageResource(
            resources.getIdentifier(
                gstring +
                        (stepSize / 2 + initialSelection),
                "drawable",
                requireContext().packageName
            )
        )

        // Update buttons
        val minusEnabled = (initialSelection > minimumValue)
        // Minus is greyed out and disabled once the selection reaches the minimum.
        minusButton.setBackgroundColor(
            resources.getColor(
                if (minusEnabled) R.color.colorAccentOpacity else R.color.grey
            )
        )
        minusButton.isEnabled = minusEnabled

        // Plus turns off at the maximum, for example 40 for Male.
        val plusEnabled = (initialSelection < maximumValue)
        plusButton.setBackgroundColor(
            resources.getColor(
                if (plusEnabled) R.color.colorAccentOpacity else R.color.grey
            )
        )
        plusButton.isEnabled = plusEnabled

        // Update SeekBar
        seekBar.value = initialSelection.toFloat()

        // Update text
        if (stepSize == 1) {
            // With step 1 the label shows the single value, such as 23%.
            percentText.text = "${initialSelection}%"
        } else {
            if (initialSelection >= maximumValue) {
                // The top step is open-ended, so a male selection of 40 shows >40%.
                percentText.text = ">${initialSelection}%"
            } else {
                // Shows the step's inclusive span: 15 with step 5 gives 15-19%.
                percentText.text = "${initialSelection}-${initialSelection + stepSize - 1}%"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate has read gender from the arguments, so the gender lookup has a
        // value. Genders missing from the maps throw.
        minimumValue = minimumByGender[gender] ?: throw Exception("Unknown gender $gender")
        maximumValue = maximumByGender[gender] ?: throw Exception("Unknown gender $gender")

        // Clamps the argument value into the gender's bounds, so a female selection of 0 starts at
        // 10.
        initialSelection = coerceInRange(initialSelection, minimumValue, maximumValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base Fragment inflates the layout passed to the constructor, and the result is
        // asserted non-null.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        imageView = view.findViewById(R.id.questKfaImage)
        percentText = view.findViewById(R.id.questKfaPercent)
        plusButton = view.findViewById(R.id.questKfaPlus)
        minusButton = view.findViewById(R.id.questKfaMinus)
        seekBar = view.findViewById(R.id.questKfaSeekBar)

        // Setup SeekBar
        seekBar.valueFrom = minimumValue.toFloat()
        // The slider range matches the min and max bounds, so the slider cannot move past the
        // button limits.
        seekBar.valueTo = maximumValue.toFloat()
        // A step of 1 leaves the slider's own step unset, and the float value is truncated by
        // toInt in the listener.
        if (stepSize != 1) {
            seekBar.stepSize = stepSize.toFloat()
        }

        // The fromUser flag is not checked, so every value change the slider reports goes to
        // updateSelection.
        seekBar.addOnChangeListener { slider, value, fromUser ->
            updateSelection(value.toInt())
        }

        // Setup Buttons
        minusButton.setOnClickListener {
            // One step down. The button is disabled at the minimum, so no bound check is needed
            // here.
            updateSelection(initialSelection - stepSize)
        }
        plusButton.setOnClickListener {
            updateSelection(initialSelection + stepSize)
        }

        return view
    }

    /**
     * Redraws on every resume, which also applies the clamped selection from onCreate to the
     * freshly bound views.
     */
    override fun onResume() {
        super.onResume()
        updateViews()
    }

    companion object {
        /**
         * Lower bounds per gender: 5 for Male, 10 for Female.
         */
        private val minimumByGender = mapOf(
            Gender.Male to 5, Gender.Female to 10
        )
        /**
         * Upper bounds per gender: 40 for Male, 45 for Female.
         */
        private val maximumByGender = mapOf(
            Gender.Male to 40, Gender.Female to 45
        )
    }
}
