/*
 * Preferred time of day for workouts, or WHENEVER for no preference.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum WorkoutTime {
    MORNING,
    NOON,
    AFTERNOON,
    EVENING,
    WHENEVER
}
