/*
 * Packs a list, an item callback and a flags int into a composable function of (Composer,
 * Integer), with variant choosing the target. Variants 0 and 1 both render
 * DrataVioScreens.workoutList, and 2 renders groupedWorkouts, each with freshly derived flags.
 * Variant 3 forwards everything to QuickRepliesKt.d, and any other value forwards it to
 * FileAttachmentListKt.a. Both return the callee's result.
 */
package app.obvavex;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import compose.Composer;
import compose.Core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class ComposableDispatchLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onItemClick;
    public final int flags;

    public ComposableDispatchLambda(List list, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.onItemClick = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flags;
        List list = this.items;
        Function1 function1 = this.onItemClick;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags passed on are the stored value with the low bit set: a stored 6
                // becomes 6 | 1 = 7, and a stored 7 stays 7.
                DrataVioScreens.workoutList(list, function1, composer, Core.readonlyComposableUpdateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DrataVioScreens.workoutList(list, function1, composer2, Core.readonlyComposableUpdateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                DrataVioScreens.groupedWorkouts(list, function1, composer3, Core.readonlyComposableUpdateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                // Unlike branches 0 to 2, this passes the caller's int through unchanged next to
                // the stored flags, and it returns the callee's value instead of Unit.
                return QuickRepliesKt.d(list, function1, i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return FileAttachmentListKt.a(list, function1, i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
