/*
 * Click handler that forwards a click on a confirmation dialog button to a ConfirmListener and
 * then dismisses the dialog.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final ConfirmListener listener;
    public final AlertDialog dialog;
    public final int mode;

    public DialogClickListener(final ConfirmListener listener, final AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Mode 0 triggers the positive hook and any other mode triggers the negative one; the hook
        // runs before dismiss, so the dialog is still showing while it runs.
        switch (this.mode) {
            case 0:
                this.listener.onPositiveClick();
                this.dialog.dismiss();
                return;
            default:
                this.listener.onNegativeClick();
                this.dialog.dismiss();
                return;
        }
    }
}
