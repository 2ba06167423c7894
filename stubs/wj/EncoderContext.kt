// Stand-in (made-up name): Firebase's protobuf encoder context: the stream written to, the
// encoders and value encoders by class, and the fallback encoder.
package wj

import java.io.OutputStream

class g_2(@JvmField val output: OutputStream?, @JvmField val encoders: Map<*, *>, @JvmField val valueEncoders: Map<*, *>, @JvmField val fallback: tj.d_2)
