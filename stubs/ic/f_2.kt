// Stand-in: a library callback under a made-up name (kind, owner) that SessionHelper kind 14 keeps.
package ic

class f_2(@JvmField val kind: Int, @JvmField val owner: Any?)
