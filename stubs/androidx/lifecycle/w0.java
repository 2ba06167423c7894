// androidx.lifecycle.w0: lifecycle helpers under a made-up name (static holder). f(owner) is the
// owner's lifecycleScope. Parts add the members they call.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class w0 {
    private w0() {
    }

    public static CoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
