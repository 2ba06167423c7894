/*
 * Four constants without fields or methods, ordered NONE to PROGRESS.
 */
package app.quest2;

public enum LogoStyle {
    NONE,
    SMALL_LOGO,
    FULL_LOGO,
    PROGRESS;
}
