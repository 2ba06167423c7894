/*
 * Shows one page per equipment category. Each bound page inflates a layout that holds its own
 * RecyclerView, fills it with the Equipment values of that category in a two-column grid, and
 * hands the shared listener on to EquipmentAdapter.
 */
package app.quest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.changeplan.EquipmentAdapter
import app.data.misc.MixedTaskHolder
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.EquipmentCategory
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Equipment

class EquipmentCategoryAdapter(
    private val categories: List<EquipmentCategory>,
    private val listener: MixedTaskHolder?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Bottom padding for each page's inner list, applied when the page is bound, so a change only
     * reaches pages bound afterwards.
     */
    var bottomPadding = 0

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = R.layout.view_specific_equipment_page
        val view = LayoutInflater.from(parent.context).inflate(layout,parent,false)
        return EquipmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates EquipmentViewHolder.
        val context = (holder as EquipmentViewHolder).itemView.context

        val category = categories[position]
        // Filters the whole Equipment enum on every bind, so a category with no matching values
        // gives an empty page.
        val equipmentList = Equipment.values().filter { it.category == category }
        with (holder.recyclerView) {
            adapter = EquipmentAdapter(equipmentList, listener)
            layoutManager = GridLayoutManager(context, 2)
            setPadding(0, 0, 0, bottomPadding)
        }
    }
}
