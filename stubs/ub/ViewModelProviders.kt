// Stand-in (made-up name): a ViewModelProvider over an owner and a factory, as
// app.animation.compose.SwitchSupplier kind 1 gets it from ub.e_2.p(owner, factory, flags); a(kclass) = get.
package ub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelProviderRef(@JvmField val provider: ViewModelProvider) {
    fun <T : ViewModel> a(modelClass: KClass<T>): T = provider[modelClass.java]
}
