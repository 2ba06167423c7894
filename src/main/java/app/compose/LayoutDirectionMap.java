package app.compose;

public abstract class LayoutDirectionMap {
    // Maps layout direction ordinals to switch case indices.
    public static final int[] LAYOUT_DIRECTION_ORDINALS;

    static {
        int[] ordinals = new int[r3.m_2.values().length];
        // Each lookup is guarded, so a missing enum constant leaves its slot at 0.
        try {
            ordinals[r3.m_2.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[r3.m_2.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        LAYOUT_DIRECTION_ORDINALS = ordinals;
    }
}
