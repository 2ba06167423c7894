/*
 * Bottom sheet base that applies legacy edge-to-edge handling to its dialog when the dialog is
 * created, and an insets listener to its root view once that view exists.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.onboarding4.EdgeToEdgeUtils

open class InsetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws unless the superclass returns a BottomSheetDialog.
        EdgeToEdgeUtils.applyLegacyEdgeToEdge(dialog as BottomSheetDialog)
        return dialog
    }

    /**
     * Final, so subclasses cannot drop the insets listener; it is applied to whatever view they
     * return from onCreateView.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply insets to the view
        EdgeToEdgeUtils.applyInsetsListener(
            view = view
        )
    }
}
