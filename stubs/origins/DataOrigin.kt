// Stand-in: the app that wrote a record.
package origins

data class DataOrigin(val packageName: String)
