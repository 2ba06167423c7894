// Stand-in: a Play services parcelable (written field by field).
package parcel

interface SafeParcelable {
    fun writeToParcel(parcel: android.os.Parcel, flags: Int)
}
