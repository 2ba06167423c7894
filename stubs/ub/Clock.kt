// Stand-in (made-up name): the data-transport library's clock, kind 12 the wall clock.
package ub

class e_2(@JvmField val kind: Int) {
    fun getTime(): Long = System.currentTimeMillis()

    companion object {
        /** The view-model provider of [owner] with [factory] (ViewModelProvider(owner, factory)). */
        @JvmStatic
        fun p(owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory, flags: Int) =
            ViewModelProviderRef(androidx.lifecycle.ViewModelProvider(owner, factory))
    }
}
