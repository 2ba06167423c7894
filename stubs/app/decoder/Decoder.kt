// Stand-ins (made-up names): media3's sample encryption info (the platform's CryptoInfo) and a DRM
// crypto spec.
package app.decoder

import android.media.MediaCodec

class EncryptionInfo(@JvmField val platformInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo())

class CryptoSpec
