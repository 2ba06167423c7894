/*
 * A Dialog whose back button asks the owning HealthConnectDialog to confirm closing.
 */
package healthconnect2;

import android.app.Dialog;
import android.content.Context;

public final class DismissibleDialog extends Dialog {
    public final HealthConnectDialog dialog;

    public DismissibleDialog(HealthConnectDialog dialog, Context ctx, int theme) {
        super(ctx, theme);

        this.dialog = dialog;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the dialog only closes if confirmClose closes it.
        dialog.confirmClose();
    }
}
