package app.state

import app.util4.CommonUtils

/** The rest timer's time text (m:ss) under the name the pause screen (ReferenceDispatcher 3) calls. */
object AppState {
    fun formatTime(seconds: Int): String = CommonUtils.formatSeconds(seconds)
}
