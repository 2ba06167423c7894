// Stand-in (made-up name): an injection provider (get() hands out the instance); only the member
// the hub app.dispatch.TaggedDispatcher names.
package ip

interface a_2 {
    fun get(): Any
}
