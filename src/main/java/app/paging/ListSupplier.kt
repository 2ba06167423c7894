package app.paging

import kotlin.jvm.internal.Lambda

/**
 * Supplies either a single-page event built from [items] or [items] itself, depending on [kind].
 */
class ListSupplier(
    @JvmField
    val kind: Int,
    @JvmField
    val items: List<*>,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                DefaultState.INSTANCE
                // Kind 0 wraps items as a single page at index 0 with default load states; any
                // other kind returns items unchanged.
                PageEvents.create(la.y_2.Y(IndexedPage(0, items)), 0, 0, LoadStates.DEFAULT, null)
            }

            else -> items
        }
    }
}
