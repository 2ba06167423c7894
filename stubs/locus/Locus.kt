// locus: a shortcut's locus id (androidx.core's LocusIdCompat) and its API 29 reader.
package locus

typealias LocusIdentifier = androidx.core.content.LocusIdCompat

object LocusApi29 {
    @JvmStatic
    fun readId(locusId: android.content.LocusId): String = locusId.id
}
