/*
 * Carries the suspended state of Decoder.decode between steps: invokeSuspend stores the step's
 * result, sets the sign bit of flags, and calls decode again with this object.
 */
package app.imagedecode

import continuation.ContinuationBase
import kotlin.jvm.internal.Ref

// Resumes Decoder.decode once the suspended step completes.
class DecodeContinuation(val decoder: Decoder, completion: ContinuationBase?) :
    ContinuationBase(completion) {
    var flags = 0
    var value: Any? = null
    var ref: Ref.BooleanRef? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return decoder.decode(this)
    }
}
