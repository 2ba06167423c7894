// Stand-in for LocalActivity of a newer activity-compose (1.10); the build's 1.9.3 lacks it. Its
// current value is the Activity that LocalContext wraps (null when there is none), as in the newer
// library.
package androidx.activity.compose

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

object LocalActivity {
    val current: Activity?
        @Composable @ReadOnlyComposable get() {
            var context = LocalContext.current
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
}
