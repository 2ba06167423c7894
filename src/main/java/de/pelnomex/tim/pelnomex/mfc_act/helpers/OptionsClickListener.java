/*
 * Click handler that sets a two-way selection on an OptionsButton from the mode given at
 * construction.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.view.View;

public final class OptionsClickListener implements View.OnClickListener {
    public final OptionsButton button;
    public final int mode;

    public OptionsClickListener(OptionsButton optionsButton, int mode) {
        this.mode = mode;
        this.button = optionsButton;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 passes false and every other mode passes true.
        switch (this.mode) {
            case 0 -> {
                this.button.setOptionsSelection(false);
            }
            default -> {
                this.button.setOptionsSelection(true);
            }
        }
    }
}
