// Stand-ins (made-up names): the data transport backend's request (z = URL, y = API key, A = body)
// and the backend (g = read timeout, a = the data encoder).
package te

class b_2(@JvmField val z: Any?, @JvmField val y: Any?, @JvmField val A: Any?)

class DataEncoder(@JvmField val delegate: Any?)

class c_2(@JvmField val a: DataEncoder, @JvmField val g: Int)
