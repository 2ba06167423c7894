/*
 * Two orderings in one comparator, chosen by mode: mode 0 orders ExerciseCatalogEntry objects by
 * name, and every other mode orders SortableEntry objects by priority, then by label.
 */
package app.exercise.view;

import de.talmeria.common.data.ExerciseCatalogEntry;

import java.util.Comparator;

import sorting.SortableEntry;

public final class ExerciseSortComparator implements Comparator {
    public final int mode;

    public ExerciseSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object other) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ExerciseCatalogEntry exerciseCatalogEntry = (ExerciseCatalogEntry) obj;
                ExerciseCatalogEntry otherEntry = (ExerciseCatalogEntry) other;
                return exerciseCatalogEntry.getName().compareTo(otherEntry.getName());
            default:
                SortableEntry sortableEntry = (SortableEntry) obj;
                SortableEntry otherSortableEntry = (SortableEntry) other;
                int priority = sortableEntry.priority;
                int otherPriority = otherSortableEntry.priority;
                // Ascending priority; ties fall back to the label. For example, priorities 2 and 2
                // with labels "Bench" and "Squat" put "Bench" first.
                int compare = Integer.compare(priority, otherPriority);
                if (compare == 0) {
                    compare = sortableEntry.label.compareTo(otherSortableEntry.label);
                }
                return compare;
        }
    }
}
