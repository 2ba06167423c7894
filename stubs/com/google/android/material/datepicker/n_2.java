// Stand-in: an internal of the Material date picker under its made-up name (the library keeps it
// package-private); R() is the action its button runs (ActionClickListener kind 9).
package com.google.android.material.datepicker;

public class n_2 {
    private final Runnable action;

    public n_2(Runnable action) {
        this.action = action;
    }

    public void R() {
        action.run();
    }
}
