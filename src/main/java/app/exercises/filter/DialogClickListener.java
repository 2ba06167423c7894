/*
 * Click handler for a FilterSelectionFragment whose behaviour is picked by an action code given at
 * construction: 0 cancels, and any other code confirms.
 */
package app.exercises.filter;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final FilterSelectionFragment dialog;

    public DialogClickListener(FilterSelectionFragment filterSelectionFragment, int i) {
        this.action = i;
        this.dialog = filterSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FilterSelectionFragment filterSelectionFragment = this.dialog;
        switch (i) {
            case 0:
                filterSelectionFragment.dismiss();
                return;
            default:
                // Confirming reports the dialog's current filter to its listener before
                // dismissing, so the listener is called while the dialog still exists.
                filterSelectionFragment.listener.onFilterSelected(filterSelectionFragment.filter);
                filterSelectionFragment.dismiss();
                return;
        }
    }
}
