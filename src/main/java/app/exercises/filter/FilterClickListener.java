/*
 * Click handler for the buttons of an ExerciseFilterFragment, switched on an action code fixed at
 * construction: 0 dismisses, 1 to 3 open the equipment, muscle or movement selector, 4 applies the
 * edited filter, and any other code sends a fresh filter.
 */
package app.exercises.filter;

import android.view.View;

import de.talmeria.common.data.ExerciseListFilter;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final ExerciseFilterFragment filterDialog;

    public FilterClickListener(ExerciseFilterFragment exerciseFilterFragment, int i) {
        this.action = i;
        this.filterDialog = exerciseFilterFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ExerciseFilterFragment exerciseFilterFragment = this.filterDialog;
        switch (i) {
            case 0:
                exerciseFilterFragment.dismiss();
                return;
            case 1:
                // The selector cases leave the filter dialog open while a category is chosen.
                exerciseFilterFragment.openSelector(ExerciseFilterType.EQUIPMENT);
                return;
            case 2:
                exerciseFilterFragment.openSelector(ExerciseFilterType.MUSCLE);
                return;
            case 3:
                exerciseFilterFragment.openSelector(ExerciseFilterType.MOVEMENT);
                return;
            case 4:
                // The filter is marked active before it is reported, so the listener receives it
                // already switched on.
                exerciseFilterFragment.filter.setActive(true);
                exerciseFilterFragment.listener.onFilterSelected(exerciseFilterFragment.filter);
                exerciseFilterFragment.dismiss();
                return;
            default:
                // A new ExerciseListFilter goes to the listener in place of the edited one, and
                // the edited filter is not touched.
                exerciseFilterFragment.listener.onFilterSelected(new ExerciseListFilter());
                exerciseFilterFragment.dismiss();
                return;
        }
    }
}
