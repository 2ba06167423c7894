/*
 * Caches one table cell's text view and the view behind it, which gets the RIR circle.
 */
package app.calmevia

import android.view.View
import android.widget.TextView
import de.pelnomex.tim.mfc.R
import ka.RecyclerViewHolder

class ExerciseTableLineViewHolder(itemView: View) : RecyclerViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.exerciseTableText)
    val backgroundView: View = itemView.findViewById(R.id.exerciseTableBackground)
}
