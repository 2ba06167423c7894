// Stand-in: the empty feature set.
package fallback

object DefaultFeatures {
    @JvmField
    val EMPTY: healthclient.FeatureSet = object : healthclient.FeatureSet {
        override fun isAvailable(feature: Int): Boolean = false
    }
}
