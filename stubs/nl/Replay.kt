// Stand-ins (made-up names) for the session-replay SDK (not served; see norlavo.NorlaVo): l_2.b the
// running recorder (none unless a session starts one; b its distinct id, g.k its replay id), c_2
// an error the SDK reports.
package nl

object l_2 {
    @JvmField
    var b: Recorder? = null
}

class Recorder(@JvmField val b: String?, @JvmField val g: Replay)

class Replay(@JvmField val k: String?)

class c_2(cause: Exception) : RuntimeException(cause)
