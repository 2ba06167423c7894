// Stand-ins (made-up names) for Firebase's component registry: the container a component factory
// reads its dependencies from (w_2), and the factory (f_2, b = create).
package aj

interface w_2 {
    fun get(type: Class<*>): Any?
}

interface f_2 {
    fun b(container: w_2): Any?
}
