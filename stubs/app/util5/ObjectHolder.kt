// Stand-in (made-up name): a holder, by kind.
package app.util5

class ObjectHolder(@JvmField val kind: Int)
