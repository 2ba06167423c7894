package app.viewmodel

/**
 * [CreationExtras] that starts with a copy of the extras of another instance.
 */
public class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Entries are copied once, so later additions to initialExtras do not show up here.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: BundleSource<*>): Any? = extras[key]
}
