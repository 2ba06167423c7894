package kp;

import kotlin.collections.ArraysKt;

/**
 * Holder (made-up name) of Kotlin's array functions (kotlin.collections.ArraysKt) that the
 * decompiled code calls by obfuscated names. Add the members you call.
 */
public final class l_2 {
    private l_2() {}

    /** getOrNull: the element at index, or null outside the array. */
    public static Integer t0(int[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    /** toSet: the distinct elements in their first order. */
    public static <T> java.util.Set<T> H0(T[] array) {
        return ArraysKt.toSet(array);
    }
}
