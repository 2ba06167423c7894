package app.training.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.withComposer

/** Empty space as tall as the navigation bar, under a screen's last item. */
@Composable
@JvmName("BottomPaddingContent")
fun BottomPadding() {
    Spacer(Modifier.navigationBarsPadding())
}

/** A thin line between two items. */
@Composable
@JvmName("SeparatorContent")
fun Separator() {
    HorizontalDivider()
}

// The explicit-composer forms ExerciseLambdaDispatch's restart kinds (3, 4, 5) call.
fun BottomPadding(composer: Composer, changed: Int) = withComposer(composer) { BottomPadding() }

fun Separator(composer: Composer, changed: Int) = withComposer(composer) { Separator() }

fun DividerLine(composer: Composer, changed: Int) = withComposer(composer) { app.exercise.ui.DividerLine() }
