/*
 * Modifier element that carries a ContextHolder together with an int index, both fixed at
 * construction.
 */
package app.ui;

import compose4.ModifierElement;
import foundation.ContextHolder;

public final class IndexedKey implements ModifierElement {
    public final int index;
    public final ContextHolder holder;

    public IndexedKey(ContextHolder contextHolder, int i) {
        this.index = i;
        this.holder = contextHolder;
    }
}
