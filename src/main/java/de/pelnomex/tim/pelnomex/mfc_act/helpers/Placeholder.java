/*
 * Empty final class with only a public no-argument constructor and no state.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public final class Placeholder {

  public Placeholder() {
  }

}
