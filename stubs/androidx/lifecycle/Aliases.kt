// Kotlin names for lifecycle classes under made-up names: d1_2 is ViewModelProvider.Factory;
// f1_2.b is the creation-extras key of a view model's key (ViewModelProvider.VIEW_MODEL_KEY).
package androidx.lifecycle

typealias d1_2 = ViewModelProvider.Factory

object f1_2 {
    @JvmField
    val b = ViewModelProvider.VIEW_MODEL_KEY
}

/**
 * A factory that also attaches a saved-state handle (SavedStateViewModelFactory): its lifecycle
 * (d) and registry (e). This build creates none.
 */
abstract class z0 : ViewModelProvider.Factory {
    @JvmField var d: Lifecycle? = null
    @JvmField var e: androidx.savedstate.SavedStateRegistry? = null
}
