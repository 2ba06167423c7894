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

    /**
     * The owner's saved-state handles view model (lifecycle keeps SavedStateHandlesVM internal): a
     * plain view model kept in the owner's store under lifecycle's own key.
     */
    public static ViewModel g(ViewModelStoreOwner owner) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new ViewModel() {
                });
            }
        };
        return new ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", ViewModel.class);
    }
}
