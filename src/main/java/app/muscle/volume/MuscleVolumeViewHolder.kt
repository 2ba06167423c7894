/*
 * Holds the views of one view_muscle_volume row, looked up once when the row is created so
 * MuscleVolumeAdapter can rebind them without searching again. setsParentView wraps both set
 * counts so they hide together.
 */
package app.muscle.volume

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.pelnomex.tim.mfc.R
import recyclerbase.RecyclerViewHolder

class MuscleVolumeViewHolder(
    itemView: View,
) : RecyclerViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(R.id.muscleVolumeImage)
    val titleView: TextView = itemView.findViewById(R.id.muscleVolumeTitle)
    val setsParentView: View = itemView.findViewById(R.id.muscleVolumeSetsParent)
    val setsActualView: TextView = itemView.findViewById(R.id.muscleVolumeSetsActual)
    val setsPlannedView: TextView = itemView.findViewById(R.id.muscleVolumeSetsPlanned)

}
