/*
 * Immutable holder for three ints, an inclusive flag and an extra int.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public final class ValueSet {
  public final int start;
  public final int middle;
  public final int end;
  public final boolean inclusive;
  public final int extra;

  /**
   * The three-argument form sets inclusive to false and extra to -1, so ValueSet(1, 2, 3) holds
   * the same fields as ValueSet(false, 1, 2, 3, -1).
   */
  public ValueSet(int start, int middle, int end) {
    this(false, start, middle, end, -1);
  }

  public ValueSet(boolean inclusive, int start, int middle, int end, int extra) {
    this.start = start;
    this.middle = middle;
    this.end = end;
    this.inclusive = inclusive;
    this.extra = extra;
  }
}
