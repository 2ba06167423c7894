/*
 * Linked queue node that holds an event value and its PairKey; obtain takes nodes from a shared
 * static pool when it has any.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {
    public static final ArrayList pool = new ArrayList();
    public PendingPost next;
    public PairKey subscription;
    public Object value;

    public static PendingPost obtain(PairKey pairKey, Object obj) {
        PendingPost pendingPost;
        PendingPost pendingPost2;
        ArrayList arrayList = pool;
        // The pool is a shared static list, so the size check and the removal happen under its
        // lock as one step.
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                pendingPost2 = (PendingPost) arrayList.remove(size - 1);
                pendingPost2.value = obj;
                pendingPost2.subscription = pairKey;
                // A recycled node may still point at an old successor, so next is cleared; a new
                // node already starts with next null.
                pendingPost2.next = null;
                pendingPost = pendingPost2;
            } else {
                pendingPost = null;
                pendingPost2 = null;
            }
        }
        if (pendingPost == null) {
            PendingPost pendingPost3 = new PendingPost();
            pendingPost3.value = obj;
            pendingPost3.subscription = pairKey;
            return pendingPost3;
        }
        return pendingPost2;
    }
}
