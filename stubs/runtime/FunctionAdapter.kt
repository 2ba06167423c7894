// runtime.FunctionAdapter: hands a change (key, value) on to a one-argument callback as value
// (kind 2: the state broker's subscribeToValue).
package runtime

class FunctionAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(key: Any?, value: Any?): Any? = callback(value)
}
