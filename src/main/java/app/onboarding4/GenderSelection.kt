package app.onboarding4

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.feedback.WelcomeContent
import de.talmeria.common.data.user.privatedata.Gender

/**
 * The welcome screen's body (OnBoardingWelcomeScreen through app.onboarding4.WelcomeContent): the
 * welcome variant of app.feedback.WelcomeContent in a Scaffold. Tapping a gender tile shows it
 * picked and hands it to [onGenderSelected] (the questionnaire starts with it); the filled button
 * logs in; the outlined one, shown only outside production ([notProduction]), creates a test
 * account. [gender] is the stored user's gender, picked when the screen opens.
 */
@Composable
fun GenderSelectionScreen(
    gender: Gender?,
    onGenderSelected: (Gender) -> Unit,
    onCreateTestAccount: () -> Unit,
    onLogin: () -> Unit,
    notProduction: Boolean,
) {
    val genderState = remember { mutableStateOf<Any?>(gender) }
    val body = remember(notProduction, onCreateTestAccount, onLogin, onGenderSelected) {
        WelcomeContent(notProduction, onCreateTestAccount, onLogin, onGenderSelected, genderState)
    }
    Scaffold { innerPadding -> body(innerPadding, currentComposer, 0) }
}
