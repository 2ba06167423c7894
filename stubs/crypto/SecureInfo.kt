// Stand-in: an encrypted sample's crypto info (media3's CryptoInfo): cryptoInfo the platform one.
package crypto

class SecureInfo(@JvmField val cryptoInfo: android.media.MediaCodec.CryptoInfo)
