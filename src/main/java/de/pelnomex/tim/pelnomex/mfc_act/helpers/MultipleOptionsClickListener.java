/*
 * Click handler that sets a three-way selection on an OptionsButtonMultiple, picking the value
 * from the mode fixed at construction.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.view.View;

public final class MultipleOptionsClickListener implements View.OnClickListener {
    public final OptionsButtonMultiple button;
    public final int mode;

    public MultipleOptionsClickListener(OptionsButtonMultiple optionsButton, int mode) {
        this.mode = mode;
        this.button = optionsButton;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects 1, mode 1 selects 2, and any other mode, negatives included, selects 3.
        switch (this.mode) {
            case 0 -> {
                this.button.setOptionsSelection(1);
            }
            case 1 -> {
                this.button.setOptionsSelection(2);
            }
            default -> {
                this.button.setOptionsSelection(3);
            }
        }
    }
}
