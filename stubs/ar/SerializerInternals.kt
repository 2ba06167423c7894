// Stand-ins for library-internal classes of kotlinx.serialization (made-up names); only the members
// app.ui.SwitchLambda2 names: w_2 an object serializer (c its annotations, kind 2), v0 a generated
// descriptor (e its element names, i(n) its element descriptor, kind 3), i1_2 the Triple serializer
// (a, b, c the element serializers, kind 4).
package ar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

interface w_2 {
    val c: List<Annotation>
}

interface v0 {
    val e: Array<String>

    fun i(index: Int): SerialDescriptor
}

interface i1_2 {
    val a: KSerializer<*>
    val b: KSerializer<*>
    val c: KSerializer<*>
}
