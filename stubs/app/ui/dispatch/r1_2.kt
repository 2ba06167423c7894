// Stand-in for a library-internal class of Compose foundation (TextFieldScrollerPosition: the
// scroll offset `a` and the orientation state `f`); only the members the hub names
// (ExerciseLambdaDispatch kind 6, its saver).
package app.ui.dispatch

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class r1_2(@JvmField val a: MutableFloatState, @JvmField val f: MutableState<Orientation>)
