// Stand-ins for library-internal classes of media3-ui (not served): the player control view's
// track-settings parts the app's merged classes name (ClickHandler mode 2, WeightListAdapter
// mode 1). p_2 the control view (N0 its player, J its settings list adapter, O its settings
// popup), l_2 a settings row holder, g_2 a track list adapter (C 0 = audio tracks, its control
// view under B and D), n_2 one track (a its group, b its index, c its name). Only the members the
// merged classes name.
package s9

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.recyclerview.widget.RecyclerView


class p_2(context: Context) : FrameLayout(context) {
    @JvmField
    var N0: Player? = null

    /** The settings list's adapter. */
    @JvmField
    var J: Any? = null

    @JvmField
    val O: PopupWindow = PopupWindow(context)
}

class l_2(@JvmField val owner: p_2, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val x: View = view

    @JvmField
    val R: TextView = view.findViewById(de.pelnomex.tim.mfc.R.id.exo_main_text)

    @JvmField
    val S: TextView = view.findViewById(de.pelnomex.tim.mfc.R.id.exo_sub_text)

    @JvmField
    val T: ImageView = view.findViewById(de.pelnomex.tim.mfc.R.id.exo_icon)
}

class g_2(@JvmField val C: Int, @JvmField val D: p_2) {
    @JvmField
    val B: p_2 = D
}

class n_2(@JvmField val a: Tracks.Group, @JvmField val b: Int, @JvmField val c: String)
