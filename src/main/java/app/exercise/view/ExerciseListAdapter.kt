/*
 * Shows a list of ExerciseCatalogEntry items in rows inflated from view_exercise. onBindViewHolder
 * fills the row with ExerciseImages.bindExerciseCard and sets a card click listener built from
 * ItemClickListener(11, this, entry). It also shows the options view with its own listener.
 * getItemCount and binding both read entries, so replacing or changing that public list changes
 * what later binds show.
 */
package app.exercise.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.ItemClickListener
import de.talmeria.common.data.ExerciseCatalogEntry
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import ka.h1_2
import ka.i0_2

class ExerciseListAdapter(
    val callback: CustomExerciseListFragment,
    @JvmField var entries: ArrayList<ExerciseCatalogEntry>
) : i0_2() {
    val menuResId: Int? = R.menu.popup_menu_custom_exercises

    /** The shown entries under the row menu's name. */
    val exercises: ArrayList<ExerciseCatalogEntry>
        get() = entries

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): h1_2 {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_exercise, viewGroup, false)
        return ExerciseViewHolder(view)
    }

    override fun onBindViewHolder(holder: h1_2, position: Int) {
        // The cast holds because onCreateViewHolder only creates ExerciseViewHolder.
        val h = holder as ExerciseViewHolder
        val options = h.optionsView

        // A position outside entries throws IndexOutOfBoundsException.
        val ex = entries[position]

        ExerciseImages.bindExerciseCard(ex, h.root)

        // Listeners are set on every bind, replacing earlier ones, so a reused row acts on its
        // current entry.
        h.cardView.setOnClickListener(
            ItemClickListener(11, this, ex)
        )

        // menuResId is fixed at construction, so every row takes the same branch.
        if (menuResId != null) {
            options.visibility = View.VISIBLE
            options.setOnClickListener(io.intercom.android.sdk.blocks.b_2(4, this, ex, h))
        } else {
            options.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return entries.size
    }
}
