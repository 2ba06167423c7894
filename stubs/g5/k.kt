// Stand-in for a library-internal constant of Jetpack DataStore (not served): the key set that
// means "migrate every key" of a SharedPreferences migration (compared by identity).
package g5

object k {
    @JvmField
    val a: Set<String> = LinkedHashSet()
}
