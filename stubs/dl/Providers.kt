// Stand-ins (made-up names): the injection providers of a generated component (get() hands out the
// instance); only the members the hub app.dispatch.TaggedDispatcher names.
package dl

interface b_2 {
    fun get(): Any
}

interface c_2 {
    fun get(): Any
}
