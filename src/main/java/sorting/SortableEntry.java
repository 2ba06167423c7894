package sorting;

/** An entry of a sorted list: lower priority first, equal priorities by label (ExerciseSortComparator). */
public class SortableEntry {
    public final int priority;
    public final String label;

    public SortableEntry(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }
}
