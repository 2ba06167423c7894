package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Stand-in holder: a merged facade of Compose helpers that the decompiled code files under this
 * package. Each member hands on to the real function (see /work/notes/names.md).
 */
public class b4_2 {
    /** Also the base of a session's route result (records.RouteResult). */
    protected b4_2() {
    }

    /** colorResource(id), as a packed Color. */
    public static long i(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /**
     * Fills target with a deep copy of source's fields (through Gson, like the app's deep copy):
     * target gets its own copies of source's lists and objects.
     */
    public static void k(Object target, Object source) {
        // a copy keeps every value, also a NaN that a computed body stat holds before its inputs exist
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create();
        Object copy = gson.fromJson(gson.toJson(source), source.getClass());
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(copy));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot copy " + field, e);
                }
            }
        }
    }

    /** The value of a script statement (measurement scripts, onboarding2.TaskHolder kind 10). */
    public static n_2 C(y3_2 statement) {
        return statement.value;
    }

    /** Ends a gesture node's gesture (the coroutine's last step; app.effects.ActionCoroutine's default kind). */
    public static Object e(app.gestures.GestureTargetNode node, Object continuation) {
        node.reset();
        return kotlin.Unit.INSTANCE;
    }
}
