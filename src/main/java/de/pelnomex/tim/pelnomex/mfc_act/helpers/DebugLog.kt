package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.util.Log

/** The app's debug log lines (logcat, tag MFC). */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("MFC", message)
    }
}
