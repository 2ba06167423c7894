/*
 * Builds a table once, at class load, from each RangeValidator.Result ordinal to a fixed case
 * number from 1 to 3 for use in switch statements.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

/**
 * Maps the {@link RangeValidator.Result} constants to switch case indexes.
 */
public abstract class RangeSwitchMap {
  /**
   * Indexed by Result ordinal; an entry left at 0 means that constant got no case number.
   */
  public static final int[] $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$RangeValidator$Result;

  static {
    int[] map = new int[RangeValidator.Result.values().length];
    // Each assignment is guarded on its own, so a constant missing at run time leaves only its
    // entry at 0.
    try {
      map[RangeValidator.Result.VALID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[RangeValidator.Result.INVALID_RANGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[RangeValidator.Result.INVALID_START.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$RangeValidator$Result = map;
  }
}
