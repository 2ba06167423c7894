/*
 * Holds the ordinal-to-case table that ParticipantGroup.getNextVariant switches on.
 */
package experiments;

public abstract class ParticipantVariantSwitchMap {

    // maps each group's ordinal to its case in getNextVariant
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries that are never assigned stay 0, and getNextVariant treats 0 as an invalid case.
        int[] mapping = new int[ParticipantGroup.values().length];
        try {
            // Each assignment is guarded, so a constant missing at runtime leaves its entry at 0
            // instead of failing class initialization.
            mapping[ParticipantGroup.A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantGroup.B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantGroup.NO_PARTICIPANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
