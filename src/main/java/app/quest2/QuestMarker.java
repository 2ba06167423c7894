/*
 * Declares an empty interface, so implementing it adds no methods to a class.
 */
package app.quest2;

public interface QuestMarker {
}
