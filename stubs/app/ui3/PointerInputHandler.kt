// Stand-in for a library-internal pointer-input block under the made-up name app.ui3.ScrollLayoutNode
// hands its two pointer-input nodes (kind 1 the start host, 0 the end host).
package app.ui3

class PointerInputHandler(@JvmField val node: Any, @JvmField val kind: Int)
