// Stand-in: Glide's supplier (get) under a made-up name; SessionHelper kind 3 supplies the registry.
package ud

interface f_2 {
    fun get(): Any?
}
