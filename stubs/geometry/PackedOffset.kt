// Stand-in for Compose's Offset as the decompiled converters read it: its packed value (x bits
// high, y bits low; Compose keeps packedValue internal). Only WorkSpecQueries kinds 2 and 3 name it.
package geometry

class PackedOffset(@JvmField val packedValue: Long)
