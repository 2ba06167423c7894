/*
 * Body targets with fixed int codes 0 to 3 that convert in both directions.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

import app.food.Clamp;

public enum TargetBody {
	SLIM(0), 
	FIT(1), 
	MUSCULAR(2), 
	BODYBUILDING(3);

	private final int value;

	TargetBody(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Searches the declared constants by code, so 2 gives MUSCULAR, while an unknown code such as
	 * 4 throws IllegalArgumentException.
	 */
	public static TargetBody fromValue(int value) {
		for (TargetBody TargetBody : TargetBody.values()) {
			if (TargetBody.value == value) {
				return TargetBody;
			}
		}
		throw new IllegalArgumentException(Clamp.prefixWithInt(value, "Invalid value: "));
	}
}
