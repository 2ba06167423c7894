// kp.n_2: a merged Kotlin collections facade under a made-up name (static holder); add the
// members you call.
package kp;

public final class n_2 {
    private n_2() {
    }

    /** collectionSizeOrDefault: an iterable's size when it is a collection, else the default. */
    public static int w0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
