/*
 * Behaves identically to SegmentCreator: a two-argument reference to createSegment on k that
 * creates an l_2 from the id and previous segment with 0 as third argument. It is shared through
 * INSTANCE.
 */
package app.pipeline.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import app.pipeline.handlers.k
import app.pipeline.handlers.l_2

class SegmentCreatorAlt(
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
            SegmentCreatorAlt(
                2,
                k::class.java,
                "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1,
            )
    }
}
