package app.compose;

public interface ItemMeasurer {
    /**
     * Measures within the given scope; the constraints arrive packed in one long.
     */
    r2.r0_2 measure(LazyMeasureScopeImpl scope, long constraints);
}
