package app.viewmodel

/**
 * Contains additional information required for creating a ViewModel.
 */
abstract class CreationExtras internal constructor() {
    /**
     * Returns the value for the given [key].
     */
    abstract operator fun get(key: BundleSource<*>): Any?

    val extras: MutableMap<BundleSource<*>, Any?> = mutableMapOf()

    /**
     * Equality and hash depend only on the extras map, so subclasses with equal maps compare
     * equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false
        return this.extras == other.extras
    }

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
