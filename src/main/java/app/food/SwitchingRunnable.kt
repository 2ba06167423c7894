package app.food

import android.content.Context
import android.media.AudioManager
import android.os.ConditionVariable
import app.util4.CommonUtils

/**
 * Small background tasks picked by kind. Kind 23 fetches the audio manager for
 * CommonUtils.getAudioManager off the main thread and opens the condition it waits on.
 */
class SwitchingRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                CommonUtils.audioManager = (first as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager
                (second as ConditionVariable).open()
            }
        }
    }
}
