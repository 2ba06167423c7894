/*
 * Two app areas whose labels, returned by getLabel, are "Onboarding" and the German "Kern-App".
 * getEntries returns one shared EnumEntries built from values().
 */
package analytics.onboarding;

public enum AppArea {
    ONBOARDING("Onboarding"),
    CORE_APP("Kern-App");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private AppArea(String str) {
        this.label = str;
    }
}
