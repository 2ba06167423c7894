// Stand-in (made-up name): a media metadata entry, key a and value b.
package j7

class t_2(@JvmField val a: Any?, @JvmField val b: Any?)
