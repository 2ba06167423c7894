/*
 * Builds a new l_2 from an id and the previous segment, always passing 0 as the third argument.
 * The FunctionReferenceImpl base holds the arity, owner k, name and JVM signature, so the object
 * acts as a reference to createSegment. INSTANCE is the shared copy.
 */
package app.pipeline.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import app.pipeline.handlers.k
import app.pipeline.handlers.l_2

class SegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, l_2?) -> l_2 {
    override fun invoke(
        id: Long,
        prev: l_2?,
    ): l_2 = l_2(id, prev, 0)

    companion object {
        @JvmField
        val INSTANCE =
            SegmentCreator(
                2,
                k::class.java,
                "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1,
            )
    }
}
