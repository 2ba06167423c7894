package app.compose;

public final class PinnableItem {
    public final Object key;
    public final AccessibilityObserver bucket;
    public int index;
    public int pinCount;
    public final f1.n1_2 pinnedItem;
    public boolean disposed;
    public PinnableItem pinnedBy;

    public PinnableItem(Object key, AccessibilityObserver bucket) {
        this.key = key;
        this.bucket = bucket;
        this.index = -1;
        this.pinnedItem = f1.u_2.z(null);
    }

    /**
     * Increases the pin count; the first pin adds the item to the bucket and pins its parent.
     */
    public final PinnableItem pin() {
        if (this.disposed) {
            x.a_2.c("Pin should not be called on an already disposed item ");
        }
        // Only the 0-to-1 transition touches the bucket and the parent, so repeated pins add no
        // duplicate bucket entries.
        if (this.pinCount == 0) {
            this.bucket.items.add(this);
            // popping up the hierarchy
            PinnableItem value = (PinnableItem) this.pinnedItem.getValue();
            if (value != null) {
                value.pin();
            } else {
                value = null;
            }
            // The parent read at pin time is kept, so release frees that same parent even if
            // pinnedItem changes later.
            this.pinnedBy = value;
        }
        this.pinCount++;
        return this;
    }

    /**
     * Decreases the pin count; the last release removes the item from the bucket and releases its parent.
     */
    public final void release() {
        // A disposed item ignores release entirely and its count is left unchanged.
        if (!this.disposed) {
            int i = this.pinCount;
            if (i <= 0) {
                x.a_2.c("Release should only be called once");
            }
            int i2 = i - 1;
            this.pinCount = i2;
            // Only the transition to 0 removes the item from the bucket and releases the parent.
            if (i2 == 0) {
                this.bucket.items.remove(this);
                // popping up the hierarchy
                PinnableItem pinnableItem = this.pinnedBy;
                if (pinnableItem != null) {
                    pinnableItem.release();
                }
                this.pinnedBy = null;
            }
        }
    }
}
