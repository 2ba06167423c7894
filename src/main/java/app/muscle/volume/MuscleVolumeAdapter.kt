/*
 * Shows a list of muscles, each row with its name, image and, unless the mode is NONE, an actual
 * and a planned set count. The owner fills items and sets mode and includeSupportingMuscles, and
 * rows read these only when bound, so a change shows after a rebind. onCreateViewHolder inflates
 * rows as MuscleVolumeViewHolder, and onBindViewHolder fills them and sends row clicks to the
 * listener.
 */
package app.muscle.volume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import labels.toDisplayString
import recyclerbase.AdapterBase
import recyclerbase.RecyclerViewHolder
import java.util.Locale

class MuscleVolumeAdapter(
    val listener: OnMuscleSelectedListener?,
    var mode: VolumeMode,
    var includeSupportingMuscles: Boolean,
) : AdapterBase() {

    /**
     * Rows in display order, each a muscle with its volume; position indexes straight into this
     * list.
     */
    var items: List<Pair<Muscle, VolumeSets>> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds for all positions.
        holder as MuscleVolumeViewHolder
        val (muscle, sets) = items[position]

        holder.titleView.text = muscle.toDisplayString(null)

        if (mode != VolumeMode.NONE) {
            holder.setsParentView.visibility = View.VISIBLE
            bindSetsText(holder.setsActualView, sets, VolumeMode.ACTUAL)
            bindSetsText(holder.setsPlannedView, sets, VolumeMode.PLANNED)
        } else {
            holder.setsParentView.visibility = View.GONE
        }

        ExerciseImages.loadMuscleImage(muscle, holder.imageView)

        // Without a listener no click handler is attached to the row.
        if (listener != null) {
            holder.itemView.setOnClickListener {
                listener.onMuscleSelected(muscle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_muscle_volume, parent, false)
        return MuscleVolumeViewHolder(itemView)
    }

    fun bindSetsText(holder: TextView, sets: VolumeSets, type: VolumeMode) {
        // the column of the active mode is highlighted
        val isEnabled = mode == type

        holder.apply {
            setTextColor(
                resources.getColor(
                    if (isEnabled) R.color.textColorPrimary
                    else R.color.textColorSecondary2
                )
            )
            // With supporting muscles the count keeps one decimal in the device locale, so 2.5 can
            // show as "2,5". Otherwise it is truncated, so 2.9 shows as "2".
            text = sets.getVolume(type)
                .let {
                    if (includeSupportingMuscles) {
                        String.format(Locale.getDefault(), "%.1f", it)
                    } else {
                        it.toInt().toString()
                    }
                }
        }
    }

}
