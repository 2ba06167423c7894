// Stand-ins: media3 audio pieces under made-up names: a_2 the receiver of the "audio becoming noisy"
// broadcast (SessionHelper kind 13), f_2.K the context's AudioManager.
package k7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class a_2(@JvmField val owner: Any?, @JvmField val handler: m7.d0_2, @JvmField val listener: q7.r_2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}

object f_2 {
    @JvmStatic
    fun K(context: Context): AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** media3's checkState: throws IllegalStateException when expression is false. */
    @JvmStatic
    fun w(expression: Boolean) = check(expression)
}
