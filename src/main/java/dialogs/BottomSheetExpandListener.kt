package dialogs

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.pelnomex.tim.mfc.R

/**
 * This listener is used to set the behavior of the BottomSheet of a BottomSheetDialog
 * once the dialog is shown.
 */
class BottomSheetExpandListener : DialogInterface.OnShowListener {
    /**
     * Throws ClassCastException if attached to anything other than a BottomSheetDialog, or if the
     * sheet view is not a FrameLayout.
     */
    override fun onShow(di: DialogInterface) {
        // Use view id "design_bottom_sheet" to get BottomSheet layout
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        // Get the behavior of the BottomSheet
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Set the initial state
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        behavior.skipCollapsed = true
        behavior.isHideable = false
    }
}
