package app.paging

import kotlin.jvm.internal.Lambda

/**
 * Function that always returns `null`.
 */
object NullProvider : Lambda<Nothing?>(0), Function0<Nothing?> {
    /**
     * Shared singleton with no state, so one instance serves every caller.
     */
    override fun invoke(): Nothing? = null
}
