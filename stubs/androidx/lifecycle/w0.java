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

    /** The view model's own coroutine scope (viewModelScope). */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Attaches a saved-state handle to a view model a saved-state factory (z0) made again; only
     * such factories reach it and this build has none, so there is nothing to attach.
     */
    public static void a(ViewModel viewModel, androidx.savedstate.SavedStateRegistry registry, Lifecycle lifecycle) {
    }
}
