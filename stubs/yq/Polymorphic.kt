// kotlinx.serialization's polymorphic descriptor pieces under made-up names (app.animation.compose.
// SwitchSupplier kind 3): c_2.b the open polymorphic kind; b_2(descriptor, baseClass) the descriptor
// bound to its base class (the library's ContextDescriptor is internal: a stand-in that hands every
// member to the original and names the class). uq.b_2 (the builder) is app.pipeline.handlers.ActionHandler.
package yq

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
object c_2 {
    @JvmField
    val b: kotlinx.serialization.descriptors.SerialKind = PolymorphicKind.OPEN
}

@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class b_2(@JvmField val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
