/*
 * Builds a lookup from Lifecycle.Event ordinals to case numbers 1 to 4 for ON_START, ON_STOP,
 * ON_RESUME and ON_PAUSE; every other event maps to 0.
 */
package app.state;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventOrdinals {

    // Position of each lifecycle event in a switch, indexed by the event's ordinal.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each entry catches NoSuchFieldError, so the table still builds if a constant is missing
        // from the runtime enum.
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
