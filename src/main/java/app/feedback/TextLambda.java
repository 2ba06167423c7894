/*
 * Renders a section header for a summary item and title through SectionHeader, in one of two ways
 * fixed by which constructor built it.
 */
package app.feedback;

import app.summary.SummaryItem;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final SummaryItem $item;
    public final String $title;

    public TextLambda(SummaryItem summaryItem, String str) {
        this.variant = 0;
        this.$item = summaryItem;
        this.$title = str;
    }

    /**
     * The extra int only selects variant 1 and is not kept.
     */
    public TextLambda(SummaryItem summaryItem, String str, int i) {
        this.variant = 1;
        this.$item = summaryItem;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        Integer changedFlags = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                int intValue = changedFlags;
                // Variant 0 makes shouldExecute false only when the low two bits of the incoming
                // int equal 2 (for example 2 or 6). When R returns false, U is called instead of
                // SectionHeader, which otherwise gets flags 0.
                boolean shouldExecute = (intValue & 3) != 2;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, shouldExecute)) {
                    SummaryComposablesKt.SectionHeader(this.$item, this.$title, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Variant 1 always calls SectionHeader, with flags built from 1. getClass only
                // dereferences the boxed int, so a null second argument throws
                // NullPointerException.
                changedFlags.getClass();
                SummaryComposablesKt.SectionHeader(this.$item, this.$title, composer, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
