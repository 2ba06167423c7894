// Stand-in (made-up name): Firebase's protobuf encoder context: the stream written to, the
// encoders and value encoders by class, and the fallback encoder.
package wj

import java.io.OutputStream

class g_2(@JvmField val output: OutputStream?, @JvmField val encoders: Map<*, *>, @JvmField val valueEncoders: Map<*, *>, @JvmField val fallback: tj.d_2) {
    companion object {
        /** The field descriptors of a map entry's key and value. */
        @JvmField val g = tj.c_2("key")
        @JvmField val h = tj.c_2("value")
    }
}
