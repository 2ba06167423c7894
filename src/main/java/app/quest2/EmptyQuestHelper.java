/*
 * Declares a final class with no fields or methods.
 */
package app.quest2;

public final class EmptyQuestHelper {}
