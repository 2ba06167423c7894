/*
 * Renders a composable off-screen into a bitmap as wide as the display. capture attaches a
 * ComposeView to the activity's content root and waits, then measures it at that exact width with
 * unbounded height and lays it out. It then draws it into an ARGB_8888 bitmap and removes the view
 * again.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import contexts.ContextUtils
import kotlinx.coroutines.delay

class ViewBitmapCapture(
    private val context: Context,
    private val composable: @Composable () -> Unit
) {
    suspend fun capture(): Bitmap {
        // Throws when no Activity can be found from the context, before any view is added.
        val activity = ContextUtils.findActivity(context)
            ?: throw IllegalStateException("Context is not an Activity")

        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)

        val displayMetrics = context.resources.displayMetrics
        val logicalWidth = displayMetrics.widthPixels

        val hostView = ComposeView(context).apply {
            setContent {
                composable()
            }
        }

        rootView.addView(
            hostView,
            ViewGroup.LayoutParams(
                logicalWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // The finally block removes the host view whether drawing succeeds, throws, or the
        // coroutine is cancelled during the delay.
        try {
        // kurz warten, bevor die View gemessen wird
        delay(200)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            logicalWidth,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )

        hostView.measure(widthSpec, heightSpec)

        // The content decides the height, because the height spec was unspecified; a height of
        // zero makes createBitmap throw.
        val height = hostView.measuredHeight

        hostView.layout(0, 0, logicalWidth, height)

        val bitmap = Bitmap.createBitmap(
            logicalWidth,
            height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        hostView.draw(canvas)

        return bitmap
        } finally {
            rootView.removeView(hostView)
        }
    }
}
