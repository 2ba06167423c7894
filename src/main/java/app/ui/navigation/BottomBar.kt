package app.ui.navigation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.withComposer

/** The space a screen keeps free under its content for the navigation bar. */
object BottomBar {
    @Composable
    @JvmName("BarContent")
    fun Content() {
        Spacer(Modifier.navigationBarsPadding())
    }

    /** The explicit-composer form (ExerciseLambdaDispatch's last kind). */
    fun Content(composer: Composer, changed: Int) = withComposer(composer) { Content() }
}
