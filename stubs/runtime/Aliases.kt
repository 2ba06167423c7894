// Kotlin names for the real Compose runtime types that the decompiled code calls runtime.* (see /work/notes/names.md).
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>
typealias IntValue = androidx.compose.runtime.MutableIntState
typealias StateHolder = androidx.compose.runtime.State<Any?>
