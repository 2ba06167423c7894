/*
 * Mutable slot record with an owner, key, value and index. Its composition field is cleared by
 * SwitchDisposable kind 0 on dispose.
 */
package app.compose;

import compose2.ComposableBlock;

public final class SlotHolder {
    public ComposableBlock composition;
    public final StoreOwner owner;
    public final Object key;
    public final Object value;
    public int index;

    public SlotHolder(StoreOwner owner, int index, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
