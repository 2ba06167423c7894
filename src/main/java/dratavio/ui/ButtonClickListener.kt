/*
 * Returns, by index, a value from the lazily resolved owner: 0 or 2 give its ViewModelStore, and
 * any other index gives its creation extras.
 */
package dratavio.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ButtonClickListener(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> owner.value.viewModelStore
            // An owner that is not a HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty, so the result is never null.
            1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            2 -> owner.value.viewModelStore
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
