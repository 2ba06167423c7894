// Stand-ins (made-up names): media3's load event data (DelegatingCallback kind 23).
package loading

class LoadData(@JvmField val type: Int)

class LoadInfo(@JvmField val bytesLoaded: Long)
