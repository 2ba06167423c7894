// Stand-in: the cue builder of a PGS subtitle parser (onboarding2.TaskHolder kind 19): the
// palette, the bitmap data received so far, and the plane and bitmap geometry.
package pgs

import media.ByteReader

class PgsCueBuilder {
    @JvmField val colors = IntArray(256)
    @JvmField val bitmapData = ByteReader()
    @JvmField var colorsSet = false
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField var bitmapX = 0
    @JvmField var bitmapY = 0
    @JvmField var bitmapWidth = 0
    @JvmField var bitmapHeight = 0
}
