/*
 * Holds one set's info and callbacks, and when invoked in a ColumnScope shows RirSetScreen with
 * them.
 */
package app.setinput

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class SetRowSheetContent(
    val setInfo: RirSetInfo,
    val index: Int,
    val isPremium: Boolean,
    val onRirUpdate: (Int) -> Unit,
    val onEditComplete: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        RirSetScreen(setInfo, index, isPremium, onRirUpdate, onEditComplete)
    }
}
