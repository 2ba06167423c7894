// Stand-in (made-up name): Play services' parcel helper class (loaded before writing).
package app.parcels

object ParcelCodes {
    @JvmField
    val marker = 0
}
