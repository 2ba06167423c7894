package welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.pelnomex.tim.mfc.R

/** The labels of the welcome screen's two buttons. */
object WelcomeLambdas {
    /** The filled button: go on to the questionnaire. */
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.welcome_continue)) }

    /** The outlined button (test builds only): create a test account. */
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.welcome_test_account)) }
}
