/*
 * Shows a fixed hint string as a toast in the page fragment's context when the attached view is
 * clicked.
 */
package app.nutrition;

import android.view.View;

import app.util4.ExceptionUtils;

public final class HintClickListener implements View.OnClickListener {

    public final String hint;

    public final NutritionPageFragment fragment;

    public HintClickListener(NutritionPageFragment nutritionPageFragment, String str) {
        this.fragment = nutritionPageFragment;
        this.hint = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getContext is read at click time, so the fragment's current context is used.
        ExceptionUtils.makeToast(this.fragment.getContext(), this.hint, 2).show();
    }
}
