// Stand-in: Crashlytics' bounded user-data value under a made-up name (SessionHelper kind 11): b(expected,
// new) sets the value when it changes and tells whether it did.
package ij

class e_2(@JvmField val maxSize: Int) {
    private var value: String? = null

    fun b(expected: String?, newValue: String?): Boolean {
        val trimmed = newValue?.take(maxSize)
        if (trimmed == value) return false
        value = trimmed
        return true
    }
}
