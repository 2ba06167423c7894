// Stand-ins (made-up names): media3's loudness codec controller pieces that te.Holder kinds 12
// (the codecs and the parameter updater) use: i_2.x the default updater (keeps the parameters as
// they are). h_2, the platform listener that hands each update to it, is in src/main/java/x7/LoudnessListener.kt (it reads te.Holder).
package x7

import android.os.Bundle

fun interface i_2 {
    fun update(parameters: Bundle): Bundle

    companion object {
        @JvmField
        val x: i_2 = i_2 { it }
    }
}
