// Stand-in (made-up name): a mutable Int box.
package values

class IntHolder(@JvmField var value: Int? = null)
