/*
 * Binds ProgressCardItem values to card views, setting the title, icon and description visibility
 * both ways on each bind because holders are reused.
 */
package app.calmevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.pelnomex.tim.mfc.R
import ka.AdapterBase
import ka.RecyclerViewHolder

class ProgressCardAdapter(var items: List<ProgressCardItem>, private val showPlaceholder: Boolean) : AdapterBase() {
    /**
     * Without the placeholder flag, cards that are not highlighted show ' - ' as their value.
     */
    constructor(items: MutableList<ProgressCardItem>) : this(items, showPlaceholder = false)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holderRaw: RecyclerViewHolder, position: Int) {
        val holder = holderRaw as ProgressCardViewHolder
        val valueView = holder.valueView
        val iconView = holder.iconView
        val titleView = holder.titleView
        val descriptionView = holder.descriptionView
        val item = items[position]

        if (item.title != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
        } else {
            titleView.visibility = View.GONE
        }

        if (item.iconRes != null) {
            iconView.setImageResource(item.iconRes)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        valueView.text = item.value

        // There are three cases. A highlighted item shows its own description. Otherwise, with
        // placeholders on, the value stays and the description reads ' - '. With placeholders off,
        // the value itself becomes ' - ' and the description is hidden, so item.description
        // appears only when highlighted.
        if (item.highlighted) {
            descriptionView.text = item.description
            descriptionView.visibility = View.VISIBLE
        } else if (showPlaceholder) {
            descriptionView.text = " - "
            descriptionView.visibility = View.VISIBLE
        } else {
            valueView.text = " - "
            descriptionView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, position: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.view_progress_card, group, false)
        return ProgressCardViewHolder(view)
    }
}
