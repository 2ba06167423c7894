/*
 * Holds one shared AccessibilityCompat instance, created once when the class loads.
 */
package app.compose;

public final class DefaultsHolder {
    public static final AccessibilityCompat DEFAULT = new AccessibilityCompat();
}
