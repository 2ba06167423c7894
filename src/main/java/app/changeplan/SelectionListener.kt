package app.changeplan

import de.talmeria.common.data.training.Muscle

/** Told about a muscle picker's changes (MuscleSelectionAdapter's rows, the muscle-focus dialog). */
interface SelectionListener {
    fun onMuscleSelected(muscle: Muscle)
    fun onMuscleDeselected(muscle: Muscle)
    fun onSelectionChanged()
}

/** A muscle picker that handles a click on a muscle row (ItemClickListener kind 6). */
interface MuscleRowHost {
    fun onMuscleClicked(row: android.view.View, muscle: Muscle)
}
