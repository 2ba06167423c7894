package com.bumptech.glide;

import de.talmeria.common.data.user.WeightUnit;
import java.util.List;

/** A holder of helpers the decompiled code files under com.bumptech.glide.c_2 (others add their members). */
public final class c_2 {
    private c_2() {
    }

    /** Glide's registry, set up with the app's modules (SessionHelper kind 3 supplies it). */
    public static Object j(Glide glide, List<?> modules, Object annotationGeneratedModule) {
        return glide.getRegistry();
    }

    /** The unit's label as the app shows it next to a weight ("kg", "lbs"). */
    public static String o(WeightUnit unit) {
        return unit.getNotation();
    }
}
