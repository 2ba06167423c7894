/*
 * Enum of three training stages with an entries list built once at class load and returned by
 * getEntries.
 */
package training6;

import kotlin.enums.EnumEntries;

public enum TrainingStatus {
    UNSTARTED,
    RUNNING,
    FINISHED;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());
}
