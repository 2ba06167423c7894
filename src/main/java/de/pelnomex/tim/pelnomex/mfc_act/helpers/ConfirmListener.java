/*
 * Listener for a two-button confirmation whose positive and negative hooks both default to doing
 * nothing.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface ConfirmListener {
  default void onPositiveClick() {
  }
  default void onNegativeClick() {
  }
}
