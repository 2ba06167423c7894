// Stand-ins (made-up names): the data transport's JSON encoder builder (d_2: a-d = object encoders,
// value encoders, fallback, nulls flag) and the encoder context (e_2: h writes an object, j closes,
// b = the writer).
package vj

import java.io.Writer

class d_2(@JvmField val a: Map<Class<*>, Any?>, @JvmField val b: Map<Class<*>, Any?>, @JvmField val c: Any?, @JvmField val d: Boolean)

class e_2(@JvmField val b: Writer, a: Map<Class<*>, Any?>, bEnc: Map<Class<*>, Any?>, c: Any?, d: Boolean) {
    fun h(value: Any?): e_2 {
        b.write(com.google.gson.Gson().toJson(value))
        return this
    }

    fun j() {
        b.flush()
    }
}
