/*
 * Looks up a progress card's icon, title, value and description views once per inflated view, so
 * ProgressCardAdapter only sets their content and visibility on each bind.
 */
package app.calmevia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.pelnomex.tim.mfc.R
import ka.RecyclerViewHolder

class ProgressCardViewHolder(itemView: View) : RecyclerViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById(R.id.progressCardIcon)
    val titleView: TextView = itemView.findViewById(R.id.progressCardTitle)
    val valueView: TextView = itemView.findViewById(R.id.progressCardValue)
    val descriptionView: TextView = itemView.findViewById(R.id.progressCardDescription)
}
