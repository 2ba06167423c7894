package filters

import app.common.ExerciseCatalogs
import app.exercise.view.CustomExerciseFragment
import app.exercises.filter.ExerciseListHost
import app.exercises.filter.SelectionType
import app.exercises.filter.ToolbarMode

/**
 * The exercise list's host when a custom exercise picks the catalog exercise it is based on
 * (kind 6, the only one): the tapped exercise becomes the base exercise (its id and equipment go
 * to the custom exercise) and the list closes.
 */
class CatalogFilter(@JvmField val kind: Int, @JvmField val owner: CustomExerciseFragment) : ExerciseListHost {
    override fun getType() = SelectionType.SINGLE_SELECTION

    override fun getToolbarMode() = ToolbarMode.TOOLBAR

    override fun onItemSelected(itemId: Int): Boolean {
        val base = ExerciseCatalogs.currentCatalog().get(itemId)
        owner.baseExercise = base
        // the custom exercise is compared with it and takes over its equipment
        owner.exercise.idOfComparableBaseExercise = itemId
        owner.exercise.equipment = base.equipment
        owner.refreshViews()
        return true
    }
}
