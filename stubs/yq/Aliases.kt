// yq: kotlinx.serialization.descriptors under made-up names (names.md R1/R2): a_2 the class
// descriptor builder, g_2/h_2 SerialDescriptor, i_2.b the contextual kind.
package yq

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
typealias h_2 = kotlinx.serialization.descriptors.SerialDescriptor

object i_2 {
    @JvmField
    val b: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}
