/*
 * Interface for objects that can be shown through a single no-argument show call.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface Showable {
  public void show();
}
