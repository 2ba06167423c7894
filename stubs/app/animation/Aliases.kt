// app.animation: Compose state under a made-up name (R1; non-generic as its Kotlin callers use it).
package app.animation

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
