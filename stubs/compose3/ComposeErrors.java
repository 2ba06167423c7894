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
}
