package app.checks;

/** Stand-in for a precondition helper (Guava/media3 checkState under a made-up name). */
public final class StateChecks {
    private StateChecks() {}

    /** Throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
