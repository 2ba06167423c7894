package io.training

import android.view.View
import de.talmeria.common.data.training.day.StackPart

/** The add button of the stack-part section: a new empty part (-1: nothing entered) and its row. */
class StackPartAddListener(private val dialog: AvailableWeightsDialog, private val parts: ArrayList<StackPart>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val part = StackPart(-1f, -1f, -1f)
        parts.add(part)
        dialog.stackPartHolder.addView(dialog.buildStackPartLine(parts, part))
    }
}
