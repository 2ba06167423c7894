package compose3;

/**
 * Stands in for a merged library helper holder (made-up name): the members the app calls.
 * concat is Kotlin's string plus (kotlin.jvm.internal.Intrinsics.stringPlus).
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static String concat(String a, Object b) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(a, b);
    }

    /** String concatenation of two parts (Kotlin's string plus). */
    public static String combine(String a, Object b) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(a, b);
    }

    /** A builder holding a then b, for a concatenation that goes on. */
    public static StringBuilder startBuilder(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /** The bold lead-in followed by the text (the nutrition paywall's third bullet). */
    public static String formatBold(String bold, String text) {
        return bold + " " + text;
    }
}
