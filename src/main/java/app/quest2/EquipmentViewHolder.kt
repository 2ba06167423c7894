/*
 * Holds the inner RecyclerView of one equipment category page, looked up once when the holder is
 * built.
 */
package app.quest2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R

class EquipmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.specificEquipmentPageRecyclerView)
}
