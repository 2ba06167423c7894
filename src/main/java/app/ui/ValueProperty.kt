/*
 * Acts as a reflective property reference with no receiver argument, whose value depends on
 * `kind`. Kinds 0 to 7 read the receiver as an integer state, and any other kind yields the
 * receiver's simple class name.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

class ValueProperty(arity: Int, @JvmField val kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String)
    : PropertyReference0(receiver, owner, name, signature, arity) {

    public override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    override fun invoke(): Any? = get()

    override fun get(): Any? {
        return when (kind) {
            // A receiver that is not a `MutableIntState` makes these kinds throw on the cast.
            0, 1, 2, 3, 4, 5, 6, 7 -> (receiver as MutableIntState).value
            else -> receiver.javaClass.simpleName
        }
    }
}
