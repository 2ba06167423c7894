package io.intercom.android.sdk.survey.ui.questiontype.choice

import androidx.compose.runtime.MutableState
import de.talmeria.common.data.user.privatedata.Gender

/**
 * The welcome screen's gender taps: kind 2 chooses Male, any other kind Female. The choice is
 * shown at once (the state) and handed on to onGenderSelected.
 */
class f_2(
    private val onGenderSelected: (Gender) -> Unit,
    private val genderState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val gender = if (kind == 2) Gender.Male else Gender.Female
        genderState.value = gender
        onGenderSelected(gender)
    }
}
