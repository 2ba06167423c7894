package app.values;

/** Stand-in (made-up name): appends one index of a source to what it writes. */
public interface ValueWriter {
    void appendValue(ValueSource source, int index);
}
