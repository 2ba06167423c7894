/*
 * Training frequency answers stored as int codes 0 to 6; fromValue turns a code back into its
 * constant.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

import app.food.Clamp;

public enum TrainingFrequency {
	REGULAR(0), 
	IRREGULAR(1), 
	PAST(2), 
	NEVER(3),
	ALMOST_EVERY_DAY(4), 
	SEVERAL_TIMES_PER_WEEK(5), 
	SEVERAL_TIMES_PER_MONTH(6);

	private final int value;

	TrainingFrequency(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Matches on the stored code rather than the ordinal, so codes must stay unique. For example,
	 * 5 gives SEVERAL_TIMES_PER_WEEK, and 7 throws IllegalArgumentException.
	 */
	public static TrainingFrequency fromValue(int value) {
		for (TrainingFrequency TrainingFrequency : TrainingFrequency.values()) {
			if (TrainingFrequency.value == value) {
				return TrainingFrequency;
			}
		}
		throw new IllegalArgumentException(Clamp.prefixWithInt(value, "Invalid value: "));
	}
}
