// Stand-in for library-internal classes of Compose runtime-saveable (a saver, the registry's value
// check) under the made-up names app.ui.dispatch.DispatchLambda kinds 18 and 19 name.
package saveable

fun interface ValueSaver {
    fun save(value: Any): Any?
}

fun interface ValueValidator {
    fun matches(value: Any?): Boolean
}

class RestorableRegistry(@JvmField val validator: ValueValidator?)
