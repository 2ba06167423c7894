package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

/**
 * Stand-in (made-up name of a library kind-switch click listener): kind 3 closes the dialog it
 * was given (the recipe detail's close button).
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            ((Dialog) target).dismiss();
        }
    }
}
