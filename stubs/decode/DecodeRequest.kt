// Stand-in: the type of app.AppUtils's decodeRequest slot; nothing else reads it.
package decode

open class DecodeRequest
