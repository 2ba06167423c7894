package app.onboarding3

import androidx.fragment.app.DialogFragment
import app.callbacks.FunctionDispatcher

/**
 * The first step of a training reentry after a break (week and day of the plan, from the
 * arguments "week"/"day"): startReentry() closes it and shows the second step (FunctionDispatcher
 * id 6).
 */
open class ReentryDialog : DialogFragment() {
    val week: Int get() = arguments?.getInt("week") ?: 0

    val day: Int get() = arguments?.getInt("day") ?: 0

    fun startReentry() {
        FunctionDispatcher(0, this, ReentryDialog::class.java, "startReentry", "startReentry()V", 0, 6).invoke()
    }
}
