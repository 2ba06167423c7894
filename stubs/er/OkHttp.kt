// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package er

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/** A call on the HTTP connection. */
open class i_2

/** The raw answer of a call. */
open class n0_2

/** An answer body: e() reads it whole, d() streams it, c() is its content type; x caches the reader. */
abstract class q0_2 : java.io.Closeable {
    @JvmField
    var x: Reader? = null

    abstract fun e(): String
    abstract fun d(): InputStream
    abstract fun c(): ContentType?

    class ContentType(private val charset: Charset?) {
        /** Its charset, or fallback when it names none. */
        fun a(fallback: Charset): Charset = charset ?: fallback
    }
}

/** Reads a body stream in the given charset. */
class o0_2(source: InputStream, charset: Charset) : InputStreamReader(source, charset)

/** Told how a call on the connection ended. */
interface j_2 {
    fun onFailure(call: i_2, e: IOException)
    fun onResponse(call: i_2, response: n0_2)
}

/**
 * Stand-in for a library-internal class of media3 ExoPlayer (a value whose changes are queued on
 * the player's handler; TaskRunnable kind 4): c the handler (m7.d0_2), a the queued-change count,
 * e the value, s(task) posts a task, v(value) sets the value.
 */
class s_2(@JvmField val c: Any?) {
    @JvmField
    var a: Int = 0

    @JvmField
    var e: Any? = null

    fun s(task: Runnable) {
        (c as m7.d0_2).c(task)
    }

    fun v(value: Int) {
        e = value
    }
}
