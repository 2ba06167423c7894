package app.ui.views;

import jp.j_2;

/**
 * All three fields are assigned once during class initialisation and never reassigned.
 */
public final class OptionKeys
{
    /**
     * primary option, created lazily.
     */
    public static final Object primaryOption = op.f_2.L(j_2.NONE, OptionKeyInitializers.PRIMARY_INIT);
    /**
     * secondary option, created lazily.
     */
    public static final Object secondaryOption = op.f_2.L(j_2.NONE, OptionKeyInitializers.SECONDARY_INIT);
    /**
     * tertiary option, created lazily.
     */
    public static final Object tertiaryOption = op.f_2.L(j_2.NONE, OptionKeyInitializers.TERTIARY_INIT);
}
