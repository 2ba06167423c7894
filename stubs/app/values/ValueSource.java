package app.values;

/** Stand-in (made-up name): the source an index comes from when a ValueWriter lists indices. */
public interface ValueSource {
}
