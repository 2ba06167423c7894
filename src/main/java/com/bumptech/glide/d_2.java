package com.bumptech.glide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Made-up name holding Kotlin's enumEntries (i) for the app's enums; p(User), the user's predicted
 * weekly weight gain, comes with the user model.
 */
public final class d_2 {
    private d_2() {}

    /** Kotlin's enumEntries(values): the enum's entries list. */
    public static <E extends Enum<E>> EnumEntries<E> i(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /** The bytes a bitmap takes in memory. */
    public static int j(android.graphics.Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /** The Java class of a Kotlin class (Kotlin's KClass.java). */
    public static <T> Class<T> m(kotlin.reflect.KClass<T> type) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(type);
    }
}
