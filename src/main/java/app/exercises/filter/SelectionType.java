/*
 * Whether an exercise list lets the user pick one item or several.
 */
package app.exercises.filter;

public enum SelectionType {
    SINGLE_SELECTION,
    MULTI_SELECTION
}
