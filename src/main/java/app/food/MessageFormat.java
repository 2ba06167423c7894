package app.food;

/** String concatenations of the backward-compatibility log messages. */
public final class MessageFormat {
    private MessageFormat() {}

    public static String concat2(String a, String b) {
        return a + b;
    }

    /** head (null is written as "null") followed by a and b. */
    public static String concat3(String head, String a, String b) {
        return head + a + b;
    }
}
