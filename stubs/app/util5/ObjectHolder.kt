// Stand-in (made-up name): a holder of one object, by kind.
package app.util5

class ObjectHolder(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}
