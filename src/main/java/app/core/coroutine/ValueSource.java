/*
 * Declares nullable accessors for a weight, a flag and ItemSize settings, plus a fetch method that
 * takes a Continuation.
 */
package app.core.coroutine;

import config.ItemSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Continuation;

public interface ValueSource {
    @Nullable
    Double getWeight();

    @Nullable
    Boolean getFlag();

    @Nullable
    Object fetch(@NotNull Continuation continuation);

    @Nullable
    ItemSize getSettings();
}
