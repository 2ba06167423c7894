/*
 * Click listener that dismisses the dialog it was given; the action 0 branch and every other
 * action value do the same, so any action dismisses.
 */
package app.training;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final int action;

  public final AlertDialog dialog;

  public DismissDialogClickListener(AlertDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch(this.action) {
      case 0:
        this.dialog.dismiss();
        return;
      default:
        this.dialog.dismiss();
    }
  }
}
