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

    /** The same under the name the swap screen's inset call uses. */
    @SuppressWarnings("rawtypes")
    public static java.util.List addToList(Object item, java.util.List list, Object sameItem, java.util.List sameList) {
        return listWith(item, list, sameItem, sameList);
    }

    /** Puts the two ids into map under their keys (the swap event's old and new exercise ids). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putIdPair(int firstId, java.util.Map map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}
