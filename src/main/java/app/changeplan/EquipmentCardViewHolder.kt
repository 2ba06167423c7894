/*
 * Holds the views of one equipment card, found once by id in init so that each bind only sets
 * them: the title, the content area that takes the selection stroke, the picture and the selection
 * indicator.
 */
package app.changeplan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R

class EquipmentCardViewHolder(itemView: View) :
	RecyclerView.ViewHolder(itemView) {
	@JvmField
	val titleText: TextView
	@JvmField
	val rootView: View
	@JvmField
	val contentView: View
	@JvmField
	val picView: ImageView
	@JvmField
	val selectionIndicator: View

	init {
		rootView = itemView
		titleText = itemView.findViewById<View>(R.id.eqcardText) as TextView
		contentView = itemView.findViewById(R.id.eqcardContent)
		picView = itemView.findViewById<View>(R.id.eqcardPic) as ImageView
		selectionIndicator = itemView.findViewById(R.id.choiceSelectionIndicator)
	}
}
