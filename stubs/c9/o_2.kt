// Stand-in: a library event handler under a made-up name (kind): the handler SessionHelper kind 8
// registers for data-collection changes; it does nothing here.
package c9

class o_2(@JvmField val kind: Int)
