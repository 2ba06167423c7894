/*
 * Bundles many small actions into one no-argument function object: taskId picks the branch in
 * invoke, and t is cast to whatever that branch needs. Branch 0 decodes a still image from a
 * DecodeRequest with BitmapFactory, reading one buffered source three times: bounds, optional EXIF
 * orientation, then the full decode. In between it picks a pixel config and a sample and density
 * scale, and afterwards it redraws the bitmap if EXIF asks for rotation or mirroring. Branch 1
 * decodes an animated image through Movie into an AnimatedDrawable, applying the repeat count,
 * callbacks and optional transformation from the request extras. The remaining branches make a
 * single call on t or return a value derived from it.
 */
package app.imagedecode

import app.effects.ActionCoroutine
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.h1_2
import androidx.lifecycle.w0
import chart.ChartState
import chart.ScrollInputChart
import core.ValueWrapper
import core.WrappedValue
import coroutines.Launcher
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import app.training.ui.ExerciseActionListener
import exercisecard.TrainingExerciseFragment
import exif.ExifAttributes
import gif.AnimatedDrawable
import holder.NodeHolder
import invalidation.Invalidation
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.jvm.internal.m_2
import kotlin.math.roundToInt
import material.ActionHolder
import app.ui3.ClickAction
import material.Dialog
import material.ValueHolder
import motion.MotionSpec
import app.quest.QuestSummaryDialog as QuestChangeFragment
import androidx.compose.ui.node.DrawModifierNode
import coil.size.Scale
import coil.size.Size as Size2
import stream.PeekedSource
import stream.SourceInputStream
import stream.Streams
import app.training3.TrainingDayFragment
import image.transform.Transformations
import ui.ConstructorTag
import units.PackedValue
import units.PackedValueSource
import util.AnimationCallbacks
import util.DimensionUtils
import coil.decode.ExifOrientationPolicy
import coil.decode.ResourceMetadata
import coil.decode.DecodeResult

class MultiTask(val taskId: Int, val t: Any?) : () -> Any? {

    /**
     * Binds a ClickAction to task 8, which invokes it and returns true.
     */
    constructor(action: ClickAction, tag: ConstructorTag) : this(8, action)

    /**
     * Branches without their own return fall through to return Unit; any id not listed, including
     * negatives, goes to the else branch, which treats t as a TrainingDayFragment.
     */
    override fun invoke(): Any? {
        when(taskId){
            0 -> {
                val decodeRequest = t as DecodeRequest
                val opts = BitmapFactory.Options()
                val options = decodeRequest.options
                val fetchResult = decodeRequest.fetch

                // Errors of the underlying source are kept and rethrown after each read.
                val exceptionSource1 = ExceptionSource(fetchResult.source())
                // bufferedSource1 is read three times; only the full decode near the end reads it
                // directly and closes it.
                val bufferedSource1 = Streams.buffer(exceptionSource1)

            // Read only the bounds from a peeked copy of the data.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(SourceInputStream(Streams.buffer(PeekedSource(bufferedSource1)), 1), null, opts)

            // A source failure is raised here, before any bounds gathered from partial data are
            // used.
            exceptionSource1.exception?.let { throw it }

            // Cleared so that the same opts performs the full decode later; outWidth, outHeight,
            // outMimeType and outConfig from the bounds pass stay set and are read below.
            opts.inJustDecodeBounds = false

            val outMimeType = opts.outMimeType

            val exifNeeded = when (decodeRequest.exifPolicy) {
                // A null MIME type, meaning the bounds pass could not name the format, skips EXIF
                // under RESPECT_PERFORMANCE.
                ExifOrientationPolicy.RESPECT_PERFORMANCE -> outMimeType != null && outMimeType in ExifConstants.SUPPORTED
                ExifOrientationPolicy.IGNORE -> false
                ExifOrientationPolicy.RESPECT_ALL -> true
            }

            val eInfo: ExifInfo = if (exifNeeded) {
                val exifStream =
                    ExifStream(SourceInputStream(Streams.buffer(PeekedSource(bufferedSource1)), 1))
                val exif = ExifAttributes(exifStream)
                val orientation = exif.getIntAttribute(1, "Orientation")
                // Following the EXIF orientation tag, values 2, 4, 5 and 7 are mirrored; the
                // rotation below is combined with the flip, e.g. 7 gives flipped plus 90 degrees
                // and 4 gives flipped plus 180.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotation = when (exif.getIntAttribute(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifInfo(flipped, rotation)
            } else {
                ExifInfo.NONE
            }

            val orientationDegrees = eInfo.rotation
            val isFlipped = eInfo.flipped

            // Checked again because the EXIF read also pulls bytes from the source.
            exceptionSource1.exception?.let { throw it }

            opts.inMutable = false

            if (options.colorSpace != null) { opts.inPreferredColorSpace = options.colorSpace }

            run {
                opts.inPremultiplied = options.premultipliedAlpha

                var requestedConfig = options.config

                // A rotated or flipped image is redrawn through a software Canvas into a bitmap of
                // the decoded config, so a null or HARDWARE request becomes ARGB_8888.
                if((isFlipped || orientationDegrees > 0) && (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE)) {
                    requestedConfig = Bitmap.Config.ARGB_8888
                }

                // RGB_565 has no alpha channel, so it replaces ARGB_8888 only for JPEG data and
                // only when the request allows it.
                if(options.allowRgb565 && requestedConfig == Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") {
                    requestedConfig = Bitmap.Config.RGB_565
                }

                // 16-bit float pixels reported by the bounds pass are kept unless hardware was
                // requested.
                opts.inPreferredConfig = if(opts.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else requestedConfig
            }

            val metadata = fetchResult.metadata()
            val size = options.size

            // Resource images at original size use normal resource density scaling: e.g. a 160 dpi
            // drawable on a 480 dpi screen decodes at 3x.
            if(metadata is ResourceMetadata && size == Size2.ORIGINAL) {
                opts.inSampleSize = 1
                opts.inScaled = true
                opts.inDensity = metadata.density
                opts.inTargetDensity = options.context.resources.displayMetrics.densityDpi
            } else {
                val sampleSizeWidth = opts.outWidth
                val sampleSizeHeight = opts.outHeight

                if(sampleSizeWidth > 0 && sampleSizeHeight > 0) {
                    // A 90 or 270 degree rotation swaps the axes, so the stored height is matched
                    // against the target width and vice versa.
                    val swapSizeForOrientation = orientationDegrees == 90 || orientationDegrees == 270
                    val havePixelSize = swapSizeForOrientation.not()
                    val sampleSizeWidth2: Int = if(havePixelSize) sampleSizeWidth else sampleSizeHeight
                    val sampleSizeHeight2: Int = if(havePixelSize) sampleSizeHeight else sampleSizeWidth

                    val scale = options.scale
                    val targetWidth = if(size == Size2.ORIGINAL) sampleSizeWidth2 else DimensionUtils.toPx(size.width, scale)
                    val targetHeight = if(size == Size2.ORIGINAL) sampleSizeHeight2 else DimensionUtils.toPx(size.height, scale)

                    // highestOneBit rounds each integer ratio down to a power of two: 4000x3000
                    // into 1000x1000 gives width 4 and height 3→2, so FIT takes 4 and FILL takes
                    // 2. A ratio of 0, for an image smaller than the target, ends at 1 via
                    // coerceAtLeast.
                    val widthInSampleSize = Integer.highestOneBit(sampleSizeWidth2 / targetWidth)
                    val heightInSampleSize = Integer.highestOneBit(sampleSizeHeight2 / targetHeight)
                    val inSampleSize = when(scale) {
                        Scale.FIT -> maxOf(widthInSampleSize, heightInSampleSize)
                        Scale.FILL -> minOf(widthInSampleSize, heightInSampleSize)
                    }.coerceAtLeast(1)
                    opts.inSampleSize = inSampleSize

                    // The remaining factor comes from density scaling. Continuing the example, FIT
                    // at sample 4 gives 1000x750 and multiplier min(1.0, 1.333) = 1.0; FILL at
                    // sample 2 gives 2000x1500 and max(0.5, 0.667) = 0.667, ending at about
                    // 1333x1000.
                    val outWidth = sampleSizeWidth2 / inSampleSize.toDouble()
                    val outHeight = sampleSizeHeight2 / inSampleSize.toDouble()
                    val multiplier = when(scale) {
                        Scale.FIT -> minOf(targetWidth / outWidth, targetHeight / outHeight)
                        Scale.FILL -> maxOf(targetWidth / outWidth, targetHeight / outHeight)
                    }.let { if(!options.allowInexactSize || it <= 1.0) it else 1.0 }

                    opts.inScaled = multiplier != 1.0
                    if(opts.inScaled) {
                        // BitmapFactory scales by inTargetDensity/inDensity; fixing one side at
                        // Integer.MAX_VALUE keeps the ratio fine-grained, e.g. 0.667 gives
                        // 1431655765 over 2147483647.
                        if(multiplier > 1) {
                            opts.inDensity = (Integer.MAX_VALUE / multiplier).roundToInt()
                            opts.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            opts.inDensity = Integer.MAX_VALUE
                            opts.inTargetDensity = (Integer.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // Without usable bounds the image is decoded at full size with no scaling.
                    opts.inSampleSize = 1
                    opts.inScaled = false
                }
            }

            // use closes bufferedSource1 after this decode, even if it throws.
            var bitmapDecoded: Bitmap? = bufferedSource1.use {
                BitmapFactory.decodeStream(SourceInputStream(it, 1), null, opts)
            }

            // Checked before the null test, so a source error takes precedence over the generic
            // null-bitmap message.
            exceptionSource1.exception?.let { throw it }

            if (bitmapDecoded != null) {
                // Matching the screen density keeps BitmapDrawable from rescaling by the large
                // density values set for scaling.
                bitmapDecoded.density = options.context.resources.displayMetrics.densityDpi
            } else {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }

            // Mirroring comes before rotation, both about the center, which can leave the image at
            // negative offsets; mapRect finds them and the translate moves the image back. E.g. a
            // 400x300 bitmap rotated 90 maps to left 50, top -50, is shifted by (-50, 50), and
            // lands in a 300x400 bitmap.
            if(isFlipped || orientationDegrees > 0) {
                val matrix = Matrix()
                val pivotX = bitmapDecoded.width / 2.0f
                val pivotY = bitmapDecoded.height / 2.0f

                if(isFlipped) {
                    matrix.postScale(-1.0f, 1f, pivotX, pivotY)
                }

                if(orientationDegrees > 0) {
                    matrix.postRotate(orientationDegrees.toFloat(), pivotX, pivotY)
                }

                val mappedBounds = RectF(0f, 0f, bitmapDecoded.width.toFloat(), bitmapDecoded.height.toFloat())
                matrix.mapRect(mappedBounds)

                if(mappedBounds.left != 0f || mappedBounds.top != 0f) {
                    matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                }

                val swapWidthHeight = orientationDegrees == 90 || orientationDegrees == 270
                val safeWidth = if(swapWidthHeight) bitmapDecoded.height else bitmapDecoded.width
                val safeHeight = if(swapWidthHeight) bitmapDecoded.width else bitmapDecoded.height
                // A bitmap may report a null config, in which case ARGB_8888 is used.
                val outConfig = bitmapDecoded.config ?: Bitmap.Config.ARGB_8888
                val rotatedBitmap = Bitmap.createBitmap(safeWidth, safeHeight, outConfig)
                val canvas = Canvas(rotatedBitmap)

                canvas.drawBitmap(bitmapDecoded, matrix, DecodePaint.paint)
                // The decoded bitmap is recycled right after drawing and is replaced by the
                // redrawn one.
                bitmapDecoded.recycle()

                bitmapDecoded = rotatedBitmap
            }

            // The flag is true when sampling or density scaling made the bitmap smaller or larger
            // than the encoded image.
            return DecodeResult(
                BitmapDrawable(options.context.resources, bitmapDecoded),
                opts.inSampleSize > 1 || opts.inScaled
            )
            }
            // Task 1 decodes the whole stream with android.graphics.Movie; a null movie or a
            // non-positive size counts as a decode failure.
            1 -> { t as MovieDecodeRequest

                val fetchResult = t.fetch
                val options = t.options
                val movieSource = MovieSource(fetchResult.source())
                val peekingSourceMovie = Streams.buffer(movieSource)

                val movie = peekingSourceMovie.use {
                    Movie.decodeStream(it.inputStream())
                }

                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
            // Opaque animations may use RGB_565 when allowed; HARDWARE is swapped for ARGB_8888,
            // and any other config passes through unchanged.
            val requestedConfig = if (movie.isOpaque && options.allowRgb565) {
                Bitmap.Config.RGB_565
            } else {
                options.config.let {
                    if (it == Bitmap.Config.HARDWARE) { Bitmap.Config.ARGB_8888 } else { it }
                }
            }

            val fetchScale = options.scale

                val drawable: AnimatedDrawable = AnimatedDrawable(movie, requestedConfig, fetchScale)
                val fetchExtras = options.extras

            // A missing repeat count becomes -1; anything below -1 is rejected, e.g. -2 throws
            // while -1 and 0 are accepted.
            val repeatCount: Int? = fetchExtras.get("coil#repeat_count") as Int?
            val count = repeatCount ?: -1
            if (count < -1) { throw IllegalArgumentException("${"Invalid repeatCount: "}$count") }
            drawable.repeatCount = count

            // Callbacks are attached only when at least one of start or end is present.
            val startListener = fetchExtras.get("coil#animation_start_callback") as (() -> Any?)?
            val endListener = fetchExtras.get("coil#animation_end_callback") as (() -> Any?)?
            if (startListener != null || endListener != null) {
                val callback = AnimationCallbacks(startListener, endListener)
                drawable.callbacks.add(callback)
            }

            val extrasTransformation: RoundedCornersAnimatedTransformation? = fetchExtras.get("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
            val bounds = drawable.movie

            // The transformation draws into a Picture recorded at the movie's size, and its return
            // value goes to transformationResult; without one, the fields are reset to no picture
            // and Transformations.UNCHANGED.
            if (extrasTransformation != null && bounds.width() > 0 && bounds.height() > 0) {
                val picture: Picture = Picture()
                val canvas = picture.beginRecording(bounds.width(), bounds.height())

                drawable.transformationResult = extrasTransformation.transform(canvas)

                picture.endRecording()
                drawable.transformationPicture = picture
                drawable.isTransformed = true
            } else {
                drawable.transformationPicture = null
                drawable.transformationResult = Transformations.UNCHANGED
                drawable.isTransformed = false
            }
            drawable.invalidateSelf()
                // Animated results always report false for the sampled or scaled flag.
                return DecodeResult(drawable, false)
            }
            // Tasks 2 to 28 each cast t to the type they need; a different type throws
            // ClassCastException.
            2 -> return w0.g(t as h1_2)
            3 -> Invalidation.invalidate(t as DrawModifierNode)
            // Task 4 ignores t and returns a new random UUID string.
            4 -> return UUID.randomUUID().toString()
            5 -> { return ValueWrapper(t as WrappedValue) }
            6 -> {
                val node = (t as NodeHolder).node
                // Task 6 does nothing when the holder has no node.
                if (node != null) {
                    Invalidation.invalidate(node)
                }
            }
            7 -> {
                t as Dialog

                // Task 7 starts ActionCoroutine for the dialog in the dialog's own scope, and
                // invoke then returns Unit.
                Launcher.launch(t.coroutineScope(), null, null, ActionCoroutine(t, null, 2), 3)
            }
            // Task 8 is the one built by the secondary constructor.
            8 -> {
                (t as ClickAction).invoke()
                return true
            }
            9 -> (t as ActionHolder).action.invoke()
            10 -> return (t as ValueHolder).value

            // Tasks 11, 15 and 17 return t unchanged.
            11 -> return t
            12 -> {
                // Task 12 accepts a null window and then does nothing; otherwise it removes the
                // dimming behind the window and sets its animations.
                val window = t as Window?
                if (window != null) {
                    window.setDimAmount(0.0f)
                    window.setWindowAnimations(R.style.FragmentAnimationsFromBottomNoExit)
                }
            }
            13 -> return Answer.MediaAnswer.MediaItem.a(t as Answer.MediaAnswer.MediaItem)
            14 -> {
                t as TrainingExerciseFragment
                // Task 14 passes the opposite of the current checked state to onToggle.
                t.onToggle.invoke(!t.isChecked)
            }
            15 -> return t

            16 -> (t as ExerciseActionListener).onAction()
            17 -> return t

            18 -> return (t as ScrollInputChart).currentValue()
            // Task 19 builds a ChartState from the spec with 0.0f as its second argument.
            19 -> { return ChartState(t as MotionSpec, 0.0f) }
            20 -> {
                val packedValue = (t as PackedValueSource).packedValue()
                return PackedValue(packedValue)
            }
            21 -> return HelpCenterViewModel.a(t as HelpCenterViewModel)
            22 -> return InboxViewModel.a(t as InboxViewModel)

            23 -> return QuestionState.a(t as QuestionState)
            24 -> return TicketsScreenViewModel.a(t as TicketRepository)
            25 -> {
                (t as ComposeView).context.let {
                    // Task 25 requires the view's context to be a CoreAct; any other context
                    // throws at the cast.
                    QuestChangeFragment(1).show((it as CoreAct).supportFragmentManager, "mdQuestChangeFragment")
                }
            }
            26 -> return m_2.h(t as Array<Any?>)
            // Tasks 27 and 28 require a non-null t; null throws NullPointerException at !!.
            27 -> return ((t as Callable<*>?)!!).call()
            28 -> (t as Runnable?)!!.run()
            else -> {
                (t as TrainingDayFragment).apply {
                    // The week is looked up by weekIndex and the day within it by dayIndex, and
                    // both are stored before bindComposeContent runs, so the rebinding sees the
                    // new values.
                    user.trainData.trainingPlan[weekIndex].also {
                        trainingWeek = it
                    }.trainingDayList[dayIndex].let {
                        trainingDay = it
                    }
                    bindComposeContent()
                }
            }
        }
        // Reached by every branch that has no return of its own.
        return Unit
    }
}
