// Stand-in holder: WorkManager's Data decoding under the made-up name the decompiled code calls.
package app.workdata

import androidx.work.Data

object DataCodec {
    fun fromByteArray(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
