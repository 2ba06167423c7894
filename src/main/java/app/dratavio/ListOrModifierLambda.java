/*
 * Wraps one of two composable calls as a kotlin.jvm.functions.Function2 so they can be run later
 * with a composer. Each constructor fixes caseIndex: 0 for the List overload and 1 for the
 * Modifier overload. Both store the shared floats, times and flags. invoke then switches on
 * caseIndex and casts payload back to the type that constructor stored.
 */
package app.dratavio;

import java.util.List;

public final class ListOrModifierLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final Object payload;
    public final long startTime;
    public final long endTime;
    public final float startX;
    public final float startY;

    public ListOrModifierLambda(float startX, float startY, int changedFlags, long startTime, long endTime, androidx.compose.ui.Modifier modifier) {
        this.caseIndex = 1;
        this.startX = startX;
        this.startY = startY;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payload = modifier;
        this.changedFlags = changedFlags;
    }

    public ListOrModifierLambda(List list, float startX, long startTime, long endTime, float startY, int changedFlags) {
        this.caseIndex = 0;
        this.payload = list;
        this.startX = startX;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startY = startY;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Only the composer argument is used and $changed is ignored. Both branches pass
        // changedFlags with its lowest bit set through f1.u_2.I, so 4 becomes 5 and 5 stays 5.
        switch (this.caseIndex) {
            case 0:
                DrataVioComposables.showSectionProgress((List) this.payload, this.startX, this.startTime, this.endTime, this.startY, (f1.o_2) $composer, f1.u_2.I(this.changedFlags | 1));
                break;
            default:
                DrataVioComposables.drawProgressBar(this.startX, this.startY, f1.u_2.I(this.changedFlags | 1), this.startTime, this.endTime, (f1.o_2) $composer, (androidx.compose.ui.Modifier) this.payload);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
