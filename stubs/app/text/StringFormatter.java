// Holder of small string and list helpers that the code calls under the made-up name
// app.text.StringFormatter (outlined builder calls); each part adds the members its callers use.
package app.text;

public final class StringFormatter {
    private StringFormatter() {}

    /** Appends both parts to the builder and returns its text (the settings' full-save URL). */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Outlined list building: element (when not null) is added to list; the filled list2 is returned. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.List appendTo(Object element, java.util.List list, Object element2, java.util.List list2) {
        if (element != null) {
            list.add(element);
        }
        return list2;
    }
}
