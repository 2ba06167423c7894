package com.bumptech.glide;

import java.util.List;

/** A holder of helpers the decompiled code files under com.bumptech.glide.c_2 (others add their members). */
public final class c_2 {
    private c_2() {
    }

    /** Glide's registry, set up with the app's modules (SessionHelper kind 3 supplies it). */
    public static Object j(Glide glide, List<?> modules, Object annotationGeneratedModule) {
        return glide.getRegistry();
    }
}
