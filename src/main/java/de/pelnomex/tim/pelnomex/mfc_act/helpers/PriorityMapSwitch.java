/*
 * Builds a table once, at class load, from each Priority constant's ordinal to a fixed case number
 * from 1 to 4 for use in switch statements.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

/**
 * Maps the {@link Priority} constants to switch case indexes.
 */
public abstract class PriorityMapSwitch {
  /**
   * Indexed by Priority ordinal; an entry left at 0 means that constant got no case number.
   */
  public static final int[] $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$Priority;

  static {
    int[] map = new int[Priority.values().length];
    // Each assignment is guarded on its own, so a Priority constant missing at run time leaves
    // just its entry at 0 and class initialization still succeeds.
    try {
      map[Priority.PRIORITIZE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Priority.DE_PRIORITIZE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[Priority.EXCLUDE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[Priority.NORMAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$Priority = map;
  }
}
