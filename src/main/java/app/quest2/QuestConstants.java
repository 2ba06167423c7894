/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.quest2;

public final class QuestConstants {
}
