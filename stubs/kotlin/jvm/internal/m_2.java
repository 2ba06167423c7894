package kotlin.jvm.internal;

import java.util.Iterator;

/** Stands in for the decompiled code's name of Kotlin's array-iterator facade (ArrayIteratorKt). */
public final class m_2 {
    private m_2() {
    }

    /** An iterator over the array (the body of Array.asIterable's lambda). */
    public static <T> Iterator<T> h(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
