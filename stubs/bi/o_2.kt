// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package bi

/** Text with boundary lookups: l the next boundary after an offset, q the one before; -1 if none. */
open class o_2(private val text: CharSequence) {
    /** The queue of timed values SessionHelper kind 10 keeps beside its two matrices (kind, flag). */
    constructor(kind: Int, flag: Byte) : this("")

    open fun l(offset: Int): Int = if (offset < text.length) offset + 1 else -1

    open fun q(offset: Int): Int = if (offset > 0) offset - 1 else -1

    open fun e(): Int = text.length

    override fun toString(): String = text.toString()
}
