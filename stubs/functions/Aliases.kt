// The one-value mapping that the decompiled code calls functions.MappingFunction.
package functions

/** A one-value mapping (Guava/Arch Function). */
interface MappingFunction<I, O> {
    fun apply(o: I): O
}
