// Names the decompiled library bodies of onboarding2.TaskHolder read on real classes, which the
// real classes hold under other names: extension members handing on to them. State values and
// int states (getValue/setValue, getIntValue/setIntValue), ViewPager2's fields (O: user input on,
// A: current item, D.y: its view, the adapter's a(): item count), LayoutCoordinates.toRoot (a
// packed offset), ViewModelStore's map (a), CreationExtras' map, and for the follow-along timer
// (kind 17) the session view of dratavio.ui.DrataVioViewModel.
package app.onboarding2

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dratavio.DrataVioState
import dratavio.ui.DrataVioViewModel

fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

fun MutableIntState.getIntValue(): Int = intValue

fun MutableIntState.setIntValue(newValue: Int) {
    intValue = newValue
}

val ViewPager2.O: Boolean get() = isUserInputEnabled

val ViewPager2.A: Int get() = currentItem

/** The pager's inner view (y), whose layout direction the page actions follow. */
class PagerViews(@JvmField val y: View)

val ViewPager2.D: PagerViews get() = PagerViews(this)

fun RecyclerView.Adapter<*>.a(): Int = itemCount

/** The root position of the local position packed in [offset] (x in the high, y in the low 32 bits). */
fun LayoutCoordinates.toRoot(offset: Long): Long {
    val root = localToRoot(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
    return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * The store's models by key. put gives null back: the store itself clears the model it replaces.
 */
val ViewModelStore.a: MutableMap<String, ViewModel?>
    get() {
        val store = this
        return object : AbstractMutableMap<String, ViewModel?>() {
            override val entries: MutableSet<MutableMap.MutableEntry<String, ViewModel?>>
                get() = store.keys().associateWith { store[it] }.toMutableMap().entries

            override fun get(key: String): ViewModel? = store[key]

            override fun put(key: String, value: ViewModel?): ViewModel? {
                if (value != null) store.put(key, value)
                return null
            }
        }
    }

/** Nothing to do: the store clears a model when it is replaced or cleared. */
@Suppress("FunctionName")
fun ViewModel.`clear$lifecycle_viewmodel`() {
}

/** The extras by key; put adds to mutable extras. */
@Suppress("UNCHECKED_CAST")
val CreationExtras.map: MutableMap<CreationExtras.Key<*>, Any?>
    get() {
        val extras = this
        return object : AbstractMutableMap<CreationExtras.Key<*>, Any?>() {
            override val entries: MutableSet<MutableMap.MutableEntry<CreationExtras.Key<*>, Any?>>
                get() = mutableSetOf()

            override fun get(key: CreationExtras.Key<*>): Any? = extras[key]

            override fun put(key: CreationExtras.Key<*>, value: Any?): Any? {
                val previous = extras[key]
                (extras as MutableCreationExtras)[key as CreationExtras.Key<Any?>] = value
                return previous
            }
        }
    }

/** The session as the timer reads it: paused, the phase, the repetition. */
val DrataVioViewModel.uiState: State<DrataVioState>
    get() = mutableStateOf(DrataVioState(paused.value, sessionState.value.phase, sessionState.value.repetition))

/** Seconds left in the running phase. */
val DrataVioViewModel.remainingSeconds: MutableIntState
    get() = mutableIntStateOf(phaseDuration(sessionState.value) - elapsed.intValue)

val DrataVioViewModel.preparationSeconds: MutableIntState
    get() = mutableIntStateOf(preparationTime)

/** No music player runs in a session here (the session plays only its sounds). */
val DrataVioViewModel.musicController: MusicController? get() = null

class MusicController(@JvmField val player: playback.Player?)

/** The screen reads the view model's state as it changes; nothing to push. */
fun DrataVioViewModel.refresh() {
}

/** An exercise's times: seconds of work, and the pause after each repetition. */
class ExerciseTiming(@JvmField val durationSeconds: Int, @JvmField val pauseSeconds: List<Int>)

val app.teldavo.ExerciseData.timing: ExerciseTiming?
    get() = ExerciseTiming(exercise.durationExercise, exercise.durationPause.toList())

/** A factory's create for a class known only as KClass<*> / Class<*> (the provider's lookup by key). */
@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.ViewModelProvider.Factory.create(modelClass: kotlin.reflect.KClass<*>, extras: CreationExtras): ViewModel =
    create(modelClass as kotlin.reflect.KClass<ViewModel>, extras)

@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.ViewModelProvider.Factory.create(modelClass: Class<*>, extras: CreationExtras): ViewModel =
    create(modelClass as Class<ViewModel>, extras)

@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.ViewModelProvider.Factory.create(modelClass: Class<*>): ViewModel =
    create(modelClass as Class<ViewModel>)
