package com.bumptech.glide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Made-up name holding Kotlin's enumEntries (i) for the app's enums and p(User), the user's
 * predicted weekly weight gain.
 */
public final class d_2 {
    private d_2() {}

    /** Kotlin's enumEntries(values): the enum's entries list. */
    public static <E extends Enum<E>> EnumEntries<E> i(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /**
     * The weekly weight change the user is set to reach (kg per week, negative when losing): the
     * newest goal weight gain entry ("gwg"). A user without one throws, as User.ggetLastGWG does.
     */
    public static double p(de.talmeria.common.data.User u) {
        return u.ggetLastGWG();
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
