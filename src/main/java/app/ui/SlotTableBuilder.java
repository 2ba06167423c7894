/*
 * Collects list slot intervals. The constructor makes an empty slot table and then runs the given
 * block on this builder, so every addSlot call inside that block lands in the table before the
 * constructor returns.
 */
package app.ui;

import app.compose.SlotContent;
import app.food.HttpStatusLine;
import kotlin.jvm.functions.Function1;
import compose2.ComposableBlock;

public final class SlotTableBuilder extends SlotContent implements LazyRowScope {
    public final HttpStatusLine slots;


    public SlotTableBuilder(Function1 function1) {
        // slots must be assigned before function1 runs, because addSlot called from the block
        // writes into it.
        this.slots = new HttpStatusLine(3, (byte) 0);
        function1.invoke(this);
    }

    @Override // app.compose.SlotContent
    public final HttpStatusLine getSlots() {
        return this.slots;
    }

    /**
     * Wraps key, type and the content block in a TypedKey and adds it as one interval, passing
     * index to addInterval as given.
     */
    public final void addSlot(int index, Function1 key, Function1 type, ComposableBlock composableBlock) {
        this.slots.addInterval(index, new TypedKey(key, type, composableBlock));
    }
}
