/*
 * Builds view models by finding the initializer registered for the requested class and passing it
 * the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d1_2
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates a new instance of [InitializerViewModelFactory]
 *
 * @param initializers vararg of initializers to construct a factory
 */
public class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) :
    d1_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        // Classes are compared as KClass and the first match wins; no match ends in
        // IllegalArgumentException from requireNotNull.
        val initializer = initializers.find { it.clazz == kClass }?.initializer
        @Suppress("USELESS_CAST")
        val viewModel = initializer?.invoke(extras) as T?
        requireNotNull(viewModel) {
            "No initializer set for given class ${kClass.simpleName}"
        }
        return viewModel
    }

}
