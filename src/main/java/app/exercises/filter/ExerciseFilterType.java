/*
 * The three exercise filter categories, equipment, muscle and movement, each carrying the string
 * resource ID of its title.
 */
package app.exercises.filter;

import de.pelnomex.tim.mfc.R;

public enum ExerciseFilterType {
    EQUIPMENT(R.string.exercise_list_filter_type_equipment),
    MUSCLE(R.string.exercise_list_filter_type_muscles),
    MOVEMENT(R.string.exercise_list_filter_type_movement);

    public final int title;

    ExerciseFilterType(int title) {
        this.title = title;
    }
}
