// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package j3

/** One edit applied to a text buffer. */
fun interface g_2 {
    fun a(buffer: c9.f_2)
}
