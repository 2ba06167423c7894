// Stand-ins: media3's crypto info of an encrypted sample and a crypto config (made-up names).
package app.decoder

import android.media.MediaCodec

class EncryptionInfo {
    @JvmField val platformInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo()
}

open class CryptoSpec
