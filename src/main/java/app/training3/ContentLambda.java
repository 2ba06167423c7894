/*
 * Holds the arguments for one call of renderMoreMenu and repeats that call when invoked with a
 * composer, so the menu can be drawn again with the same offset, modifier, day view, editing state
 * and dialog state.
 */
package app.training3;

import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final TrainingDayView dayView;
    public final int flags;
    public final boolean isEditing;
    public final Modifier modifier;
    public final int offset;
    public final boolean showDialog;

    public ContentLambda(int offset, Modifier modifier, TrainingDayView dayView, boolean isEditing, boolean showDialog, int flags) {
        this.offset = offset;
        this.modifier = modifier;
        this.dayView = dayView;
        this.isEditing = isEditing;
        this.showDialog = showDialog;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only unboxed as a type check. The stored flags get their lowest
        // bit set and go through updateChangedFlags before they reach renderMoreMenu.
        TrainingScreensKt.renderMoreMenu(this.offset, this.modifier, this.dayView, this.isEditing, this.showDialog, composer, ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
