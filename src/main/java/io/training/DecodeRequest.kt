package io.training

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import de.talmeria.common.data.training.day.StackPart
import de.talmeria.common.data.training.day.StackPartElements

/**
 * Watches one field (minimum, maximum or step) of a stack-part row in the available-weights
 * dialog: the typed weight (comma or point, in the user's unit) goes into the part in SI units;
 * an empty or unreadable field marks the value as not entered (-1); a negative value, or zero
 * where no body weight carries it, shows [warningRes] and counts as not entered. The weight list
 * is rebuilt after every change.
 */
class DecodeRequest(
    private val dialog: AvailableWeightsDialog,
    private val element: StackPartElements,
    private val part: StackPart,
    private val containsBodyWeight: Boolean,
    private val warningRes: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString()?.trim()?.replace(",", ".")?.toFloatOrNull()
        val zeroAllowed = containsBodyWeight && element == StackPartElements.MIN_WEIGHT
        if (typed == null) {
            part.setElement(-1f, element)
        } else if (typed < 0f || (typed == 0f && !zeroAllowed)) {
            Toast.makeText(dialog.requireContext(), warningRes, Toast.LENGTH_SHORT).show()
            part.setElement(-1f, element)
        } else {
            part.setElement(dialog.weightUnit.toSIUnit(typed.toDouble()).toFloat(), element)
        }
        dialog.updateIncrementStack(true)
    }
}
