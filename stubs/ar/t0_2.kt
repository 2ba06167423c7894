// Stand-in holder (made-up name) for kotlinx.serialization's internal descriptor hash
// (app.animation.compose.SwitchSupplier kind 4): the serial name, the element names and the
// element descriptors' names.
package ar

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.descriptors.elementNames

object t0_2 {
    @JvmStatic
    fun g(descriptor: SerialDescriptor): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + descriptor.elementNames.toList().hashCode()
        result = 31 * result + descriptor.elementDescriptors.map { it.serialName }.hashCode()
        return result
    }
}
