// Stand-in: Firebase's event subscriber registry under a made-up name: a(type, handler) subscribes, c the
// data-collection event type (SessionHelper kind 8).
package aj

class o_2 {
    @JvmField
    var c: Any? = null

    private val handlers = ArrayList<Pair<Any?, Any?>>()

    fun a(type: Any?, handler: Any?) {
        handlers.add(type to handler)
    }
}
