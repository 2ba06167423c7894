// Stand-in: a confirm dialog whose positive button runs its action in the dialog's lifecycle
// scope (AppStateHolder's confirm kind); dismiss() closes it.
package dialogs

import androidx.fragment.app.DialogFragment

open class ActionDialog(private val action: suspend () -> Unit = {}) : DialogFragment() {
    suspend fun runAction() = action()
}
