package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum WeekStatus {
    CURRENT_WEEK,
    OTHER_WEEK,
    NOT_FOUND;

    /**
     * $ENTRIES is built from values(), in declaration order.
     */
    public static rp.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final rp.a_2 $ENTRIES = com.bumptech.glide.d_2.i(values());
}
