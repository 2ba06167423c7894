package app.changeplan

import android.content.Context
import android.os.Bundle
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment

/**
 * The explanation sheet (Navigator.showExplanation, the exercise list's count hint): a title and a
 * text from string resources, closed with its one button; it is the InformationDialogFragment.
 */
object ExplanationDialog {
    @JvmStatic
    fun create(context: Context, title: Int, description: Int): InformationDialogFragment =
        InformationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", context.getString(title))
                putString("text", context.getString(description))
            }
        }

    @JvmStatic
    fun newInstance(context: Context, title: Int, message: Int): InformationDialogFragment = create(context, title, message)
}
