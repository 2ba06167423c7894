package app.muscles

import app.changeplan.SelectionListener
import app.exercises.filter.FilterSelectionFragment
import de.talmeria.common.data.training.Muscle

/**
 * The muscle grid's listener in the exercise-list filter (kind 18, the only one): a selected
 * muscle joins the working filter's muscles, a deselected one leaves them.
 */
class CatalogFilter(@JvmField val kind: Int, @JvmField val owner: FilterSelectionFragment) : SelectionListener {
    override fun onMuscleSelected(muscle: Muscle) {
        if (!owner.filter.muscles.contains(muscle)) owner.filter.muscles.add(muscle)
    }

    override fun onMuscleDeselected(muscle: Muscle) {
        owner.filter.muscles.remove(muscle)
    }

    override fun onSelectionChanged() {}
}
