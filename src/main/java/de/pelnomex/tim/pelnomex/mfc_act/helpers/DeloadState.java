/*
 * Enum of three deload states, with its entries list built once from values() when the class
 * loads.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum DeloadState {
  DELOAD,
  REENTRY,
  NONE;

  private static final kotlin.enums.EnumEntries entries;
  public static final DeloadStateCompanion Companion = new DeloadStateCompanion();

 public static kotlin.enums.EnumEntries getEntries() {
    return entries;
 }


  static {
    entries = com.bumptech.glide.d_2.i(values());
  }
}
