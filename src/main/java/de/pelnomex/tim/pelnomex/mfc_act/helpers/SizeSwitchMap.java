/*
 * Builds a table once, at class load, from each ItemLayout.Type ordinal to case number 1 or 2 for
 * use in switch statements.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

/**
 * Maps the {@link ItemLayout.Type} constants to switch case indexes.
 */
public abstract class SizeSwitchMap {
  /**
   * Indexed by Type ordinal; an entry left at 0 means that constant got no case number.
   */
  public static final int[] $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$ItemLayout$Type;

  static {
    int[] map = new int[ItemLayout.Type.values().length];
    try {
      map[ItemLayout.Type.BIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ItemLayout.Type.TEXT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$ItemLayout$Type = map;
  }
}
