/*
 * Wraps a duration. When invoked with a composer, it calls OrbitAnimation with that duration and
 * flags built from the constant 7, and returns Unit.
 */
package app.feedback;

public final class DurationLambda implements kotlin.jvm.functions.Function2 {
    public final long $duration;

    public DurationLambda(int i, long j) {
        this.$duration = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        int changed = f1.u_2.I(7);
        SummaryComposablesKt.OrbitAnimation(this.$duration, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
