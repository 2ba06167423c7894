// Stand-in (made-up name): a cookie policy; h accepts none (the default cookie jar's).
package hr

class c_2 private constructor(@JvmField val acceptsCookies: Boolean) {
    companion object {
        @JvmField
        val h = c_2(false)
    }
}
