/*
 * Declares a callback with one method, onComplete, taking no arguments and returning nothing.
 */
package app.training.ui;

public interface Callback2 {
    void onComplete();
}
