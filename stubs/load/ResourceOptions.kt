// Stand-in: Glide's load Options (a map of option values) under a made-up name.
package load

class ResourceOptions {
    @JvmField val values: MutableMap<String, Any?> = HashMap()
}
