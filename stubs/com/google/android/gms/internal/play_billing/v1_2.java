// play_billing.v1_2: a merged facade under a made-up name (static holder): O turns a Health Connect
// aggregate request into what the service takes (the request itself here); a is kotlinx.coroutines'
// Channel(capacity, onBufferOverflow, onUndeliveredElement) factory with its defaults mask.
// As a type it is Glide's AppGlideModule: b(context, builder) is applyOptions (the app's
// de.talmeria.core.GlideModule overrides it; the Glide registry setup takes the module).
package com.google.android.gms.internal.play_billing;

public abstract class v1_2 extends com.bumptech.glide.module.AppGlideModule {
    public v1_2() {
    }

    /** applyOptions under the made-up name: the app's module sets its options here. */
    public void b(android.content.Context context, com.bumptech.glide.GlideBuilder builder) {
    }

    @Override
    public void applyOptions(android.content.Context context, com.bumptech.glide.GlideBuilder builder) {
        b(context, builder);
    }

    public static Object O(requests.AggregateRequest request) {
        return request;
    }

    public static kotlinx.coroutines.channels.Channel<Object> a(int capacity, int defaults, Object onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /** value.sp, packed as TextUnit keeps it (the Sp type in the high bits, the float's bits low). */
    public static long t(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** value.sp of a fractional size, packed the same way. */
    public static long s(double value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /**
     * Compose's attachment of a composition trace to a failure met while dispatching remember and
     * forget callbacks (RegenerationQuestController's dispatcher role; trace is the record of the
     * trace context and the failing entry): the failing entry is attached as a suppressed note.
     */
    public static void Q(Throwable error, io.intercom.android.sdk.m5.helpcenter.ui.components.b_2 trace) {
        error.addSuppressed(new IllegalStateException("while dispatching " + trace.second));
    }

    /** Compose's lerp(start, stop, fraction) (GraphicsLayerScale's pager page scale). */
    public static float A(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }
}
