// Stand-in: the shared view model and its factory that CommonUtils.getViewModel names (only that
// helper uses them).
package app.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A view model shared by the screens of one store. */
open class SharedViewModel : ViewModel()

object SharedViewModelFactories {
    /** Creates a view model through its public no-argument constructor. */
    @JvmField
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
    }
}
