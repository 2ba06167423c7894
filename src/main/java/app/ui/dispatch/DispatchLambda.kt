/*
 * Implements one single-argument function type whose behaviour is fixed by an integer case index
 * chosen at construction, so a single class serves thirty unrelated callbacks. Each call casts the
 * captured value and the argument to the types its branch expects and runs only that branch.
 * Branches range from text-input command descriptions, semantics and pointer handling, scroll
 * clamping and calendar month layout to border drawing with a cached bitmap and path, snapshot
 * read tracking, and an email-consent callback that updates the stored user and queues a network
 * request. Branches share nothing with each other; any lasting state lives in the captured object.
 */
package app.ui.dispatch

import adapters.EventAdapter
import analytics.Analytics as EventTracker
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import node.AndroidLocals as AndroidCompositionLocals_androidKt
import app.network2.Endpoints as ApiPaths
import app.network2.UserJsonRequest as ApiRequest
import app.network2.DrataVioApi as ApiUrls
import apierrors.ErrorHandler
import app.buildCredentials
import app.errors.RequestErrorHandler
import border.BorderCache
import border.BorderGeometry
import border.BorderNode
import border.RectBorderDraw
import border.RoundRectBorderDraw
import borderdraw.CachedBorderDraw
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import calendardata.MonthData
import app.belvora.MonthCalendarFragment
import calendarview.CalendarConfig
import collection.ReadSet
import com.bumptech.glide.RoundRectChecks
import com.google.android.gms.internal.measurement.DateSizeHelpers
import contextmenu.MenuDataNode
import contextmenu.MenuGestureNode
import de.talmeria.common.data.User
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.dto.UserUpdateEmailConsentRequest
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper as ApiCallLog
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingDayUtils
import drag.DragHandler
import drawcache.CacheScope
import drawcache.CachedDraw
import drawlambdas.PathBorderDraw
import drawscope.DrawArea
import drawscope.DrawCanvasScope
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import editing.EditApplier
import effects.DisposeAction
import errors.UnmatchedBranchException
import font.ColorsState
import font.ColorsTransform
import geometry.PackedValue
import geometry.RoundedBounds
import geometry.SizeMath
import gestures.OffsetAnimator
import gestures.ScrollContainerNode
import graphics.BitmapImage
import graphics.CanvasSupport
import graphics.ColorValues
import graphics.DrawCanvas
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.ImageConfig
import graphics.Images
import graphics.Paths
import graphics.PlatformPath
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.SolidBrush
import graphics.TintFilter
import app.util2.AppStateHolder as HeaderBuilders
import holders.CalendarHolder
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import lambdas.EmptyDraw
import menu.ContextMenuData
import network.EmptyResponseHandler
import node.NodeLocals
import app.glue.SemanticsHolder
import app.callbacks2.OnboardingDialogFragment as EmailConsentDialog
import pointer.PointerChange
import pointer.PointerMath
import app.network3.MultiStateHolder as RequestQueue
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.SavedMutableState
import saveable.RestorableRegistry
import saveable.ValueSaver
import scrolling.ScrollProvider
import scrolling.ScrollTarget
import selection.Adjustments
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleKeys
import selection.SelectionState
import selection.TextSource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.core.AppTaskHandler as UserRepository
import snapshots.SnapshotValueState
import snapshots.StateObserver
import storage.Database
import support.DatabaseHolder
import textformat.IntSuffix
import textinput.annotatedText
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import textutil.Builders
import trainingday.TrainingDayController
import trainingitems.TrainingDayItem
import transform.DrawTransform
import units.Dimensions

/**
 * Single-argument function whose body is chosen by [caseIndex]; [capture] is the value it was created with.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val capture: Any?,
) : Function1<Any?, Any?> {

    /**
     * The third argument is accepted and discarded, so instances built with it behave exactly like
     * the two-argument form.
     */
    constructor(caseIndex: Int, capture: Any?, extra: Any?) : this(caseIndex, capture)

    /**
     * Every branch casts capture and input to the types it needs, so a value of the wrong type for
     * the chosen case throws ClassCastException; branches that only perform an action return Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val cap = capture as TextSource
                val receiver = input as SemanticsPropertyReceiver
                // Publishes handle info on the semantics receiver, carrying the source's current
                // text, a middle anchor and a true flag.
                receiver.set(
                    HandleKeys.handleInfo,
                    HandleInfo(Holder.Cursor, cap.text(), HandleAnchor.Middle, true)
                )
                return Unit
            }

            1 -> {
                val cap = capture as QuestResult
                var offset = input as Float
                val current = cap.offsetState
                // Clamps the requested delta so the stored offset stays between 0 and the maximum.
                // For example, with offset 80, maximum 100 and a delta of 30, the target 110 is
                // cut back to a delta of 20, the offset becomes 100 and 20 is returned as the
                // amount actually consumed.
                val target = current.value + offset
                val maximum = cap.maximumState
                if (target > maximum.value) {
                    offset = maximum.value - current.value
                } else if (target < 0f) {
                    offset = -current.value
                }
                current.value = current.value + offset
                return offset
            }

            2 -> {
                val cap = capture as ColorsTransform
                val a = input as ColorsState
                val colors = a.colors
                val size = a.size
                val flags = a.flags
                val extra = a.extra
                // Resolves a copy of the state whose first field is replaced by null while colors,
                // size, flags and extra are carried over, and returns only the value of the
                // result.
                return cap.resolve(ColorsState(null, colors, size, flags, extra)).value
            }

            3 -> {
                return CardWebView.handleEvent(capture as CardWebView, input as IntercomEvent)
            }

            4 -> {
                return IntercomNotificationHandler.sameConversation(
                    capture as IntercomPushConversation,
                    input as IntercomPushConversation
                )
            }

            5 -> {
                val a = input as EditCommand
                // The command that is the captured one by identity gets the " > " marker and every
                // other command is indented by three spaces, so a list of these lines shows which
                // command is current.
                val builder = Builders.startWith(if (capture === a) " > " else "   ")
                val description: String = when (a) {
                    is CommitTextCommand -> {
                        val text = StringBuilder("CommitTextCommand(text.length=")
                        text.append(a.annotatedText.text.length)
                        text.append(", newCursorPosition=")
                        IntSuffix.appendAndClose(text, a.newCursorPosition, ')')
                    }
                    is SetComposingTextCommand -> {
                        val text = StringBuilder("SetComposingTextCommand(text.length=")
                        text.append(a.annotatedText.text.length)
                        text.append(", newCursorPosition=")
                        IntSuffix.appendAndClose(text, a.newCursorPosition, ')')
                    }
                    is SetComposingRegionCommand -> a.toString()
                    is DeleteSurroundingTextCommand -> a.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> a.toString()
                    is SetSelectionCommand -> a.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Commands of any other type are named by their class; anonymous classes
                        // have no simple name and fall back to a fixed placeholder.
                        val name = a::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }

            6 -> {
                val a = input as Muscle
                // Lowercases only the first character of the muscle's name, so a name like
                // "LowerBack" becomes "lowerBack"; a name with no characters is returned
                // unchanged.
                return a.name.replaceFirstChar { c -> c.lowercase() }
            }

            7 -> {
                // An element that is the collection itself, by identity, is printed as a
                // placeholder, which keeps a collection containing itself from recursing forever
                // when turned into a string.
                return if (input === capture) "(this Collection)" else input.toString()
            }

            8 -> {
                val a = input as Map.Entry<*, *>
                return buildString {
                    // Same identity guard for map entries: a key or value that is the map itself
                    // prints as "(this Map)", and null keys or values print as "null".
                    append(if (a.key === capture) "(this Map)" else a.key.toString())
                    append('=')
                    append(if (a.value !== capture) a.value.toString() else "(this Map)")
                }
            }

            9 -> {
                val cap = capture as DatabaseHolder
                val a = input as Database
                // Stores the database on the holder, replacing any previous one.
                cap.database = a
                return Unit
            }

            10 -> {
                val cap = capture as CalendarConfig
                val a = input as Int
                val startMonth: YearMonth = cap.startMonth
                val firstDayOfWeek: DayOfWeek = cap.firstDayOfWeek
                val outDateStyle: OutDateStyle = cap.outDateStyle
                // The input is a month index counted from the start month, so 0 yields the start
                // month itself.
                val month: YearMonth = startMonth.plusMonths(a.toLong())
                val firstDay: DayOfWeek = DateSizeHelpers.firstDayOf(month).dayOfWeek
                // inDays counts leading cells from the previous month, endOfRowDays fills the last
                // row, and unless the style is EndOfRow extra weeks pad the grid to six rows. For
                // example, a 29-day month whose first day is a Thursday, with Monday-first weeks,
                // gives inDays 3, totalDays 32, remainder 4, endOfRowDays 3, five rows, then (6 -
                // 5) * 7 = 7 out days, so 10 trailing cells.
                val inDays = (firstDay.ordinal - firstDayOfWeek.ordinal + 7) % 7
                val totalDays = month.lengthOfMonth() + inDays
                val remainder = totalDays % 7
                val endOfRowDays = if (remainder != 0) 7 - remainder else 0
                val outDays =
                    if (outDateStyle == OutDateStyle.EndOfRow) 0 else (6 - (totalDays + endOfRowDays) / 7) * 7
                return MonthData(month, inDays, endOfRowDays + outDays).calendarMonth
            }

            11 -> {
                val cap = capture as TrainingDayController
                val trainingDayItem = input as TrainingDayItem
                val day: TrainingDay = cap.trainingDay
                // Only a day that passes TrainingDayUtils.isValid has its state updated; otherwise
                // the selected item is ignored.
                if (TrainingDayUtils.isValid(day)) {
                    cap.stateHolder.setValue(trainingDayItem.entry)
                }
                return Unit
            }

            12 -> {
                val cap = capture as Resources
                val a = input as String
                // Translates the known training title keys into localized strings; any other
                // string is returned as given.
                return when (a) {
                    "Pause" -> cap.getString(R.string.training_title_pause)
                    "Push" -> cap.getString(R.string.training_title_push)
                    "Pull" -> cap.getString(R.string.training_title_pull)
                    "Oberkörper" -> cap.getString(R.string.training_title_upperBody)
                    "Unterkörper" -> cap.getString(R.string.training_title_lowerBody)
                    "Ganzkörper" -> cap.getString(R.string.training_title_fullBody)
                    "Unbekannt" -> cap.getString(R.string.unknown)
                    else -> a
                }
            }

            13 -> {
                val cap = capture as Drawable
                val a = input as DrawArea
                val canvas: DrawCanvas = a.drawingContext().canvas()
                // The size is packed as two float bit patterns, width in the high 32 bits and
                // height in the low 32. Each is truncated to an int, so a 100.7 by 50.2 area gives
                // bounds of 100 by 50 pixels.
                cap.setBounds(
                    0,
                    0,
                    Float.fromBits((a.size() shr 32).toInt()).toInt(),
                    Float.fromBits((a.size() and 0xffffffffL).toInt()).toInt()
                )
                // Draws the drawable straight onto the platform canvas behind the draw area's
                // canvas.
                cap.draw(CanvasSupport.nativeCanvas(canvas))
                return Unit
            }

            14 -> {
                val cap = capture as MenuGestureNode
                val a = input as ContextMenuData
                // Passes the menu data to the node's onShow callback together with the current
                // value of the composition local read through the node, so the callback sees the
                // value at the time of the event.
                cap.onShow.invoke(a, NodeLocals.currentValueOf(cap, AndroidCompositionLocals_androidKt.compositionLocal))
                return Unit
            }

            15 -> {
                val cap = capture as DispatchLambda
                val a = input as SemanticsHolder
                // Only menu data nodes may carry this traversal key; any other node type throws.
                if (a !is MenuDataNode) throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                // Forwards the node's data to the captured lambda, which is itself a
                // DispatchLambda, and reports true for every node that reaches this point.
                cap(a.data)
                return true
            }

            16 -> {
                val cap = capture as ContextMenuData
                val a = input as (ContextMenuData) -> Unit
                // Hands the captured menu data to the supplied callback.
                a(cap)
                return Unit
            }

            17 -> {
                // Ignores the input; a fresh DisposeAction wrapping the captured value is created
                // on every call.
                return DisposeAction(10, capture)
            }

            18 -> {
                val cap = capture as ValueSaver
                val a = input as MutableValue
                // Only snapshot-backed states can be saved; anything else fails require with
                // IllegalArgumentException.
                require(a is SnapshotValueState)
                // A null value is stored as null without consulting the saver, so the saver never
                // receives null; the state's mutation policy is kept alongside the saved value.
                val savedState: Any? = if (a.value != null) {
                    val value = a.value
                    cap.save(value!!)
                } else {
                    null
                }
                val policy = a.policy() as MutationPolicy<Any?>
                return SavedMutableState(savedState, policy)
            }

            19 -> {
                val cap = capture as RestorableRegistry
                // Accepts the value when there is no validator or the validator returns true; only
                // an explicit false rejects it.
                return cap.validator?.matches(input) != false
            }

            20 -> {
                val cap = capture as EditApplier
                val a = input as EditCommand
                cap.execute(a)
                return Unit
            }

            21 -> {
                val cap = capture as StateObserver
                // Recording runs under the observer's lock and needs a current scope map and
                // scope; if either is missing the !! operators throw NullPointerException.
                synchronized(cap.lock) {
                    val scopeMap = cap.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read set for the current scope is created on first use and stored both
                    // as the current one and in scopeToValues, so later reads in the same scope
                    // reuse it.
                    if (reads == null) {
                        reads = ReadSet()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(input, token, scope, reads)
                }
                return Unit
            }

            22 -> {
                val cap = capture as BorderNode
                val a = input as CacheScope
                val borderWidth = cap.width
                val drawResult: CachedDraw
                // A border is drawn only when the scaled width is non-negative and the shape's
                // smallest side is positive; otherwise an empty draw is used.
                if (a.density() * borderWidth >= 0.0f && SizeMath.minDimension(a.params.size()) > 0.0f) {
                    // A zero width is drawn as a single-pixel hairline; any other width is scaled
                    // by density and rounded up.
                    val density = if (Dimensions.same(cap.width, 0.0f)) {
                        1.0f
                    } else {
                        val width = cap.width
                        ceil(a.density() * width)
                    }
                    val minDimension = SizeMath.minDimension(a.params.size())
                    val two = 2f
                    // The stroke is capped at half the smallest side, rounded up. For example,
                    // density 2.5, width 1 and a 100 by 40 size give ceil(2.5) = 3, capped by
                    // ceil(20) = 20, so height is 3 and halfHeight is 1.5.
                    val height = min(density, ceil(minDimension / two))
                    val halfHeight = height / two
                    // Packs halfHeight into both halves, giving the offset (1.5, 1.5) in the
                    // example.
                    val pxSize = (halfHeight.toRawBits().toLong() shl 32) or
                            (halfHeight.toRawBits().toLong() and 0xffffffffL)
                    val insetWidth = Float.fromBits((a.params.size() shr 32).toInt()) - height
                    val insetHeight = Float.fromBits((a.params.size() and 0xffffffffL).toInt()) - height
                    // Packs the size shrunk by the stroke on each axis, giving (97, 37) in the
                    // example.
                    val pxOffset = (insetWidth.toRawBits().toLong() shl 32) or
                            (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val strokeWidth = height * two
                    // With the stroke doubled to 6 in the example, isFullSize is false. It becomes
                    // true only when twice the stroke exceeds the smallest side, and then the
                    // border covers the whole shape.
                    val isFullSize = strokeWidth > SizeMath.minDimension(a.params.size())
                    val outline = cap.shape.createOutline(a.params.size(), a.params.getLayoutDirection(), a)

                    if (outline is GenericOutline) {
                        val brush = cap.brush
                        val path = outline.path
                        if (isFullSize) {
                            // When the border covers the whole shape, the outline path is drawn as
                            // it is, without the bitmap cache.
                            drawResult = a.onDrawContent(PathBorderDraw(23, outline, brush))
                        } else {
                            val colorFilter: TintFilter?
                            val config: Int
                            // A solid brush is rendered through a tint filter carrying its color
                            // at full alpha, with config 1 for the bitmap; other brushes keep
                            // their own colors, use no filter and use config 0.
                            if (brush is SolidBrush) {
                                val color = ColorValues.withAlpha(1.0f, brush.color)
                                colorFilter = TintFilter(5, color)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val pathBounds = (path as PlatformPath).bounds()
                            val top = pathBounds.top
                            val left = pathBounds.left
                            // The cache and its path are created lazily on the node and reused
                            // across draws; the path is reset before each rebuild so stale
                            // geometry never carries over.
                            if (cap.cache == null) {
                                cap.cache = BorderCache()
                            }
                            val cache = cap.cache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRect(borderPath, pathBounds)
                            // The path holds the outline's bounding rectangle combined with the
                            // outline itself using operation 0.
                            borderPath.combine(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<BitmapImage>()
                            // The bitmap covers the outline's bounds with each side rounded up,
                            // packed as width in the high bits and height in the low bits.
                            val bitmapSize = (ceil(pathBounds.right - left).toInt().toLong() shl 32) or
                                    (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val borderCache = cap.cache!!
                            var imageBitmap = borderCache.imageBitmap
                            var imageCanvas = borderCache.canvas
                            val currentConfig = if (imageBitmap != null) ImageConfig(imageBitmap.config()) else null
                            val compatibleConfig: Int
                            // A cached bitmap whose config is 0 counts as compatible with any
                            // request; one with another config is compatible only when it matches
                            // the requested config. With no cached bitmap the result is 0, which
                            // forces a new one.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val existingConfig =
                                    if (imageBitmap != null) ImageConfig(imageBitmap.config()) else null
                                compatibleConfig =
                                    if (existingConfig == null || config != existingConfig.value) 0 else 1
                            } else {
                                compatibleConfig = 1
                            }
                            // Reuse the cached bitmap only when it is large enough and has a compatible config
                            if (imageBitmap == null || imageCanvas == null ||
                                Float.fromBits((a.params.size() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                Float.fromBits((a.params.size() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height ||
                                compatibleConfig == 0
                            ) {
                                // A new bitmap and canvas replace the cached pair together
                                // whenever reuse is not possible.
                                imageBitmap = Images.create(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    config
                                )
                                borderCache.imageBitmap = imageBitmap
                                imageCanvas = Images.canvasFor(imageBitmap)
                                borderCache.canvas = imageCanvas
                            }
                            // The offscreen draw scope is created once per cache and reused on
                            // later passes.
                            var drawScope = borderCache.drawScope
                            if (drawScope == null) {
                                drawScope = DrawCanvasScope()
                                borderCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.context
                            val drawParams = drawScope.drawParams
                            val targetSize = DateSizeHelpers.toFloatSize(bitmapSize)
                            val layoutDirection = a.params.getLayoutDirection()
                            val previousDensity = drawParams.density
                            val area: DrawArea = drawScope
                            val previousDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            // The shared draw parameters are pointed at this density, direction,
                            // canvas and size for the offscreen pass. The previous values are
                            // saved first and written back after drawing, so the scope is left as
                            // it was found.
                            drawParams.density = a
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = imageCanvas
                            drawParams.size = targetSize
                            imageCanvas.save()
                            // Fills the whole target with the base color before the border is
                            // drawn.
                            DrawArea.drawRectDefault(area, ColorValues.baseColor, 0L, targetSize, 0.0f, null, 58)
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // Strokes the outline at twice the border thickness.
                                DrawArea.drawPathDefault(
                                    area,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                                    52
                                )
                                val areaWidth = Float.fromBits((area.size() shr 32).toInt())
                                val one = 1f
                                // Scale factors that grow the area by one pixel on each axis
                                // around its center; for example, a 200-wide area scales by 201 /
                                // 200 = 1.005.
                                val scaleX = (areaWidth + one) / Float.fromBits((area.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((area.size() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((area.size() and 0xffffffffL).toInt())
                                val center = area.center()
                                val savedSize = drawContext.size()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    // Draws the combined path under that scale; the finally blocks
                                    // undo the scale and the translation even when drawing throws.
                                    DrawArea.drawPathDefault(area, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            // Matches the save on the image canvas made before the offscreen pass;
                            // the draw parameters are restored right after.
                            imageCanvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // Asks Android to prepare the bitmap for drawing. The bitmap is then
                            // handed to CachedBorderDraw through the ref, along with the bounds,
                            // size and filter.
                            imageBitmap.bitmap.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            drawResult = a.onDrawContent(CachedBorderDraw(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = cap.brush
                        val border = outline.roundRect
                        // Rounded rectangles with the same radius on every corner are drawn
                        // directly with a stroke of the border thickness, using the top-left
                        // radius for all corners.
                        if (RoundRectChecks.hasUniformCorners(border)) {
                            val cornerRadius = border.topLeftRadius
                            val stroke = StrokeStyle(height, 0.0f, 0, 0, 30)
                            drawResult = a.onDrawContent(
                                RoundRectBorderDraw(isFullSize, brush, cornerRadius, halfHeight, height, pxSize, pxOffset, stroke)
                            )
                        } else {
                            if (cap.cache == null) {
                                cap.cache = BorderCache()
                            }
                            val cache = cap.cache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRoundRect(borderPath, border)
                            // For thinner borders, an inner rounded rectangle is built, inset by
                            // the stroke on every side with each radius reduced by shrinkRadius,
                            // and combined with the outer one using operation 0; when isFullSize
                            // is true, only the outer shape is drawn. In the example, a 100 by 40
                            // box gives an inner rectangle from (3, 3) to (97, 37).
                            if (!isFullSize) {
                                // A new inner path is allocated on each pass, unlike the cached
                                // outer path.
                                val innerPath = Paths.create()
                                val innerRight = border.width() - height
                                val innerBottom = border.height() - height
                                val topLeft = BorderGeometry.shrinkRadius(height, border.topLeftRadius)
                                val topRight = BorderGeometry.shrinkRadius(height, border.topRightRadius)
                                val bottomLeft = BorderGeometry.shrinkRadius(height, border.bottomLeftRadius)
                                val bottomRight = BorderGeometry.shrinkRadius(height, border.bottomRightRadius)
                                GraphicsPath.addRoundRect(
                                    innerPath,
                                    RoundedBounds(height, height, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft)
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            drawResult = a.onDrawContent(PathBorderDraw(22, borderPath, brush))
                        }
                    } else {
                        // Only generic, rounded and rectangular outlines are handled; any other
                        // type throws UnmatchedBranchException.
                        if (outline !is RectOutline) {
                            throw UnmatchedBranchException(0)
                        }
                        val brush = cap.brush
                        // A full-size border fills the whole area from the origin. Otherwise a
                        // stroke of thickness height is centered on a rectangle starting at
                        // halfHeight; in the example, edges at 1.5 and 98.5 with a 3-pixel stroke
                        // cover 0 to 3 and 97 to 100.
                        val offset = if (isFullSize) 0L else pxSize
                        val size = if (isFullSize) a.params.size() else pxOffset
                        val style: DrawStyle = if (isFullSize) FillStyle.instance else StrokeStyle(height, 0.0f, 0, 0, 30)
                        drawResult = a.onDrawContent(RectBorderDraw(brush, offset, size, style))
                    }
                } else {
                    drawResult = a.onDrawContent(EmptyDraw(26))
                }
                return drawResult
            }

            23 -> {
                // The flag persists across calls: it turns true at the first scrollable node and
                // stays true, so the function returns true only while neither this node nor any
                // earlier one was scrollable.
                val cap = capture as Ref.BooleanRef
                val node = input as SemanticsHolder
                var stop = false
                if (!cap.element) {
                    // While the flag is false, every node must be a ScrollContainerNode, otherwise
                    // the cast throws.
                    if ((node as ScrollContainerNode).isScrollable) {
                        stop = true
                    }
                } else {
                    stop = true
                }
                cap.element = stop
                return !stop
            }

            24 -> {
                val cap = capture as EmailConsentDialog
                val a = input as Boolean
                // The dialog is dismissed whatever the choice; the consent is recorded and sent
                // only when bundle2 is set.
                cap.dismiss()
                if (cap.bundle2 != null) {
                    val params = HashMap<String, Any>()
                    params["email_consent"] = a
                    EventTracker.logEvent("onb_email_consent", params)
                    val user = UserRepository.getInstance().currentUser as User
                    // The user's account data is updated and persisted locally before the request
                    // is queued, so the stored consent reflects the choice regardless of how the
                    // request ends.
                    user.getAccountdata().setEmailConsent(a)
                    UserRepository.getInstance().persistUser(user)
                    val request = UserUpdateEmailConsentRequest()
                    request.setEmailConsent(a)
                    val responseHandler = EmptyResponseHandler()
                    val emailConsentUrl = ApiPaths.emailConsentUrl
                    val errorHandler = ErrorHandler(2)
                    ApiCallLog.logUserState("emailConsent")
                    val url = ApiUrls.resolveUrl(emailConsentUrl)
                    // Headers declare the versioned media type of the consent request, the
                    // device's default language and the credentials from buildCredentials.
                    val headers =
                        HeaderBuilders.buildHeaders("application/vnd.example.userupdateemailconsentrequest.v2+json;charset=UTF-8")
                    headers.putAcceptLanguage(Locale.getDefault().language)
                    headers.putAuthHeader(buildCredentials())
                    val responseType = Unit::class.java
                    val listener = RequestErrorHandler(responseHandler, url, true)
                    // The request expects Unit as its response type and carries an empty response
                    // handler, so a success yields no data; the handlers built above are attached
                    // to it.
                    RequestQueue.addRequest(
                        ApiRequest(1, url, responseType, request, errorHandler, listener, headers),
                        true
                    )
                }
                return Unit
            }

            25 -> {
                val cap = capture as EventAdapter
                val a = input as PointerChange
                val position = a.position
                val selectionState = cap.state as SelectionState
                val handled: Boolean
                // Selection is updated from the pointer position only when selection is enabled,
                // the text is non-empty and a layout result exists.
                if (selectionState.isEnabled() &&
                    selectionState.value().annotatedText.text.length != 0 &&
                    selectionState.layoutState?.layoutResult() != null
                ) {
                    cap.updateSelection(selectionState.value(), position, false, Adjustments.defaultMode)
                    handled = true
                } else {
                    handled = false
                }
                // The pointer change is consumed only when the selection was updated; otherwise it
                // is left for other handlers.
                if (handled) {
                    a.consume()
                }
                return Unit
            }

            26 -> {
                val cap = capture as CalendarHolder
                val a = input as CalendarMonth
                val fragment = cap.label as MonthCalendarFragment
                val month: YearMonth = a.yearMonth
                // The title shows the full month name in the default locale, followed by the year.
                val displayName = month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
                (fragment.titleView.label as TextView).text = displayName + " " + month.year
                val stats = fragment.statsView
                stats.item = a
                stats.refresh()
                // The month is compared with the controller's aux and item months. A match with
                // aux hides the item view, a match with item hides the aux view, and any other
                // month shows both. INVISIBLE keeps the hidden view's space in the layout, and a
                // null controller value never matches.
                if (month.equals(fragment.calendarController.aux as YearMonth?)) {
                    (fragment.titleView.item as View).visibility = View.INVISIBLE
                    (fragment.titleView.aux as View).visibility = View.VISIBLE
                } else if (month.equals(fragment.calendarController.item as YearMonth?)) {
                    (fragment.titleView.item as View).visibility = View.VISIBLE
                    (fragment.titleView.aux as View).visibility = View.INVISIBLE
                } else {
                    (fragment.titleView.item as View).visibility = View.VISIBLE
                    (fragment.titleView.aux as View).visibility = View.VISIBLE
                }
                return Unit
            }

            27 -> {
                val cap = capture as DragHandler
                val a = input as PointerChange
                // Passes the change together with the low 32 bits of the packed position change
                // read as a float.
                cap.invoke(
                    a,
                    Float.fromBits((PointerMath.positionChange(a, false) and 0xffffffffL).toInt())
                )
                // The change is consumed unconditionally, whatever the handler did with it.
                a.consume()
                return Unit
            }

            28 -> {
                val cap = capture as OffsetAnimator
                val a = input as PackedValue
                // Calls animate with the captured item, the input's packed value and the captured
                // aux, and wraps the packed result again.
                val result = cap.animate(cap.item, a.value, cap.aux)
                return PackedValue(result)
            }

            else -> {
                // Any case index not listed above, including negative ones, lands here; the input
                // is ignored and the provider's dispatch result is returned.
                val cap = capture as ScrollProvider
                return cap.provide().dispatch(ScrollTarget.instance)
            }
        }
    }
}
