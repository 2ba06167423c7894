// Stand-in for a library-internal class of the Compose runtime (MutableVector: its content array is
// internal) under the made-up name h1.e_2; x is the content, z the size. Only the members
// ActionHandler kind 4 names.
package h1

class e_2<T>(@JvmField val x: Array<Any?>, @JvmField val z: Int)
