/*
 * Builds a table once, at class load, that maps each StartDestination ordinal to a case number,
 * from CORE_APP as 1 to WELCOME_SCREEN as 7 in the listed order. Entries for any other constant
 * stay 0, so a switch over this array goes to its default branch for them.
 */
package app.subscription;

import navigation.StartDestination;

public abstract class EntryPointMapping {
    /**
     * Indexed by ordinal(); values run from 0 to 7.
     */
    public static final int[] $SwitchMap$navigation$StartDestination;

    static {
        // The array is sized from values() at runtime, so its indexes match the enum as it is
        // loaded.
        int[] ordinals = new int[StartDestination.values().length];
        // Constants missing at runtime are skipped.
        try {
            ordinals[StartDestination.CORE_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.IN_APP_PAYWALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.FIRST_CHECKIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.REGISTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.ONBOARDING_PAYWALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.ONBOARDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StartDestination.WELCOME_SCREEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$navigation$StartDestination = ordinals;
    }
}
