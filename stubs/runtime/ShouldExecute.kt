// Compose 1.8's Composer.shouldExecute(parametersChanged, flags), which the decompiled code calls
// and the served runtime (1.7.6) lacks: a restartable body runs when its parameters changed or the
// composer is not skipping. Java calls it as runtime.ComposerExt.shouldExecute(composer, changed, flags).
@file:JvmName("ComposerExt")
package runtime

fun androidx.compose.runtime.Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || (flags and 1) != 0 || !skipping
