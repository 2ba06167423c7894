// Stand-in for LocalResources of a newer Compose UI (1.8); the build's 1.7.6 lacks it. Its
// current value is the Resources of LocalContext, as in the newer library.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalResources {
    val current: Resources
        @Composable @ReadOnlyComposable get() = LocalContext.current.resources
}
