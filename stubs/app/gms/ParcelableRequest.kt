// Stand-in (made-up name): a Play services request that writes itself to a parcel.
package app.gms

interface ParcelableRequest {
    fun writeToParcel(parcel: android.os.Parcel, flags: Int)
}
