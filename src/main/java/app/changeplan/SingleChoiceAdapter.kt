/*
 * Every row is bound through the layout given to the constructor, and the row at selectedPosition
 * gets the selected background and indicator. A tap, select and setSelectedPosition all go through
 * setSelectedPosition, which redraws every row; only a tap then hands the clicked ValueSet to the
 * listener.
 */
package app.changeplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import listeners.ResultListener

/**
 * A list of choices of which one can be selected. Each ValueSet is one row: start is the choice's
 * value, middle its title, end its description (0: none), inclusive marks the recommended choice
 * and extra is an icon (-1: none). A tap selects the row and tells the listener; select and
 * setSelectedPosition only mark a row (preselection). selectedPosition -1 means none.
 */
open class SingleChoiceAdapter(
    @JvmField val items: List<ValueSet>,
    @JvmField val listener: ResultListener,
    @JvmField val layout: Int,
) : RecyclerView.Adapter<SingleChoiceAdapter.ChoiceHolder>() {

    @JvmField
    var selectedPosition: Int = -1

    val position: Int get() = selectedPosition

    /**
     * Rebinds all rows because both the previously and newly selected rows must be repainted; the
     * index is not checked, and one outside the list leaves no row marked.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun select(position: Int) = setSelectedPosition(position)

    /**
     * Null when nothing is selected (-1) or when the stored index is past the end of the list.
     */
    fun selected(): ValueSet? = items.getOrNull(selectedPosition)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceHolder =
        ChoiceHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: ChoiceHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.title.text = context.getString(item.middle)
        holder.description?.apply {
            visibility = if (item.end != 0) View.VISIBLE else View.GONE
            if (item.end != 0) text = context.getString(item.end)
        }
        holder.icon?.apply {
            // Checks extra > 0, so the -1 default and also 0 both hide the icon.
            visibility = if (item.extra > 0) View.VISIBLE else View.GONE
            if (item.extra > 0) setImageResource(item.extra)
        }
        holder.recommended?.visibility = if (item.inclusive) View.VISIBLE else View.GONE
        val isSelected = position == selectedPosition
        holder.itemView.isSelected = isSelected
        holder.itemView.setBackgroundResource(
            if (isSelected) R.drawable.tpeditday_selected else R.drawable.rounded_corner_tv_def
        )
        holder.indicator?.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Read at click time rather than capturing the bound position, since rows can shift
            // after binding; NO_POSITION means the row is on its way out.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // The selection is stored before the listener runs, so a listener that calls
            // selected() already gets the tapped row.
            setSelectedPosition(clicked)
            listener.onStateChanged(items[clicked])
        }
    }

    class ChoiceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.singleChoiceTitle)
        /**
         * These lookups may return null, so a layout that lacks one of these views simply skips
         * it; only the title view is required.
         */
        val description: TextView? = view.findViewById<TextView>(R.id.singleChoiceDescription)
        val icon: ImageView? = view.findViewById<ImageView>(R.id.singleChoiceIcon)
        val recommended: TextView? = view.findViewById<TextView>(R.id.singleChoiceRecommended)
        val indicator: View? = view.findViewById<View>(R.id.choiceSelectionIndicator)
    }
}
