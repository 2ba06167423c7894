/*
 * Holds the views of one muscle card: the name, picture, selection indicator and card background.
 * Each is looked up once by id in init so that binding can reuse them, and rootView is the card's
 * item view itself.
 */
package app.changeplan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.pelnomex.tim.mfc.R

class ChangeMuscleViewHolder(itemView: View) :
	RecyclerView.ViewHolder(itemView) {
	@JvmField
	val nameText: TextView
	@JvmField
	val picImage: ImageView
	@JvmField
	val rootView: View
	@JvmField
	val selectionIndicator: View
	@JvmField
	val cardView: View

	init {
		nameText = itemView.findViewById<View>(R.id.changemf_name) as TextView
		picImage = itemView.findViewById<View>(R.id.changemf_pic) as ImageView
		rootView = itemView
		selectionIndicator = itemView.findViewById(R.id.choiceSelectionIndicator)
		cardView = itemView.findViewById(R.id.holdercv)
	}
}
