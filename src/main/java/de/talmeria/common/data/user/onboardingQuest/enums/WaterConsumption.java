/*
 * Onboarding buckets for daily water intake, from under one to over three liters.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum WaterConsumption {
	LESS_THAN_ONE_LITER, 
	ONE_TO_TWO_LITERS,
	TWO_TO_THREE_LITERS,
	MORE_THAN_THREE_LITERS
}
