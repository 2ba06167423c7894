package helpers;

/**
 * Stand-in: the outlined pieces of compiled Kotlin data classes' hashCode and toString under a made-up
 * holder name.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** One step of a data class hash: (accumulated + the field's value) times the multiplier. */
    public static int combineHash(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** The start of a data class's text: prefix, first value, the next field's label, its value, the label after. */
    public static StringBuilder toStringBuilder(String prefix, int first, String secondLabel, String thirdLabel, int second) {
        return new StringBuilder(prefix).append(first).append(secondLabel).append(second).append(thirdLabel);
    }
}
