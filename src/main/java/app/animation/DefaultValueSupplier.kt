/*
 * Supplies a fixed default: UNIT_SUPPLIER returns Unit and ZERO_SUPPLIER returns 0f, both typed as
 * Any.
 */
package app.animation

internal class DefaultValueSupplier private constructor(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        else -> 0f
    }

    companion object {
        val UNIT_SUPPLIER: DefaultValueSupplier = DefaultValueSupplier(0)
        val ZERO_SUPPLIER: DefaultValueSupplier = DefaultValueSupplier(1)
    }
}
