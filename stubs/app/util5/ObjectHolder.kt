// Stand-in (made-up name): a lazily made object by kind (12: a Gson).
package app.util5

class ObjectHolder(private val kind: Int) {
    val value: Any by lazy { com.google.gson.Gson() }
}
