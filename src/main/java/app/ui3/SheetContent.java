/*
 * Composable body that shows a modal bottom sheet unless the changed flags allow it to skip. On
 * each executed pass it wraps a SheetTitleLambda over the sheet state and title in a keyed
 * composable lambda. It then hands that block, with the stored modifier, dismiss callback and
 * dismissible flag, to ModalBottomSheet.
 */
package app.ui3;

import compose.Composer;
import compose.ComposerImpl;
import compose2.ComposableBlock;
import compose2.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import icons.ModalSheetState;

public final class SheetContent implements Function2 {

    public final Function0 onDismiss;

    public final Modifier modifier;
    public final boolean dismissible;
    public final ModalSheetState sheetState;
    public final String title;
    public SheetContent(Function0 onDismiss, Modifier modifier, boolean dismissible, ModalSheetState sheetState, String title) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.dismissible = dismissible;
        this.sheetState = sheetState;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false nothing is built, and skipToGroupEnd leaves the
        // previous output in place.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String title = this.title;
            ModalSheetState sheetState = this.sheetState;
            // The fixed key passed to composableLambda lets the composer match this title block
            // across recompositions.
            ComposableBlock titleBlock = ComposableLambda.composableLambda(-1301085432, new SheetTitleLambda(3, sheetState, title), composerImpl);
            SheetKt.ModalBottomSheet(1572864, 56, null, null, composerImpl, this.modifier, this.onDismiss, titleBlock, this.dismissible);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
