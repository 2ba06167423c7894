/*
 * Single-method callback with no arguments and no result, invoked when an action happens.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface ActionCallback {
  void onAction();
}
