/*
 * Wraps three composable bodies in one three-argument function object, picking the body by kind
 * and casting action, enabled and the call arguments to what that body expects. Kind 0 shows a
 * session sheet only when the session is non-null. Kind 1 remembers a block keyed on the current
 * color, click handler and enabled flag, and applies it to a modifier. Any other kind renders
 * button content from a wrapped composable lambda.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ComposableBlock
import app.dratavio.model.TrainingSessionRef
import app.ui.composables.ComponentsKt

class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val action: Function<*>
    val enabled: Boolean

    constructor(enabled: Boolean, action: Function<*>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.action = action
    }

    /**
     * The two-argument form always selects kind 1, the modifier body.
     */
    constructor(action: () -> Unit, enabled: Boolean) {
        this.kind = 1
        this.action = action
        this.enabled = enabled
    }

    /**
     * The casts in each branch throw ClassCastException when the arguments don't fit the kind, for
     * example a non-Int changedArg.
     */
    override fun invoke(value: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val onClick = action as () -> Unit
                val session = value as TrainingSessionRef?
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Worked example: changedArg 0 has no bits in 6, so it gains 4 or 2 depending on
                // composer.g(session); changedArg 6 is left unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(session)) 4 else 2)
                }
                // With changed 2, changed and 0x13 is 2, which is not 18, so the second argument
                // is true; it is false only when those bits equal exactly 18.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    if (session != null) {
                        composer.a0(-1543440149)
                        TrainingComponents.SessionSheet(session, enabled, onClick, composer, changed and 0xe)
                    } else {
                        composer.a0(-1547836290)
                    }
                    composer.q(false)
                } else {
                    composer.U()
                }
                Unit
            }
            1 -> {
                val onClick = action as () -> Unit
                val modifier = value as androidx.compose.ui.Modifier
                val composer = composerArg as Composer
                composer.a0(-196777734)
                val color = (composer.k(t0.y0.a) as t0.x0).a
                // The three results are combined with a non-short-circuit or, so all three
                // composer calls run every time.
                val invalid = composer.f(color) or composer.g(onClick) or composer.h(enabled)
                var remembered = composer.O()
                // Recreate the draw block when its inputs changed
                if (invalid || remembered === f1.n_2.a) {
                    remembered = t0.c_2(color, onClick, enabled)
                    composer.l0(remembered)
                }
                // Unlike the other two kinds, this branch returns the modifier result instead of
                // Unit.
                val result = x1.g_2.e(modifier, remembered as (Any?) -> Unit)
                composer.q(false)
                result
            }
            else -> {
                val content = action as ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val label = n1.f_2.c(1119634351, ComposableBlock(16, content), composer)
                    ComponentsKt.ButtonContent(enabled, label, composer, 48)
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
