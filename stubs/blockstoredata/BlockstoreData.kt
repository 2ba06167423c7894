// Stand-in: the data and request parcels of Play services Block Store.
package blockstoredata

import android.os.Parcel

open class BlockstoreData(@JvmField val bytes: ByteArray, @JvmField val key: String?) : parcel.SafeParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(bytes)
        parcel.writeString(key)
    }
}

open class BlockstoreRequest(@JvmField val keys: List<String>) : parcel.SafeParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(keys)
    }
}
