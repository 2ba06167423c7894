// Stand-in (made-up name): a holder whose y is the instance a provider hands out; only the member
// the hub app.dispatch.TaggedDispatcher names.
package zr

class h_2(@JvmField val y: Any?)
