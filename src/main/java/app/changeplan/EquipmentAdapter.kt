package app.changeplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.misc.MixedTaskHolder
import app.quest2.QuestFragment
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Equipment

/**
 * The equipment cards of one category page of the equipment question. [selection] pairs the
 * question (primary) with the equipment chosen so far (secondary, shared by all pages): a tap on a
 * card adds or removes that equipment and hands the ids of the whole choice to the question as its
 * answer.
 */
class EquipmentAdapter(
    private val items: List<Equipment>,
    private val selection: MixedTaskHolder?
) : RecyclerView.Adapter<EquipmentCardViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EquipmentCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.eqcard, parent, false))

    override fun onBindViewHolder(holder: EquipmentCardViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.setText(item.title)
        val chosen = chosen()?.contains(item) == true
        holder.rootView.isSelected = chosen
        holder.selectionIndicator.visibility = if (chosen) View.VISIBLE else View.INVISIBLE
        holder.rootView.setOnClickListener {
            val list = chosen() ?: return@setOnClickListener
            if (!list.remove(item)) list.add(item)
            (selection?.primary as? QuestFragment)?.setAnswer(ArrayList(list.map { it.id }))
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    @Suppress("UNCHECKED_CAST")
    // a collection: the equipment question hands over a set (QuestEquipmentFragment's toMutableSet)
    private fun chosen(): MutableCollection<Equipment>? = selection?.secondary as MutableCollection<Equipment>?
}
