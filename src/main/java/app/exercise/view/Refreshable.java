/*
 * Callback for objects that reload their shown data on demand.
 */
package app.exercise.view;

public interface Refreshable {
    void refresh();
}
