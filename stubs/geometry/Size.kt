// Stand-in for Compose's Size as the decompiled drag-and-drop code reads it: its packed value
// (width and height as two float bit patterns). Only AuthCallbackAdapter's second kind names it,
// and nothing builds that kind.
package geometry

class Size(@JvmField val packedValue: Long)
