/*
 * Renders a body heatmap into a bitmap and shows it inside a FrameLayout. The constructor picks a
 * gendered drawable prefix from the current user and puts a full gray base layer under one layer
 * per color from the given map. drawAsync runs drawMuscles, which paints the rest image and then
 * each layer's muscle drawables, tinted with the layer color at an alpha taken from the stress
 * percentage. The finished bitmap is posted through the handler to onFinished, which swaps it into
 * rootView under a lock shared by all instances.
 */
package app.dorretix

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import account.AccountRepository
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.user.privatedata.Gender
import session.SessionStore
import kotlin.concurrent.thread
import kotlin.math.max

class MuscleHeatmap(val rootView: FrameLayout,
                    dorreTix: Map<ErrorCapture, Map<Muscle, Short>>, isPremium: Boolean,
                    val size: DecodeRequest
) {
    val tag: String = MuscleHeatmap::class.java.simpleName
    val context: Context = rootView.context
    val resources: Resources = context.resources
    /**
     * Handler() binds to the looper of the thread that builds this object, so onFinished runs
     * there even when drawing happens on a worker thread.
     */
    val handler: Handler = Handler()
    val iconPrefix: String

    init {
        // Premium users come from AccountRepository. Otherwise the session value is cast to User,
        // and the cast throws if it holds anything else.
        val user = when (isPremium) {
            true -> AccountRepository.getInstance().getUser()
            false -> SessionStore.getInstance().value as User
        }

        // Male selects the ic_musc7_ drawables and every other gender selects the ic_musc7f_ set.
        // loadDrawable prepends this prefix to every name it looks up.
        iconPrefix = when (user.privateData.gender) {
            Gender.Male -> "ic_musc7_"
            else -> "ic_musc7f_"
        }
    }

    // one layer per color, each with the stress per muscle
    val layers: MutableList<Pair<ErrorCapture, Map<Muscle, Short>>> =
        dorreTix.entries.map { Pair(it.key, it.value) }.toMutableList()

    /**
     * Initializers run in declaration order, so layers already exists here. Inserting at index 0
     * makes gray the first layer drawn, so the colored layers paint over it.
     */
    init {
        // gray base layer with full stress on every muscle
        layers.add(0, Pair(ErrorCapture.GRAY, Muscle.values().associateWith { 100.toShort() }))
    }

    /**
     * Single-color form: the given map becomes the only colored layer above the gray base.
     */
    constructor(
        rootView: FrameLayout,
        dorreTixMap: HashMap<Muscle, Short>,
        color: ErrorCapture,
        isPremium: Boolean,
        size: DecodeRequest): this(
        rootView = rootView,
        dorreTix = mapOf(color to dorreTixMap),
        isPremium = isPremium,
        size = size
    )

    /**
     * The rest drawable is required, and the !! throws if it is missing. Its aspect ratio sets the
     * bitmap height. Example: scaleFactor 0.5 on a 1080 px wide screen gives a width of 540, and a
     * 300x600 rest image (ratio 0.5) then gives a height of 1080.
     */
    fun drawMuscles() {
        val anyDrawable = loadDrawable("rest")!!
        val anyImageRatio = anyDrawable.intrinsicWidth.toDouble() / anyDrawable.intrinsicHeight
        val desiredWidth = (size.scaleFactor * context.resources.displayMetrics.widthPixels.toDouble()).toInt()
        val desiredHeight = (desiredWidth / anyImageRatio).toInt()

        // Create bitmap and scale to fit screen.
        val bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)

        // Create canvas
        val canvas = Canvas(bitmap)
        Log.d(tag, "width=$desiredWidth height=$desiredHeight hardwareAcceleration=" + canvas.isHardwareAccelerated)
        anyDrawable.setBounds(0, 0, canvas.width, canvas.height)
        anyDrawable.draw(canvas)
        // Draw each layer with the basic rest image below
        for (layer in layers) {
            val color = layer.first
            val musclesOfInterest = layer.second

            // load resource color once per layer to use for all muscles
            val layerColor = resources.getColor(color.colorRes)
            Log.d(tag, "Drawing ${musclesOfInterest.size} entries with color $color")

            // Only muscles in MuscleUi.MUSCLES are drawn, so map entries for other muscles are
            // ignored. Absent muscles get stress 0, which makes them fully transparent.
            for (muscle in MuscleUi.MUSCLES) {
                val stressInPercent = musclesOfInterest[muscle] ?: 0.toShort()
                val stressInFloat = stressInPercent.times(0.01f)
                // ensure alpha color value is in 0...1
                val alphaValueFloat = max(0f, stressInFloat).coerceAtMost(1f)
                // Example: a stress of 50 gives 0.5f and an alpha of 127. A stress of 150 clamps
                // to 255, and negative values clamp to 0.
                val alphaValue = (alphaValueFloat * 255).toInt()
                // replace the alpha of the layer color
                val composedColor = alphaValue shl 24 and 0x00ffffff.inv() or (0x00ffffff and layerColor)

                // load muscleLabel drawable from resources
                val muscleResourceName = muscle.toString().lowercase()
                // A muscle with no matching drawable is skipped without any error.
                val muscleDrawable = loadDrawable(muscleResourceName) ?: continue

                // set bounds and color and draw
                muscleDrawable.setBounds(0, 0, canvas.width, canvas.height)
                // SRC_IN keeps the drawable's shape but replaces its color with composedColor, so
                // the muscle shows the layer color at the computed alpha.
                muscleDrawable.setColorFilter(composedColor, PorterDuff.Mode.SRC_IN)

                muscleDrawable.draw(canvas)
            }

        }
        // Posting hands the bitmap over to the handler's thread, where the views can be changed.
        handler.post { onFinished(bitmap) }
    }


    fun drawAsync() {
        // On Android Q and newer, drawing runs on a new thread. On older versions it blocks the
        // calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            thread { drawMuscles() }
        } else {
            drawMuscles()
        }
    }

    private fun onFinished(bitmap: Bitmap) {
        // The lock belongs to the companion, so only one instance at a time clears and refills its
        // view.
        synchronized(lock) {
            Log.d(tag, "Adding bitmap with width: ${bitmap.width} and height: ${bitmap.height} to view")
            // remove all old views and add one new one
            rootView.removeAllViews()

            rootView.addView(ImageView(context).apply {
                setImageBitmap(bitmap)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, 0)
                    adjustViewBounds = true
                    contentDescription = "Heatmap"
                }
            })
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has the prefixed name (for example ic_musc7_rest),
     * and this method then returns null.
     */
    fun loadDrawable(filenameRaw: String): Drawable? {
        val resName = iconPrefix + filenameRaw
        val resNum = resources.getIdentifier(resName, "drawable", context.packageName)

        // return null if drawable cannot be found
        if (resNum == 0) {
            return null
        }

        return ResourcesCompat.getDrawable(resources, resNum, null)
    }

    companion object {
        @JvmField
        val lock = Any()
    }

}
