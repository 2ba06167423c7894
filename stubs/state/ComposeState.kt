// Compose snapshot state under the made-up names the paywall's view model uses (see
// /work/notes/names.md): the types are the real Compose state interfaces, the same-named
// functions make them (mutableFloatStateOf, mutableIntStateOf, mutableStateOf).
package state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

typealias ComposeFloatLimit = MutableFloatState
typealias ComposeIntLimit = MutableIntState
typealias ObservableValue<T> = MutableState<T>

fun ComposeFloatLimit(value: Float): MutableFloatState = mutableFloatStateOf(value)
fun ComposeIntLimit(value: Int): MutableIntState = mutableIntStateOf(value)
fun <T> viewModelFlow(value: T): MutableState<T> = mutableStateOf(value)
