// Made-up name of a parcelable request sent to a Play services binder.
package app.gms

typealias ParcelableRequest = android.os.Parcelable
