package kp;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holder (made-up name) of Kotlin's collection helper that the muscle picker calls: toArrayList
 * (CollectionsKt.filterNotNullTo(items, ArrayList())). Add the members you call.
 */
public final class ListUtils {
    private ListUtils() {}

    /** A new ArrayList of the items that are not null, in their order. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        ArrayList<T> list = new ArrayList<>(items);
        list.removeIf(item -> item == null);
        return list;
    }
}
