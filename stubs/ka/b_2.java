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

    /** Adds the view to list and returns the list (the outlined body of a one-view list built in a presized ArrayList, for the inset calls). */
    @SuppressWarnings("unchecked")
    public static java.util.List<android.view.View> t(Object element, java.util.ArrayList list, Object sameElement, java.util.ArrayList sameList) {
        list.add(element);
        return (java.util.List<android.view.View>) list;
    }
}
