package kp;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holder (made-up name) of Kotlin's collection functions (kotlin.collections.CollectionsKt) that
 * the decompiled code calls by obfuscated names. Add the members you call.
 */
public final class m_2 {
    private m_2() {}

    /** last: the last element (a list without elements throws). */
    public static Object Z0(List<?> list) {
        return CollectionsKt.last(list);
    }

    /** getOrNull: the element at index, or null outside the list. */
    public static Object U0(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** toList: a copy of the elements. */
    public static <T> List<T> q1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** toSet(items): the distinct items in their first order. */
    public static <T> java.util.Set<T> u1(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** plus: the elements of the collection, then those of the other. */
    public static <T> List<T> f1(java.util.Collection<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.plus(items, other);
    }

    /** sorted: the elements in their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List i1(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    /** toMutableList: a new mutable list of the elements. */
    public static <T> List<T> r1(java.util.Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /** sortedWith: the elements sorted by the comparator (a new list). */
    public static <T> List<T> j1(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
