// Holder: outlined string building (the compiler's StringBuilder chains) under a made-up name.
// Parts add the members they call.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    /** Appends the number, then the text, and returns the whole builder's content. */
    public static String appendIntWithText(StringBuilder sb, int value, String text) {
        return sb.append(value).append(text).toString();
    }
}
