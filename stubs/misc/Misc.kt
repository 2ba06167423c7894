// Stand-ins: a call to a platform service (kind, client, payload) and a string builder helper.
package misc

class ServiceCall(@JvmField val kind: Int, @JvmField val client: Any?, @JvmField val payload: Any?)

object Builders {
    @JvmStatic
    fun startWith(text: String): StringBuilder = StringBuilder(text)
}
