/*
 * Key listener for weight fields in two dialogs. Mode 0 checks a WeightDatePopup through
 * validateInput; any other mode checks a BodyStatEditDialog through isValidWeight. When the check
 * passes, it clears that host's field error.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.profile.ui.BodyStatEditDialog

/**
 * Clears the error of the host's weight field as soon as the entered weight is valid again.
 */
class FieldValidationKeyListener(val host: DialogFragment, val mode: Int) :
    View.OnKeyListener {
    override fun onKey(view: View?, i: Int, keyEvent: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                if ((host as WeightDatePopup).validateInput() == WeightDatePopup.ValidationResult.VALID) {
                    host.etChangeWeightLayout.error = null
                }
            }

            else -> {
                if (BodyStatEditDialog.isValidWeight((host as BodyStatEditDialog).weightInput.text.toString())) {
                    host.inputLayout.error = null
                }
            }
        }

        // Returning false leaves the key event unconsumed, so the field still handles the key.
        return false
    }
}
