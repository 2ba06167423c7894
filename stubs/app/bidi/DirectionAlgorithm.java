package app.bidi;

/** Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (made-up name). */
public interface DirectionAlgorithm {
}
