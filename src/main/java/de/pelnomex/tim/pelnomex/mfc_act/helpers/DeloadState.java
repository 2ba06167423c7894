package de.pelnomex.tim.pelnomex.mfc_act.helpers;

/**
 * Three deload states; the entries list is built once when the class loads.
 */
public enum DeloadState {
  DELOAD,
  REENTRY,
  NONE;

  private static final rp.a_2 entries;
  public static final DeloadStateCompanion Companion = new DeloadStateCompanion();

 public static rp.a_2 getEntries() {
    return entries;
 }


  static {
    entries = com.bumptech.glide.d_2.i(values());
  }
}
