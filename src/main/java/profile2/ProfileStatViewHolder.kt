/*
 * Holds one profile stat row and looks up its title and value TextViews once, when the holder is
 * created.
 */
package profile2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R

/**
 * RecyclerView holder for a profile stat row.
 */
class ProfileStatViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.profileStatTitle)
    val valueView: TextView = view.findViewById(R.id.profileStatValue)
}
