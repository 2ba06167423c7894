// Stand-ins: the parcelable wrappers of read and insert calls.
package requestwrappers

class ReadRecordsWrapper(@JvmField val proto: Any?)

class InsertRecordsWrapper(@JvmField val protos: List<Any?>)
