// Stand-in for a library-internal class of androidx.navigation (the view model that holds a back
// stack entry's SavedStateHandle), under the made-up name ui.animation.SelectorFunction kind 2 and
// app.animation.compose.SwitchSupplier kind 1 (z9.b_2) name.
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
