// a8.j1_2: the data transport backend's HTTP response (status, redirect URL, next-request wait).
package a8

import java.net.URL

class j1_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)
