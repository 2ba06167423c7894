package de.pelnomex.tim.pelnomex.mfc_act.helpers

/** A confirm/cancel prompt's handler: ActionReference modes 3 and 4 run its two answers. */
interface ScreenHelper {
    fun onConfirm()

    fun onCancel()
}
