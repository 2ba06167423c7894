// Stand-in (made-up name): a media track entry whose r is its label.
package l7

class b_2(@JvmField val r: Any?)
