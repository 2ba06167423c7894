/*
 * Indexed item source with size, lookup, reverse lookup and per-index binding into a Composer.
 * getOrNull defaults to null.
 */
package app.compose;

import compose.Composer;

public interface ItemList {
    default Object getOrNull(int index) {
        return null;
    }

    int size();

    void bind(int index, Object value, Composer composer, int changed);
    Object get(int index);
    int indexOf(Object value);
}
