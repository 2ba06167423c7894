// Stand-in (made-up name): javax.inject's Provider as the data-transport library's generated
// factories use it (get() hands out the instance).
package xe

interface b_2 {
    fun get(): Any
}
