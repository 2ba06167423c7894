// Stand-in (made-up name): the messaging library's result callback.
package io.prilazo.lib.types

interface Callback<T> {
    fun onSuccess(result: T)
    fun onError(reason: ErrorInfo?)
}
