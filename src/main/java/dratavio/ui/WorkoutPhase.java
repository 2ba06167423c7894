/*
 * Three workout phases in order PREPARATION, EXERCISE, PAUSE; getEntries returns a list built once
 * from values().
 */
package dratavio.ui;

import kotlin.enums.EnumEntries;

public enum WorkoutPhase {
    PREPARATION,
    EXERCISE,
    PAUSE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
