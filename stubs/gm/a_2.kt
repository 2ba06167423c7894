// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package gm

import java.lang.reflect.Constructor

/** Looks up an optional class's constructor; throws ClassNotFoundException when it is absent. */
fun interface a_2 {
    fun i(): Constructor<*>?
}
