// Holder of small string and list helpers that the code calls under the made-up name
// app.text.StringFormatter (outlined builder calls); each part adds the members its callers use.
package app.text;

public final class StringFormatter {
    private StringFormatter() {}

    /** Appends both parts to the builder and returns its text (the settings' full-save URL). */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * The outlined listOf(view) of the inset helpers' callers: adds the item to the given one-slot
     * list and returns that list (the item and the list are passed twice).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.List collect(Object item, java.util.List list, Object sameItem, java.util.List sameList) {
        list.add(item);
        return list;
    }

    @SuppressWarnings("rawtypes")
    public static java.util.List collectViews(Object item, java.util.List list, Object sameItem, java.util.List sameList) {
        return collect(item, list, sameItem, sameList);
    }

    /** collect under the name the regeneration questions' screen uses. */
    @SuppressWarnings("rawtypes")
    public static java.util.List appendTo(Object item, java.util.List list, Object sameItem, java.util.List sameList) {
        return collect(item, list, sameItem, sameList);
    }

    /** The count part of the muscle-focus description: value, the separator, then slash and max ("3 /9"). */
    public static String formatFraction(int value, int max, String separator, String slash) {
        return value + separator + slash + max;
    }
}
