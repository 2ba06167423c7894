// ar.h1_2 (names.md R2): kotlinx.serialization's String serializer under a made-up name; b is its
// descriptor.
package ar

import kotlinx.serialization.builtins.serializer

object h1_2 {
    @JvmField
    val b: kotlinx.serialization.descriptors.SerialDescriptor = String.serializer().descriptor
}
