// Holder: outlined string building (the compiler's StringBuilder chains) under a made-up name.
// Parts add the members they call.
package builders;

public final class CharConcat {
    private CharConcat() {
    }

    /** Appends the number, then the character, and returns the whole builder's content. */
    public static String appendIntWithChar(StringBuilder sb, int value, char c) {
        return sb.append(value).append(c).toString();
    }
}
