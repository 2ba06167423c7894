// Stand-in: how to bind a platform service: its package and API version.
package binding

class ServiceBinding(@JvmField val packageName: String, @JvmField val version: Int)
