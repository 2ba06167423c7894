package de.pelnomex.tim.pelnomex.mfc_act.helpers

/** Told when the silent re-login (ChipSelection's login role) has finished. */
fun interface LoginCallback {
    fun onLoginFinished()
}
