// Stand-in (made-up name): supplies the next task of a chain.
package suppliers

fun interface TaskSupplier {
    fun call(): Any?
}
