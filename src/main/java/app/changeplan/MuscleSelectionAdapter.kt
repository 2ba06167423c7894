/*
 * Shows a fixed grid of muscles as picture cards that the user toggles on and off. The mutable
 * selected list is the shared state: onBindViewHolder reads it to style each card, and
 * onMuscleClicked changes it, refreshes every row and tells the optional listener. Subclasses can
 * replace the muscle list through allMuscles and block choices through getNote. A note both dims
 * an unselected card and is shown instead of selecting it.
 */
package app.changeplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.bumptech.glide.Glide
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode
import java.util.ArrayList
import java.util.Locale
import kp.ListUtils
import mb.ScopeFactory

open class MuscleSelectionAdapter(
	@JvmField
	val context: Context,
	@JvmField
	val gender: PriorityMode,
	@JvmField
	val isMale: Boolean,
	@JvmField
	val listener: SelectionListener?,
	selected: List<Muscle>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MuscleRowHost {
	@JvmField
	val muscles: List<Muscle>
	@JvmField
	val selected: ArrayList<Muscle?>

	/**
	 * muscles is filled from the open allMuscles() during construction, so an override runs before
	 * a subclass's own fields are initialized.
	 */
	init {
		this.muscles = allMuscles()
		this.selected = ListUtils.toArrayList(selected)
	}

	override fun getItemCount(): Int {
		return muscles.size
	}

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		val holder = viewHolder as ChangeMuscleViewHolder
		val cardView = holder.cardView
		val rootView = holder.rootView
		val selectionIndicator = holder.selectionIndicator
		val muscle = muscles[position]
		val selected = selected.contains(muscle)
		var name = ScopeFactory.getDisplayName(muscle, null)
		// Backextensor and Quad take their displayed names from string resources instead.
		if (muscle === Muscle.Backextensor) {
			name = context.getString(R.string.muscle_backExtensor_hyphenation)
		} else if (muscle === Muscle.Quad) name = context.getString(R.string.muscle_quad_hyphenation)
		holder.nameText.setText(name)

		// NORMAL mode and male gives "muscle_<muscle>_male", and NORMAL and female gives
		// "muscle_<muscle>_female". Any other mode gives "changemf_<id>_<muscle>" for male and the
		// same plus "_f" for female, and the whole name is then lowercased.
		var picname = if (gender == PriorityMode.NORMAL) "muscle_" + muscle
		else "changemf_" + gender.id + "_" + muscle
		val gendername = if (gender === PriorityMode.NORMAL && isMale) "_male" else ""
		val genderOtherName =
			if (gender === PriorityMode.NORMAL && !isMale) "_female" else "_f"
		picname += if (isMale) gendername else genderOtherName
		picname = picname.lowercase(Locale.ROOT)
		// getIdentifier returns 0 when no drawable has that name.
		val id = context.resources.getIdentifier(picname, "drawable", context.packageName)

		Glide.with(context).load(id).into(holder.picImage)

		if (selected) {
			cardView.setBackgroundResource(gender.cardBackground)
			selectionIndicator.setBackgroundResource(gender.choiceSelector)
			selectionIndicator.setVisibility(View.VISIBLE)
		} else {
			cardView.setBackground(null)
			selectionIndicator.setVisibility(View.GONE)
		}
		// Alpha is set in both cases so that a recycled row is restored.
		if (!selected && getNote(muscle) != null) rootView.setAlpha(0.25f)
		else rootView.setAlpha(1f)
		rootView.setOnClickListener(ItemClickListener(6, this, muscle))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val cv = LayoutInflater.from(context).inflate(R.layout.cv_changemf, parent, false)
		return ChangeMuscleViewHolder(cv)
	}

	open fun allMuscles(): List<Muscle> {
        return listOf(
			Muscle.Chest,
			Muscle.Back,
			Muscle.Frontdelt,
			Muscle.UpperBack,
			Muscle.Sidedelt,
			Muscle.Reardelt,
			Muscle.Abs,
			Muscle.Traps,
			Muscle.Triceps,
			Muscle.Biceps,
			Muscle.Glute,
			Muscle.Backextensor,
			Muscle.Quad,
			Muscle.Hamstring,
			Muscle.Calve,
			Muscle.Adductor,
			Muscle.Forearm
		)
	}

	open fun getNote(muscle: Muscle?): String? {
		return null
	}

	/**
	 * A selected muscle is dropped; another is added unless getNote has a note against it, which
	 * is shown instead. The listener hears of each change.
	 */
	override fun onMuscleClicked(row: View, muscle: Muscle) {
		if (selected.contains(muscle)) {
			selected.remove(muscle)
			listener?.onMuscleDeselected(muscle)
		} else {
			val note = getNote(muscle)
			if (note != null) {
				android.widget.Toast.makeText(row.context, note, android.widget.Toast.LENGTH_SHORT).show()
				return
			}
			selected.add(muscle)
			listener?.onMuscleSelected(muscle)
		}
		// Every row is rebound because the clicked card's selection styling changed.
		notifyDataSetChanged()
		listener?.onSelectionChanged()
	}
}
