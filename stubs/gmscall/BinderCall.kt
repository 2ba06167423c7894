// Stand-in: a remote call on a Play services client (BiConsumer of client and completion).
package gmscall

interface BinderCall {
    fun accept(t: Any?, u: Any?)
}
