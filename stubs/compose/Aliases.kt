// Kotlin names for the real Compose runtime types that the decompiled code calls compose.* (see /work/notes/names.md).
package compose

typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
/** composer.currentCompositionLocalMap under a made-up name (a type; its static uses are Updater calls: see names.md). */
typealias ComposeContext = androidx.compose.runtime.CompositionLocalMap
