// Guava's Preconditions under a made-up name (served: hands on to Guava).
package preconditions

import com.google.common.base.Preconditions

object Checks {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.checkNotNull(value)
}
