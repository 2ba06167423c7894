// Stand-in: a media library's assertion and formatting helpers under a made-up name (a merged
// facade). Parts add the members they call.
package app.util5;

public final class BrandFormatter {
    private BrandFormatter() {
    }

    /** Checks an argument: a negative value throws IllegalArgumentException. */
    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /** A version number as text. */
    public static String format(int value) {
        return String.valueOf(value);
    }
}
