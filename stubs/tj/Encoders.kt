// Stand-ins (made-up names): Firebase's encoder interfaces: the object encoder (a(obj, context)
// writes obj), the value encoder, the field descriptor, the object and value encoder contexts
// (app.json.encoders.JsonValueWriter is both), and the encoding exception.
package tj

import java.io.IOException

/** Any encoder: a(obj, context) writes obj into the context. */
interface a_2 {
    @Throws(IOException::class)
    fun a(obj: Any, context: Any)
}

/** An object encoder (writes fields). */
interface d_2 : a_2

/** A value encoder (writes one value). */
interface f_2 : a_2

/** A field's name (and annotations, unused here). */
open class c_2(@JvmField val a: String)

interface e_2 {
    @Throws(IOException::class)
    fun a(field: c_2, value: Any?): e_2
    @Throws(IOException::class)
    fun b(field: c_2, value: Boolean): e_2
    @Throws(IOException::class)
    fun g(field: c_2, value: Double): e_2
    @Throws(IOException::class)
    fun f(field: c_2, value: Int): e_2
    @Throws(IOException::class)
    fun e(field: c_2, value: Long): e_2
}

interface g_2 {
    @Throws(IOException::class)
    fun d(value: Boolean): g_2
    @Throws(IOException::class)
    fun c(value: String): g_2
}

class b_2(message: String, cause: Throwable?) : RuntimeException(message, cause) {
    constructor(message: String) : this(message, null)
}
