/*
 * Holds a list of items. When invoked with a composer, it renders them through Accomplishments
 * with flags built from the constant 1.
 */
package app.feedback;

import java.util.ArrayList;

public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ArrayList $items;

    public ListLambda(ArrayList arrayList, int i, int i2) {
        this.variant = i2;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        // Both branches make the identical call, so the variant chosen at construction does not
        // change what is rendered.
        switch (this.variant) {
            case 0: {
                int changed = f1.u_2.I(1);
                SummaryComposablesKt.Accomplishments(this.$items, composer, changed);
                break;
            }
            default: {
                int changed2 = f1.u_2.I(1);
                SummaryComposablesKt.Accomplishments(this.$items, composer, changed2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
