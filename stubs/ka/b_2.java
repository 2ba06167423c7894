// Stand-in: the outlined helpers of Kotlin data classes under a made-up name: one step of hashCode
// ((acc + field) * 31) and the start of toString.
package ka;

public final class b_2 {
    private b_2() {
    }

    /** One step of a data class hashCode: (acc + value's hash) * multiplier. */
    public static int b(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** "prefix" + first + "middle" + second + "suffix", left open for more appends. */
    public static StringBuilder r(String prefix, int first, String middle, String suffix, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** Adds element to list and returns the list (the outlined body of a one-element list built in a presized ArrayList). */
    public static <T> java.util.List<T> t(T element, java.util.ArrayList<T> list, T sameElement, java.util.ArrayList<T> sameList) {
        list.add(element);
        return list;
    }
}
