// Stand-in for a library-internal class (made-up name): the offsets of a text transformation that
// inserts two separators, after x - 1 and y - 1 characters of a text of z characters; only the
// members the hub app.dispatch.TaggedDispatcher (its OffsetMapping) names.
package c1

class w3_2(@JvmField val x: Int, @JvmField val y: Int, @JvmField val z: Int)
