// Stand-in for library-internal classes (made-up names, the library can't be told from them): a
// result listener (y_2.a) that hands a result on to its handler; only the members the hub
// app.dispatch.TaggedDispatcher names.
package ca

/** A result. */
open class e3_2

/** A result of the kind the handler takes whole. */
open class b3_2 : e3_2()

/** The result wrapped for the handler (kind, result). */
class x_2(@JvmField val kind: Int, @JvmField val result: e3_2)

/** The listener. */
interface y_2 {
    fun a(result: e3_2)
}

/** The handler holder: y the handler. */
class Handler(@JvmField var y: Any?)

/** The owner of the handler. */
class n1_2(@JvmField val e: Handler)
