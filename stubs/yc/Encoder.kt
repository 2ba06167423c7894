// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package yc

import java.io.File

/** Options of a decode or encode. */
open class j_2

/** How a resource was stored. */
enum class c_2 { SOURCE, TRANSFORMED, NONE }

/** Writes a resource to a file. */
interface m_2<T> {
    fun j(data: T, file: File, options: j_2): Boolean
    fun l(options: j_2): c_2
}
