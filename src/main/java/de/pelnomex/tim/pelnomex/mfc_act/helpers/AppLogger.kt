package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.util.Log

/**
 * The app's log: user-state lines go with the user's plan summary to the crash log
 * (UiHelper.logUserState), info lines to logcat.
 */
object AppLogger {
    private const val TAG = "MFC"

    @JvmStatic
    fun logUserState(s: String) {
        UiHelper.logUserState(s)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }
}
