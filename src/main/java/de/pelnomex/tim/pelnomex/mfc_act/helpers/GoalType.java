package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum GoalType {
	GAIN,
	RECOMP,
	LOSE;

	/**
	 * A single GoalResolver created when the enum loads.
	 */
	public static final GoalResolver Companion = new GoalResolver();

	private static final rp.a_2 $ENTRIES = com.bumptech.glide.d_2.i(values());

	public static rp.a_2 getEntries() {
		return $ENTRIES;
	}
}
