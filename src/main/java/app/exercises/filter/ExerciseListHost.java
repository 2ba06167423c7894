/*
 * Callbacks a host implements to configure an exercise list. Only the selection type and toolbar
 * mode must be given. The defaults describe a clickable, enabled, non-checkable, non-searchable
 * list in swap mode, with no items and no preselected IDs, where every item selection reports
 * true.
 */
package app.exercises.filter;

import java.util.ArrayList;
import java.util.List;

public interface ExerciseListHost {

    public abstract app.exercises.filter.SelectionType getType();
    public abstract app.exercises.filter.ToolbarMode getToolbarMode();

    default ArrayList<Integer> getSelectedIds() {
        return new ArrayList<>();
    }
    default boolean isCheckable() {
        return false;
    }
    default boolean isClickable() {
        return true;
    }
    default boolean isEnabled() {
        return true;
    }
    default boolean isSearchable() {
        return false;
    }
    default List getItems() {
        return null;
    }
    default boolean isSwapMode() { return true; }

    default void onSelectionRestored(ArrayList<Integer> selectedIds) {

    }

    default boolean onItemSelected(int itemId) {
        return true;
    }
}
