// Stand-in: Play services' parcel helper (made-up name); marker is read so the class loads.
package app.parcels

object ParcelCodes {
    @JvmField val marker: Int = 0
}
