// Kotlin name for kotlin.coroutines.Continuation that the decompiled code calls op.c_2 (see /work/notes/names.md).
package op

typealias c_2<T> = kotlin.coroutines.Continuation<T>
