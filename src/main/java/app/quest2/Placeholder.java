/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.quest2;

public final class Placeholder {
}
