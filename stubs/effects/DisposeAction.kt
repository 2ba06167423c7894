// Stand-in (made-up name) for a decompiled onDispose result: kind and target of the dispose action
// that app.ui.dispatch.DispatchLambda kind 17 returns; disposing drops the target's reference.
package effects

import androidx.compose.runtime.DisposableEffectResult

class DisposeAction(@JvmField val kind: Int, @JvmField var target: Any?) : DisposableEffectResult {
    override fun dispose() {
        target = null
    }
}
