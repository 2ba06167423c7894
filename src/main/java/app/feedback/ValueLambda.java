/*
 * Stores a value, accent, label and completed/total counts. When invoked, it forwards them with
 * flags built from 7 to ProgressCounter for variant 0 or to StatCard for any other variant.
 */
package app.feedback;

public final class ValueLambda implements kotlin.jvm.functions.Function2 {
    public final long $accent;
    public final int $completed;
    public final String $label;
    public final int $total;
    public final int $value;
    public final int variant;

    /**
     * The variant comes from i5, and i4 is not kept.
     */
    public ValueLambda(int i, long j, String str, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        // In the ProgressCounter call, $value fills the first parameter, which
        // TrainingSummaryLambda fills with a drawable resource id.
        this.$value = i;
        this.$accent = j;
        this.$label = str;
        this.$completed = i2;
        this.$total = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                f1.o_2 composer = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                SummaryComposablesKt.ProgressCounter(this.$value, this.$accent, this.$label, this.$completed, this.$total, composer, f1.u_2.I(7));
                break;
            }
            default: {
                f1.o_2 composer2 = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                SummaryComposablesKt.StatCard(this.$value, this.$accent, this.$label, this.$completed, this.$total, composer2, f1.u_2.I(7));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
