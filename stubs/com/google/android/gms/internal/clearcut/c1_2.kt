// Stand-in (made-up name): an HTTP GET result (a = body, b = status code).
package com.google.android.gms.internal.clearcut

class c1_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: Int = 0
}
