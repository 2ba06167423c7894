// Kotlin names for the Kotlin function types that the decompiled code calls functions.* (see /work/notes/names.md).
package functions

typealias Function0<R> = kotlin.Function0<R>
typealias Function1<A, R> = kotlin.Function1<A, R>
typealias Function2<A, B, R> = kotlin.Function2<A, B, R>

/** A one-value mapping (Guava/Arch Function). */
interface MappingFunction<I, O> {
    fun apply(o: I): O
}
