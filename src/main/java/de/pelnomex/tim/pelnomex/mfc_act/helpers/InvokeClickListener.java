package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.view.View;

/**
 * Runs the confirmation button's action on click; the action must be a kotlin.jvm.functions.Function0 or the cast throws.
 */
public final class InvokeClickListener implements View.OnClickListener {
  public final ConfirmationButton button;
  public final int mode;

  public InvokeClickListener(ConfirmationButton confirmationButton, int i) {
    this.mode = i;
    this.button = confirmationButton;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        ((kotlin.jvm.functions.Function0) this.button.action).invoke();
        break;
      default:
        ((kotlin.jvm.functions.Function0) this.button.action).invoke();
    }
  }
}
