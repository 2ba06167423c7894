/*
 * Maps a value in a closed float range to a position between two offsets held in Ref cells. The
 * cells are read on every call, so later writes to them take effect.
 */
package app.ui.actions

import kotlin.jvm.internal.Ref

class SliderScaleToOffset (
    @JvmField val range: eq.c_2<*>,
    @JvmField val startRef: Ref.FloatRef,
    @JvmField val endRef: Ref.FloatRef
) : Function1<Any?, Any?>,
    kotlin.jvm.internal.j_2(
        1,
        kotlin.jvm.internal.l_2::class.java,
        "scaleToOffset",
        "Slider\$lambda\$3\$scaleToOffset(Lkotlin/ranges/ClosedFloatingPointRange;Lkotlin/jvm/internal/Ref\$FloatRef;Lkotlin/jvm/internal/Ref\$FloatRef;F)F",
        0
    ) {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toFloat()
        // Maps the value's position within the range onto the span between the two offsets, clamped to [0, 1]
        val rangeStart = (range.i() as Number).toFloat()
        val rangeEnd = (range.j() as Number).toFloat()
        val offsetStart = startRef.element
        val offsetEnd = endRef.element
        val offsetRange = rangeEnd - rangeStart
        // An empty range gives progress 0 instead of dividing by zero. With range 0..10 and value
        // 5 the progress is 0.5.
        val progress = if (offsetRange == 0f) 0f else (value - rangeStart) / offsetRange

        var scaledProgress = 0f
        // Values below the range clamp to 0 and values above it clamp to 1. A NaN progress fails
        // both tests and is passed on unchanged.
        if (!(progress < 0f)) {
            scaledProgress = progress
        }
        return com.google.android.gms.internal.play_billing.v1_2.A(
            offsetStart,
            offsetEnd,
            if (scaledProgress > 1f) 1f else scaledProgress
        )
    }
}
