/*
 * A bottom-sheet dialog that cannot be closed with back or an outside tap.
 * BottomSheetExpandListener opens it fully expanded, and the body is a ComposeView showing
 * PermissionDialogContent on the app's background colour.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InsetDialogFragment

class NonCancelableComposeDialog : InsetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The parent dialog must be a BottomSheetDialog, or this cast throws.
        val bottomSheetDialog = (dialog as BottomSheetDialog)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener (BottomSheetExpandListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        composeView.setContent {
            // The content lambda is invoked directly with the current composer.
            PermissionDialogContent(this, 0).invoke(androidx.compose.runtime.currentComposer, 0)
        }
        composeView.setBackgroundColor(inflater.context.getColor(R.color.colorBackground))
        return composeView
    }

}
