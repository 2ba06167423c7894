// Holder (names.md R2): the outlined listOf(view) of the knowledge base screens' inset calls under
// the made-up name app.util.StringFormatter; listWith = app.text.StringFormatter.collect.
package app.util;

public final class StringFormatter {
    private StringFormatter() {
    }

    @SuppressWarnings("rawtypes")
    public static java.util.List listWith(Object item, java.util.List list, Object sameItem, java.util.List sameList) {
        return app.text.StringFormatter.collect(item, list, sameItem, sameList);
    }
}
