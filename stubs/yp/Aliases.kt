// Kotlin names for the Kotlin function types that the decompiled code calls yp.* (see /work/notes/names.md).
package yp

typealias a_2<R> = kotlin.Function0<R>
typealias c_2<A, R> = kotlin.Function1<A, R>
typealias e_2<A, B, R> = kotlin.Function2<A, B, R>
typealias f_2<A, B, C, R> = kotlin.Function3<A, B, C, R>
typealias g_2<A, B, C, D, R> = kotlin.Function4<A, B, C, D, R>
typealias Function0<R> = kotlin.Function0<R>
typealias Function1<A, R> = kotlin.Function1<A, R>
typealias Function2<A, B, R> = kotlin.Function2<A, B, R>
typealias Function3<A, B, C, R> = kotlin.Function3<A, B, C, R>
