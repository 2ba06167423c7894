package app.compose;

/**
 * A no-op implementation of {@code Cancellable} that does nothing on cancellation.
 */
public final class NoOpCancellable implements Cancellable {
    /**
     * Shared instance. The class holds no state, so one copy is enough.
     */
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {}

    @Override
    public final void complete() {}
}
