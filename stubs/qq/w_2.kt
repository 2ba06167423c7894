// Stand-in for a library-internal class of kotlinx.coroutines (ThreadState: the context, the old
// values of its thread-context elements and the elements, filled at index d); only the members the
// hub names (ExerciseLambdaDispatch kind 26).
package qq

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class w_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField
    val b: Array<Any?> = arrayOfNulls(n)

    @JvmField
    val c: Array<ThreadContextElement<*>?> = arrayOfNulls(n)

    @JvmField
    var d: Int = 0
}
