// Stand-in: tells which features of a platform service are there (none on this machine).
package features

class FeatureResolver(@JvmField val packageName: String, @JvmField val version: Int, @JvmField val context: android.content.Context) :
    healthclient.FeatureSet {
    override fun isAvailable(feature: Int): Boolean = false
}
