// Stand-in: a lookup by key that may find nothing.
package resolver

interface Lookup {
    fun findOptional(id: Any?): Any?
}
