/*
 * Renders a MuscleHeatmap into a FrameLayout under Robolectric's native graphics and counts the
 * pixels that equal the opaque muscle colour. A stressed chest must show some green, and an
 * unstressed one none. The test swaps the user held by AppTaskHandler for a male user and puts the
 * previous one back afterwards.
 */
package app.dorretix

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.user.PrivateData
import de.talmeria.common.data.user.privatedata.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The muscle heatmap: one tinted layer per colour over the grey silhouette, shown in the given frame. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MuscleHeatmapTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Draws the heatmap as the app's screens do and returns how many pixels show the opaque colour. */
    private fun pixelsOf(stress: Map<Muscle, Short>, color: MuscleColor): Int {
        val frame = FrameLayout(context)
        MuscleHeatmap(frame, HashMap(stress), color, false, MuscleScale.MEDIUM).drawAsync()
        // drawAsync adds its view later, so this polls up to 200 times. Each pass sleeps 10 ms and
        // runs the main looper's pending tasks until a child appears, for about two seconds at
        // most.
        repeat(200) {
            if (frame.childCount == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(1, frame.childCount)
        val bitmap = ((frame.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // The alpha byte is forced to 0xff because getPixel compares all four channels, so only
        // fully opaque pixels of exactly this colour count.
        val target = context.getColor(color.colorRes) or (0xff shl 24)
        var count = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (bitmap.getPixel(x, y) == target) count++
        return count
    }

    @Test
    fun stressedMusclesAreTintedInTheirColour() {
        val user = User("heatmap@example.com", "x")
        user.privateData = PrivateData().apply { gender = Gender.Male }
        // The shared singleton's user is saved here so that the finally block restores it even
        // when an assertion fails.
        val held = AppTaskHandler.getInstance().second
        AppTaskHandler.getInstance().second = user
        try {
            assertTrue(pixelsOf(mapOf(Muscle.Chest to 100.toShort()), MuscleColor.GREEN) > 0)
            // A stress of 0 must leave no pixel in the tint colour.
            assertEquals(0, pixelsOf(mapOf(Muscle.Chest to 0.toShort()), MuscleColor.GREEN))
        } finally {
            AppTaskHandler.getInstance().second = held
        }
    }
}
