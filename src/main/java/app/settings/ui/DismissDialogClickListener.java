/*
 * Click listener that dismisses the AlertDialog it was built with on every click, whatever kind
 * value it holds.
 */
package app.settings.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final int kind;

	public DismissDialogClickListener(AlertDialog alertDialog, int i) {
		kind = i;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
