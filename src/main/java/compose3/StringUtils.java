package compose3;

public final class StringUtils {
    private StringUtils() {}

    /** Appends value and suffix to the builder and returns its whole content. */
    public static String formatMessage(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
