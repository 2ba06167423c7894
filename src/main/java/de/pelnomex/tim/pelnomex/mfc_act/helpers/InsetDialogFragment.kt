package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Dialog
import android.os.Bundle
import android.view.View
import dialogs.BaseDialog
import dialogs.BaseDialogFragment
import app.onboarding4.EdgeToEdgeUtils

/**
 * onViewCreated is final, so subclasses cannot skip applying insets to their content.
 */
open class InsetDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws unless the superclass returns a BaseDialog.
        EdgeToEdgeUtils.applyLegacyEdgeToEdge(dialog as BaseDialog)
        return dialog
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply insets to the view
        EdgeToEdgeUtils.applyInsetsListener(
            view = view
        )
    }
}
