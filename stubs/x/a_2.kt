// x.a_2: Compose's precondition failure under a made-up holder name: c(message) throws
// IllegalStateException.
package x

object a_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
