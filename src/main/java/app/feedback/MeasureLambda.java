/*
 * Captures a delay, tail duration, progress and duration. When invoked with a composer, it replays
 * them into OrbitDot in that same order.
 */
package app.feedback;

public final class MeasureLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final long $delay;
    public final long $duration;
    public final float $progress;
    public final long $tailDuration;

    public MeasureLambda(long j, long j2, float f, long j3, int i) {
        this.$delay = j;
        this.$tailDuration = j2;
        this.$progress = f;
        this.$duration = j3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        // Because $$changed is ORed with 1 before f1.u_2.I, the lowest bit is always set; a stored
        // 4 becomes 5.
        int changed = f1.u_2.I(this.$$changed | 1);
        SummaryComposablesKt.OrbitDot(this.$delay, this.$tailDuration, this.$progress, this.$duration, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
