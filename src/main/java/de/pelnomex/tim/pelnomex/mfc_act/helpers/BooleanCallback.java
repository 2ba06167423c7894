/*
 * Single-method callback that receives one boolean each time the reported state changes.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface BooleanCallback {
  void onChanged(boolean updated);
}
