package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import app.ui.composables.findActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The authority of the app's file provider (manifest), which hands shared images to other apps. */
fun fileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"

/**
 * Composes [content] once in the activity of [context] (as wide as its window, as high as the
 * content wants), draws it into a bitmap, saves that as a PNG in the cache folder "shared" and
 * returns a content URI for it that other apps may read. Runs on the main thread.
 */
suspend fun captureToPngUri(context: Context, content: @Composable () -> Unit): Uri {
    val activity = findActivity(context) ?: throw IllegalStateException("no activity to compose the image in")
    val root = activity.window.decorView as ViewGroup
    val view = ComposeView(activity)
    view.setContent(content)
    // Laid out behind the screen's own views: it is never seen, only drawn into the bitmap.
    view.visibility = View.INVISIBLE
    root.addView(view, 0, FrameLayout.LayoutParams(root.width.coerceAtLeast(1), ViewGroup.LayoutParams.WRAP_CONTENT))
    try {
        awaitLayout(view)
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File(context.cacheDir, "shared")
        dir.mkdirs()
        val file = File(dir, "summary.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, fileProviderAuthority(context), file)
    } finally {
        root.removeView(view)
    }
}

/** Suspends until [view] has been composed and laid out with a size (at most 30 main-loop turns). */
private suspend fun awaitLayout(view: View) {
    var turns = 0
    while ((view.width == 0 || view.height == 0 || view.isLayoutRequested) && turns++ < 30) {
        suspendCancellableCoroutine { cont ->
            view.requestLayout()
            view.post { cont.resume(Unit) }
        }
    }
}
