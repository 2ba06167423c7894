// Stand-in for a library-internal class of androidx.datastore (its State, internal to the
// library): the data store's current state with its version a. Only the members the hub
// app.dispatch.TaggedDispatcher (setState) and the paging collectors name.
package d5

/** A state; a is its version. */
abstract class z0(@JvmField val a: Int)

/** Not read yet: the one instance b. */
class a1_2 private constructor() : z0(-1) {
    companion object {
        @JvmField
        val b = a1_2()
    }
}

/** Data read: value, its hash and version. */
class c_2(@JvmField val value: Any?, @JvmField val hash: Int, version: Int) : z0(version)

/** The read failed with b. */
class s0_2(@JvmField val b: Throwable, version: Int) : z0(version)

/** Closed for good (b the cause). */
class h0_2(@JvmField val b: Throwable) : z0(Int.MAX_VALUE)
