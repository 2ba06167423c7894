package filters

import app.common.ExerciseCatalogs
import app.exercise.view.CustomExerciseFragment
import app.exercises.filter.ExerciseListHost
import app.exercises.filter.SelectionType
import app.exercises.filter.ToolbarMode

/**
 * The exercise list's host when a custom exercise picks the catalog exercise it is based on
 * (kind 6, the only one): the tapped exercise becomes the base exercise and the list closes.
 */
class CatalogFilter(@JvmField val kind: Int, @JvmField val owner: CustomExerciseFragment) : ExerciseListHost {
    override fun getType() = SelectionType.SINGLE_SELECTION

    override fun getToolbarMode() = ToolbarMode.TOOLBAR

    override fun onItemSelected(itemId: Int): Boolean {
        owner.baseExercise = ExerciseCatalogs.currentCatalog().get(itemId)
        owner.refreshViews()
        return true
    }
}
