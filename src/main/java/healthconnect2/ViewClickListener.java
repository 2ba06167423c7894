/*
 * A click listener for the HealthConnectDialog: mode 0 asks the dialog to confirm closing, and any
 * other mode passes a new ActionCoroutine for the dialog to z_2.y.
 */
package healthconnect2;

import android.view.View;

import androidx.lifecycle.w0;

import app.effects.ActionCoroutine;

import kq.z_2;

public final class ViewClickListener implements View.OnClickListener {

    public final HealthConnectDialog dialog;
    public final int mode;

    public ViewClickListener(HealthConnectDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.confirmClose();
                break;
            default:
                // Launches ActionCoroutine for the dialog
                z_2.y(w0.f(dialog), null, null, new ActionCoroutine(dialog, null, 16), 3);
                break;
        }
    }
}
