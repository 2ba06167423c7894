package androidx.lifecycle

import android.widget.EditText
import app.training.ChangeNotesSheet
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.pelnomex.tim.mfc.R

/**
 * A task posted to a view once it is laid out; kind picks the body. Kind 22: the notes sheet opens
 * fully with its text field focused.
 */
class k0_2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 12: ChipSelection's silent re-login, tried again.
            12 -> (target as ChipSelection).doLogin()
            22 -> {
                val sheet = target as ChangeNotesSheet
                (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.view?.findViewById<EditText>(R.id.changeNotesBottomSheetEditText)?.requestFocus()
            }
        }
    }
}
