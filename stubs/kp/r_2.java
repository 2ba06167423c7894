package kp;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder (made-up name) of Kotlin's mutable-list functions: E0 is removeFirst. Add the members you call. */
public final class r_2 {
    private r_2() {}

    public static Object E0(List<?> list) {
        return CollectionsKt.removeFirst(list);
    }
}
