/*
 * Holds a ready-made empty list layout result, plus the remember logic that builds a saveable
 * LazyListState from a starting index.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import collections.EmptyList;

import compose.Composer;
import compose.ComposerDefaults;
import compose.ComposerImpl;

import coroutines.CoroutineBuilders;

import dispatch.EmptyContext;

import kotlin.jvm.functions.Function0;

import gesture.Orientation;

import saveable.SaveableKt;

import saving.StateSaver;

import scopes.AppCoroutineScope;

import units.BoundsKt;
import units.PixelDensity;

public abstract class ScrollDefaults {
    /**
     * Built once when the class loads, from null, zero and false values, an empty list, vertical
     * orientation, a coroutine scope on an empty context and constraints from createDefault(0, 0,
     * 15).
     */
    public static final ListLayoutResult DefaultConfig;

    static {
        EmptyMeasureResult emptyMeasure = new EmptyMeasureResult();
        Orientation orientation = Orientation.Vertical;
        AppCoroutineScope scope = CoroutineBuilders.createScope(EmptyContext.INSTANCE);
        PixelDensity density = com.bumptech.glide.f_2.a();
        long constraints = BoundsKt.createDefault(0, 0, 15);
        DefaultConfig = new ListLayoutResult(null, 0, false, 0.0f, emptyMeasure, 0.0f, false, scope, density, constraints, EmptyList.INSTANCE, 0, 0, 0, orientation, 0, 0);
    }

    /**
     * Bit 0 of i3 marks the index argument as defaulted, which replaces it with 0.
     */
    public static final LazyListState rememberScrollState(int i, Composer composer, int i2, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        StateSaver saver = LazyListState.SAVER;
        ComposerImpl comp = (ComposerImpl) composer;
        // Example: an i2 of 4 counts as changed without asking the composer; an i2 of 0 gives (0 ^
        // 6) = 6, which is above 4, so comp.changed(i) decides; an i2 of 2 or 6 makes both tests
        // false.
        boolean changed = (((i2 & 0xe) ^ 6) > 4 && comp.changed(i)) || (i2 & 6) == 4;
        // The non-short-circuit | means comp.changed(0) is called on every pass, whatever the
        // first test gave.
        boolean changed2 = comp.changed(0) | changed;
        Object value = comp.rememberedValue();
        // A new factory is stored whenever the index changed or nothing was remembered yet;
        // SaveableKt.remember then receives it with no keys and the list state saver.
        if (changed2 || value == ComposerDefaults.EMPTY) {
            value = new InitialStateFactory(i, 0);
            comp.updateRememberedValue(value);
        }
        return (LazyListState) SaveableKt.remember(new Object[0], saver, (Function0) value, comp, 0);
    }
}
