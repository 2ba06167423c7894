/*
 * Click listener that moves a fragment's selection down or up by its step size, the direction
 * chosen by kind.
 */
package profile;

import android.view.View;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final KfaFragment stepper;

    public StepClickListener(KfaFragment slider, int i) {
        this.kind = i;
        this.stepper = slider;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        KfaFragment kfaFragment = this.stepper;
        // Kind 0 subtracts the step and any other kind adds it, always starting from
        // getInitialSelection: initial 10 with step 5 gives 5 or 15.
        switch (i) {
            case 0:
                kfaFragment.updateSelection(kfaFragment.getInitialSelection() - kfaFragment.getStepSize());
                return;
            default:
                kfaFragment.updateSelection(kfaFragment.getInitialSelection() + kfaFragment.getStepSize());
                return;
        }
    }
}
