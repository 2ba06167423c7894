// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package f4

/** A continuation whose kind picks what it does with target; it hands the value on as a finished task. */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?) : tg.c_2 {
    override fun p(value: Any?): tg.q_2 = tg.q_2().also { it.m(value) }
}
