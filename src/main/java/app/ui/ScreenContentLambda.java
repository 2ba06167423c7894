/*
 * Captures every argument of a lazy list call, including its change and default flags, so that
 * invoking it with a composer repeats the same AppUtils.lazyList call. invoke casts the first
 * argument to the composer and forces the second to be an Integer. It sets bit 0 of the low change
 * flags, passes both flag words through updateFlags, and hands over the defaults mask as stored
 * before returning Unit.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import app.util.AppUtils;

import compose.Composer;
import compose.ComposerKt;

import compose4.Alignment;
import compose4.Density;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import fling.ScrollCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import gesture.ScrollDirection;

import layout.LayoutInfo;
import layout.Measure;
import layout.SliderState;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final LazyListState stateHolder;
    public final SliderState sliderState;
    public final boolean reverse;
    public final ScrollDirection scrollDirection;
    public final boolean enabled;
    public final ScrollCallback scrollCallback;
    public final Density density;
    public final LayoutInfo layoutInfo;
    public final Alignment alignment;
    public final Measure measure;
    public final Function1 content;
    /**
     * Low word of change flags; bit 0 is forced on at invoke, which is not done for changedHigh.
     */
    public final int changed;
    public final int changedHigh;
    /**
     * Passed through untouched, unlike the two change words, which go through updateFlags.
     */
    public final int defaults;

    public ScreenContentLambda(Modifier modifier, LazyListState stateHolder, SliderState sliderState, boolean reverse, ScrollDirection scrollDirection, boolean enabled, ScrollCallback scrollCallback, Density density, LayoutInfo layoutInfo, Alignment alignment, Measure measure, Function1 content, int changed, int changedHigh, int defaults) {
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.sliderState = sliderState;
        this.reverse = reverse;
        this.scrollDirection = scrollDirection;
        this.enabled = enabled;
        this.scrollCallback = scrollCallback;
        this.density = density;
        this.layoutInfo = layoutInfo;
        this.alignment = alignment;
        this.measure = measure;
        this.content = content;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The preceding cast has its result dropped: a null or non-Integer second argument throws
        // before lazyList runs.
        int i = ComposerKt.updateFlags(this.changed | 1);
        int i2 = ComposerKt.updateFlags(this.changedHigh);
        AppUtils.lazyList(this.modifier, this.stateHolder, this.sliderState, this.reverse, this.scrollDirection, this.enabled, this.scrollCallback, this.density, this.layoutInfo, this.alignment, this.measure, this.content, composer, i, i2, this.defaults);
        return Unit.INSTANCE;
    }
}
