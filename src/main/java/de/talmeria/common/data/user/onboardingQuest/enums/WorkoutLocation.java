/*
 * Where workouts happen: at home, in a gym, or both.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum WorkoutLocation {
    HOME,
    GYM,
    HYBRID
}
