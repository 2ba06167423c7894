/*
 * Draws two arcs after rotating the canvas by the sum of the progressStart and progressEnd values
 * around the scope's r0 pivot. The first arc starts at 0 and spans 360 times the rotation value.
 * The second fills the remaining circle, leaving a gap on each side. The draw context state is
 * captured before the rotation and handed back to ka.b_2.A in a finally block, so it is restored
 * even when drawing throws.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawArcsAction implements Function1 {
    public final float baseAngle;
    public final float gapAngle;
    public final f1.c3_2 rotation;
    public final int sweepMode;
    public final f1.c3_2 progressStart;
    public final f1.c3_2 progressEnd;
    public final long duration;
    public final c2.i_2 easing;
    public final long delay;

    public DrawArcsAction(q.f0_2 rotation, int sweepMode, float baseAngle, float gapAngle, q.f0_2 progressStart, q.f0_2 progressEnd, long duration, c2.i_2 easing, long delay) {
        this.rotation = rotation;
        this.sweepMode = sweepMode;
        this.baseAngle = baseAngle;
        this.gapAngle = gapAngle;
        this.progressStart = progressStart;
        this.progressEnd = progressEnd;
        this.duration = duration;
        this.easing = easing;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object obj) {
        long duration = this.duration;
        c2.i_2 easing = this.easing;
        long delay = this.delay;
        float rotationValue = ((Number) rotation.getValue()).floatValue();
        // Converts the rotation value into degrees; for example, 0.25 gives 90.
        float f = 360.0f * rotationValue;
        c2.e_2 drawScope = (c2.e_2) obj;
        int mode = sweepMode;
        float angle = baseAngle;
        // Height (low bits) compared against width (high bits) of the packed size
        float sweepAngle = mode != 0 && !(Float.intBitsToFloat((int) (drawScope.c() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.c() >> 32))) ? baseAngle + gapAngle : angle;
        // Turns the length sweepAngle into degrees by dividing by π times T of the width and
        // scaling by 360. For example, sweepAngle 10 with T giving 100 yields about 11.46.
        float f2 = sweepAngle / ((float) (drawScope.T(Float.intBitsToFloat((int) (drawScope.c() >> 32))) * 3.141592653589793d)) * 360.0f;
        float startProgress = ((Number) progressStart.getValue()).floatValue();
        long pivot = drawScope.r0();
        float totalRotation = startProgress + ((Number) progressEnd.getValue()).floatValue();
        a4.c_2 drawContext = drawScope.f0();
        long previous = drawContext.s();
        drawContext.p().g();
        try {
            ((vk.c_2) drawContext.y).C(totalRotation, pivot);
            // With f = 90 and f2 = 10, this arc starts at 100 and sweeps 250, leaving a 10-degree
            // gap on each side of the 0 to 90 arc. Capping the gap with min(f, f2) keeps it no
            // wider than the first arc.
            ProgressIndicators.drawIndicatorArc(drawScope, Math.min(f, f2) + f, ((360.0f - f) - (2.0f * Math.min(f, f2))), duration, easing);
            ProgressIndicators.drawIndicatorArc(drawScope, 0.0f, f, delay, easing);
            return Unit.INSTANCE;
        } finally {
            ka.b_2.A(drawContext, previous);
        }
    }
}
