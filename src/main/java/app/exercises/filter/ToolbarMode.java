/*
 * Toolbar choice an ExerciseListHost reports: show a toolbar, or none.
 */
package app.exercises.filter;

public enum ToolbarMode {
    TOOLBAR,
    NONE
}
