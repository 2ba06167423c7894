/*
 * Enum of fragment screen transitions, each holding four animation resource ids for enter, exit,
 * pop-enter and pop-exit, with an entries list built once at class load.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import de.pelnomex.tim.mfc.R;

public enum ScreenTransition {

  /**
   * The value -1 in all four slots marks no animation, so check getAnimated before passing these
   * ids on.
   */
  NO_ANIMATION(-1,-1,-1,-1),
  FROM_BOTTOM(R.anim.enter_from_bottom,R.anim.fade_out, R.anim.fade_in,R.anim.exit_to_bottom),
  FROM_RIGHT(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,R.anim.exit_to_right),
  FADE_IN(R.anim.fade_in,R.anim.fade_out,R.anim.fade_in,R.anim.fade_out),

  ;

  private static final kotlin.enums.EnumEntries entries = com.bumptech.glide.d_2.i(values());
  private final int enter;
  private final int exit;
  private final int popEnter;
  private final int popExit;

  ScreenTransition(int enter, int exit,int popEnter, int popExit ) {
    this.enter = enter;
    this.exit = exit;
    this.popEnter = popEnter;
    this.popExit = popExit;
  }

  public static kotlin.enums.EnumEntries getEntries() {
    return entries;
  }

  /**
   * True for every constant except NO_ANIMATION, whose ids are all -1.
   */
  public final boolean getAnimated() {
    return this != NO_ANIMATION;
  }

  public final int getEnter() {
    return this.enter;
  }

  public final int getExit() {
    return this.exit;
  }

  public final int getPopEnter() {
    return this.popEnter;
  }

  public final int getPopExit() {
    return this.popExit;
  }
}
