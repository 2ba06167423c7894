/*
 * Lists app screens, each with a German label returned verbatim by getLabel, such as "Übungsliste"
 * for EXLIST. Labels may contain spaces and non-ASCII letters. getEntries returns one shared
 * EnumEntries built from values().
 */
package analytics.onboarding;

public enum AppScreen {
    TRAININGVIEW("Trainingsansicht"),
    EXLIST("Übungsliste"),
    EXVIEW("Übungsansicht"),
    SWAP_EXERCISES("Übungen tauschen"),
    CUSTOM_EXERCISES("Eigene Übungen"),
    CALENDAR("Kalenderansicht"),
    COMPLETE_TRAINING_WEEK_BOTTOM_SHEET("Trainingswoche abschließen"),
    NOTIFICATION("Benachrichtigung");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private AppScreen(String str) {
        this.label = str;
    }
}
