/*
 * Experiment groups, each with a numeric id and a mixpanelId string. getNextVariant moves a group
 * to its next variant through the ordinal table in ParticipantVariantSwitchMap.
 */
package experiments;

import sound.InvalidSoundException;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

public enum ParticipantGroup {
    NO_PARTICIPANT(0, "0"),
    A(1, "A"),
    B(2, "B");

    private static final EnumEntries entries = d_2.i(ParticipantGroup.values());
    private final int id;
    private final String mixpanelId;

    private ParticipantGroup(int id, String mixpanelId) {
        this.id = id;
        this.mixpanelId = mixpanelId;
    }



    public static EnumEntries getEntries() {
        return entries;
    }


    public final int getId() {
        return this.id;
    }

    public final String getMixpanelId() {
        return this.mixpanelId;
    }

    public final ParticipantGroup getNextVariant() {
        // The table gives A → 1, B → 2, and NO_PARTICIPANT → 3, so A goes to B, and B and
        // NO_PARTICIPANT go to A.
        int variantCase = ParticipantVariantSwitchMap.$EnumSwitchMapping$0[(this).ordinal()];
        ParticipantGroup nextVariant;
        if (variantCase == 1) {
            nextVariant = B;
        } else if (variantCase == 2) {
            nextVariant = A;
        } else {
            if (variantCase != 3) {
                // Only reached when a group's table entry is 0, meaning no case was recorded for
                // it.
                throw new InvalidSoundException(0);
            }

            nextVariant = A;
        }

        return nextVariant;
    }


}
