// Kotlin names for lifecycle classes under made-up names: d1_2 is ViewModelProvider.Factory;
// f1_2.b is the creation-extras key of a view model's key (ViewModelProvider.VIEW_MODEL_KEY).
package androidx.lifecycle

typealias d1_2 = ViewModelProvider.Factory

/** ViewModelStoreOwner (MultiTask kind 2 hands one to w0.g). */
typealias h1_2 = ViewModelStoreOwner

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

/** Activity callbacks that do nothing unless overridden (lifecycle's EmptyActivityLifecycleCallbacks). */
open class h_2 : android.app.Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: android.app.Activity, bundle: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityResumed(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, bundle: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}

/** b(activity): lifecycle's ReportFragment.injectIfNeededIn (the activity reports its lifecycle events). */
object q0_2 {
    @JvmStatic
    fun b(activity: android.app.Activity) {
        ReportFragment.injectIfNeededIn(activity)
    }
}
