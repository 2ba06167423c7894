/*
 * Five repetition ranges, each with a fixed German display label such as "8-12 Wdh". LOW_MID and
 * MID_HIGH span two neighbouring ranges.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum RepRange2 {
    LOW("5-8 Wdh"),
    MID("8-12 Wdh"),
    HIGH("12-20 Wdh"),
    LOW_MID("5-12 Wdh"),
    MID_HIGH("8-20 Wdh");

    private final String label;

    RepRange2(String label) {
        this.label = label;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());
}
