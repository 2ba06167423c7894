// Stand-in (made-up name): a one-argument transform (apply).
package ji

interface f_2 {
    fun apply(o: Any?): Any?
}
