/*
 * Composable slot bodies selected by kind. Kinds 0 and 2 run the optional content inside a replace
 * group, then always run the fallback block after it. Kind 1, and every kind above 2, wraps a new
 * SlotLambda of kind 0 or 2 in ExifInfo.Container. That container is sized from ExifInfo or
 * ScrollState, so these outer kinds only add a container around the same content and fallback.
 */
package app.ui3;

import compose2.ComposableBlock;
import compose2.ComposableLambda;
import compose.Composer;
import compose.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    public final int kind;
    public final ComposableBlock fallback;
    public final Function2 content;
    public SlotLambda(Function2 function2, ComposableBlock fallback, int i) {
        this.kind = i;
        this.content = function2;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Function2 function2 = this.content;
                    // Null and non-null content open replace groups with different keys. Switching
                    // between having content and not therefore replaces the group rather than
                    // reusing its slots.
                    if (function2 == null) {
                        composerImpl.startReplaceGroup(-1102039173);
                    } else {
                        composerImpl.startReplaceGroup(795734342);
                        function2.invoke(composerImpl, 0);
                    }
                    composerImpl.endGroup(false);
                    // The fallback runs after the group closes on every executed pass, whether or
                    // not content ran, so it draws alongside the content rather than in place of
                    // it.
                    this.fallback.invoke(composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                ComposerImpl containerComposer = (ComposerImpl) composer2;
                if (containerComposer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The nested lambda is kind 0 and shares this object's content and fallback;
                    // only the container and its ExifInfo sizes are added here.
                    ExifInfo.Container(ExifInfo.width, ExifInfo.height, ComposableLambda.composableLambda(-459506658, new SlotLambda(this.content, this.fallback, 0), containerComposer), containerComposer, 438);
                } else {
                    containerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Function2 slotContent = this.content;
                    // Same structure as kind 0, with its own pair of group keys.
                    if (slotContent == null) {
                        composerImpl2.startReplaceGroup(322524505);
                    } else {
                        composerImpl2.startReplaceGroup(-266690648);
                        slotContent.invoke(composerImpl2, 0);
                    }
                    composerImpl2.endGroup(false);
                    this.fallback.invoke(composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Number) p2).intValue();
                ComposerImpl scrollComposer = (ComposerImpl) composer4;
                if (scrollComposer.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Every kind above 2 ends up here and nests a kind 2 lambda, sized from the
                    // ScrollState container dimensions.
                    ExifInfo.Container(ScrollState.containerWidth, ScrollState.containerHeight, ComposableLambda.composableLambda(-1980163584, new SlotLambda(this.content, this.fallback, 2), scrollComposer), scrollComposer, 438);
                } else {
                    scrollComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
