/*
 * Three body goals; Companion exposes the shared GoalResolver instance.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum GoalType {
	GAIN,
	RECOMP,
	LOSE;

	public static final GoalResolver Companion = GoalResolver.INSTANCE;

	private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
