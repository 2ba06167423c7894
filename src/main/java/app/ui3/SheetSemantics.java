/*
 * Adds accessibility actions to a sheet's semantics receiver, but only when enabled; otherwise the
 * receiver is left untouched. Dismiss is added first and is built around onDismiss. Then,
 * depending on the sheet's current value and anchors, at most one of Expand or Collapse is added,
 * each built around the stored state and coroutine scope.
 */
package app.ui3;

import androidx.compose.material3.SheetValue;
import app.imagedecode.DelegatingThunk;
import app.ui.TaskRunner;
import components.SheetState;
import kotlin.Unit;
import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import semantics.SemanticsEntry;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

public final class SheetSemantics implements Function1 {

    public final String expandedLabel;
    public final ShapeProvider state;
    public final String partialLabel;
    public final CoroutineScope scope;

    public final String fullLabel;
    public final Function0 onDismiss;
    public final boolean enabled;
    public SheetSemantics(boolean enabled, ShapeProvider state, String expandedLabel, String str, String str2, Function0 onDismiss, CoroutineScope scope) {
        this.enabled = enabled;
        this.state = state;
        this.expandedLabel = expandedLabel;
        this.partialLabel = str;
        this.fullLabel = str2;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1) {
        SheetState sheetState = this.state.sheetState;
        SemanticsReceiver semantics = (SemanticsReceiver) p1;
        if (this.enabled) {
            Function0 function0 = this.onDismiss;
            // The Dismiss entry uses expandedLabel, the first of the three labels.
            semantics.set(SemanticsProperties.Dismiss, new SemanticsEntry(this.expandedLabel, new ComponentDispatcher(1, function0)));
            SheetValue currentValue = (SheetValue) sheetState.currentValueState.getValue();
            SheetValue sheetValue = SheetValue.PartiallyExpanded;
            CoroutineScope coroutineScope = this.scope;
            ShapeProvider shapeProvider = this.state;
            // A partially expanded sheet gets Expand, labelled partialLabel. Any other sheet gets
            // Collapse, labelled fullLabel, but only if PartiallyExpanded is among its anchor
            // positions; a sheet without that anchor gets neither action.
            if (currentValue == sheetValue) {
                semantics.set(SemanticsProperties.Expand, new SemanticsEntry(this.partialLabel, new TaskRunner(1, shapeProvider, coroutineScope, shapeProvider)));
            } else if (sheetState.anchors().positions.containsKey(sheetValue)) {
                semantics.set(SemanticsProperties.Collapse, new SemanticsEntry(this.fullLabel, new DelegatingThunk(6, shapeProvider, coroutineScope)));
            }
        }
        return Unit.INSTANCE;
    }
}
