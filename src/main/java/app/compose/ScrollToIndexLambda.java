/*
 * One-argument function over the item list obtained by invoking the node's coroutineScope
 * function, with behavior chosen by kind. Kind 0 returns the index of the first item equal to the
 * argument, or -1 if there is none. Any other kind treats the argument as an index, reports an
 * out-of-range value through Preconditions.check, launches a CoroutineBlock for that index on the
 * node's scope and returns TRUE.
 */
package app.compose;

import checks.Preconditions;
import coroutines.CoroutineBuilders;
import kotlin.jvm.functions.Function1;
import app.food.Clamp;

public final class ScrollToIndexLambda implements Function1 {
    public final int kind;
    public final ScrollableSemanticsNode state;

    public ScrollToIndexLambda(ScrollableSemanticsNode state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int i;
        switch (this.kind) {
            case 0:
                ItemList itemList = (ItemList) this.state.coroutineScope.invoke();
                int size = itemList.size();
                i = 0;
                while (true) {
                    if (i < size) {
                        // equals is called on the stored item, so a null element throws. With
                        // items a, b, c and argument b, the loop stops and returns 1.
                        if (!itemList.get(i).equals(argument)) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    return Integer.valueOf(i);
                }
            default:
                int index = ((Integer) argument).intValue();
                ScrollableSemanticsNode node = this.state;
                ItemList items = (ItemList) node.coroutineScope.invoke();
                if (index < 0 || index >= items.size()) {
                    Preconditions.check(Clamp.buildMessage(index, "Can't scroll to index ", ", it is out of bounds [0, ").append(items.size()).append(')').toString());
                }
                CoroutineBuilders.launch(node.getScope(), null, null, new CoroutineBlock(node, index, null, 0), 3);
                return Boolean.TRUE;
        }
    }
}
