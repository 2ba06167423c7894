// Stand-in for MPAndroidChart's Easing (the library is not served): named easing curves.
package com.github.mikephil.charting.animation;

public final class Easing {
    public interface EasingFunction { float getInterpolation(float input); }

    public static final EasingFunction Linear = t -> t;
    public static final EasingFunction EaseInOutExpo = t -> t <= 0f ? 0f : t >= 1f ? 1f
            : t < 0.5f ? (float) Math.pow(2, 20 * t - 10) / 2 : (2 - (float) Math.pow(2, -20 * t + 10)) / 2;

    private Easing() {}
}
