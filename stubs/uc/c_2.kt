// Stand-in (made-up name): the holder of the open database that androidx.sqlite's framework helper
// (wa.g_2) fills; kind as the decompiled code builds it (SwitchSupplier kind 2: 8).
package uc

class c_2(@JvmField val kind: Int) {
    @JvmField var a: Any? = null
}
