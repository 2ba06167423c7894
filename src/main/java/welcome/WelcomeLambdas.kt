package welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.pelnomex.tim.mfc.R

/** The labels of the welcome screen's two buttons. */
object WelcomeLambdas {
    /** The filled button: log in with an existing account. */
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.login_login)) }

    /** The outlined button (test builds only): create a test account. */
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.welcome_test_account)) }
}
