// Compose state factories under made-up names: ComposeIntLimit(v) is mutableIntStateOf(v),
// stateOf(v) is mutableStateOf(v).
package compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

fun ComposeIntLimit(value: Int): androidx.compose.runtime.MutableIntState = mutableIntStateOf(value)

fun <T> stateOf(value: T): androidx.compose.runtime.MutableState<T> = mutableStateOf(value)
