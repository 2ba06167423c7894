/*
 * Single-method callback that hands one Muscle to its implementer.
 */
package app.muscle.volume;

import de.talmeria.common.data.training.Muscle;

public interface OnMuscleSelectedListener {
    void onMuscleSelected(Muscle muscle);
}
