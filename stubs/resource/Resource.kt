// Stand-in (made-up name): Glide's resource (get() hands out the held object).
package resource

interface Resource {
    fun get(): Any?
}
