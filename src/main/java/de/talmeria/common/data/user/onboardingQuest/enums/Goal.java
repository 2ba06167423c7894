/*
 * Maps the two goals, gain and lose, to the int codes 0 and 1 and back.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

import app.food.Clamp;

public enum Goal {
    GAIN(0),
    LOSE(1);

    private final int value;

    Goal(int value) {
        this.value = value;
    }

    /**
     * Searches by code, so 1 yields LOSE, while any other code, such as 2, throws
     * IllegalArgumentException.
     */
    public static Goal fromValue(int value) {
        for (Goal goal : values()) {
            if (goal.value == value) {
                return goal;
            }
        }
        throw new IllegalArgumentException(Clamp.prefixWithInt(value, "Invalid goal value: "));
    }

    public int getValue() {
        return this.value;
    }
}
