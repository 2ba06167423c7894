/*
 * Ignores its effect scope and returns a new SwitchDisposable built from 7 and the held context.
 */
package dratavio.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import app.compose.SwitchDisposable

class NavControllerStateDisposable(private val context: Context) :
    (DisposableEffectScope) -> SwitchDisposable {
    override fun invoke(scope: DisposableEffectScope) =
        SwitchDisposable(7, context)
}
