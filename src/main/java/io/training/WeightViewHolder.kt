package io.training

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R

/** A row of the available-weights list (incrementstack_item): the weight and its remove button. */
class WeightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val weightText: TextView = view.findViewById(R.id.incrementstackItemText)

    @JvmField
    val removeButton: View = view.findViewById(R.id.incrementstackItemRemove)
}
