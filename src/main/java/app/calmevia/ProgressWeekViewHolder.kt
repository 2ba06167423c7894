/*
 * Finds one week's progress card views once per inflated row; the nested RecyclerView hosts that
 * week's exercise table, and rootView is simply itemView.
 */
package app.calmevia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R
import ka.RecyclerViewHolder

class ProgressWeekViewHolder(itemView: View) : RecyclerViewHolder(itemView) {
    val rootView: View = itemView
    val dateView: TextView = itemView.findViewById(R.id.progressCardDate)
    val deloadBadgeView: TextView = itemView.findViewById(R.id.view_deload_badge)
    val exerciseTableView: RecyclerView = itemView.findViewById(R.id.progressCardExerciseTable)
}
