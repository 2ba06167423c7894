/*
 * Onboarding buckets for usual nightly sleep, from under 6 to over 8 hours.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum UsualSleep {
	HOURS_LESS_THAN_6, 
	HOURS_6_TO_7,
	HOURS_7_TO_8,
	HOURS_MORE_THAN_8
}
