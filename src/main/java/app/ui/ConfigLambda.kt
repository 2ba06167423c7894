/*
 * Holds one of many unrelated behaviours in a single function object, chosen by the integer mode
 * fixed at construction. Depending on mode, invoke restores a list or scroll position from a
 * two-number list, returns a constant, logs a corrupted session-config read and falls back to
 * defaults, builds slide-and-fade content transforms, registers JSON descriptor elements, formats
 * a map entry, reads night mode from resources, sets semantics properties, or fills in rotation
 * keyframes. Mode 7 builds new instances in modes 8 and 9 to serve as slide offset functions. The
 * only state is mode; any mode not listed returns Unit.
 */
package app.ui

import android.content.res.Resources
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import app.animation.ContentTransforms
import app.animation.EnterExit
import app.collections.EmptyItems
import app.descriptors.DescriptorBuilder
import app.easing.Easings
import app.json.DeferredDescriptor
import app.json.JsonNode
import app.jsonwriter.JsonQuoting
import app.keyframes.KeyframesConfig
import app.lists.ScrollPositionState
import app.providers.ValueProvider
import app.semantics.AxisRange
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.sessions.SessionConfigs

class ConfigLambda(private val mode: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored and the instance is always built in mode 2, so invoke just
     * returns Unit.
     */
    constructor(value: Int, layout: MeasureSnapshot) : this(2)

    /**
     * Each branch casts the input to the type it needs, so a wrong input type throws
     * ClassCastException; modes 0, 2, 4, 5, 7, 12, 13, 16 and 24 ignore the input.
     */
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                return null
            }
            1 -> {
                // Expects at least two numbers, first item index then scroll offset; casting
                // through Number lets Int or Long entries both work, e.g. [3, 40] restores item 3
                // scrolled by 40.
                val list = it as List<*>
                return LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            2 -> {
                return Unit
            }
            3 -> {
                val list = it as List<*>
                // Same two-number shape as mode 1, but it builds a ScrollPositionState instead.
                return ScrollPositionState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            4 -> {
                return EmptyItems.INSTANCE
            }
            5 -> {
                return -1
            }
            6 -> {
                // The input must be the Throwable from the failed read; it is logged as a warning
                // and default configs are returned, so the caller gets a value instead of the
                // error.
                val ex = it as Throwable
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                return SessionConfigs.DEFAULT
            }
            7 -> {
                // Enter slides in by the offset from mode 8 (the Int unchanged) while fading in,
                // and exit slides out by the offset from mode 9 (negated), e.g. for 300 the
                // content enters from 300 and leaves toward -300.
                return ContentTransforms.pair(
                    EnterExit.slideIn(ConfigLambda(8)).plus(EnterExit.fadeIn(null, 3)),
                    EnterExit.slideOut(ConfigLambda(9), 1).plus(EnterExit.fadeOut(null, 3))
                )
            }
            8 -> {
                return it as Int
            }
            9 -> {
                // For example 120 becomes -120, so exit moves the opposite way to enter.
                return -(it as Int)
            }
            10 -> {
                val builder = it as DescriptorBuilder
                // Adds five named elements, one per JSON node kind; each descriptor is wrapped in
                // DeferredDescriptor around a ValueProvider in modes 3 to 7.
                builder.element("JsonPrimitive", DeferredDescriptor(ValueProvider(3)))
                builder.element("JsonNull", DeferredDescriptor(ValueProvider(4)))
                builder.element("JsonLiteral", DeferredDescriptor(ValueProvider(5)))
                builder.element("JsonObject", DeferredDescriptor(ValueProvider(6)))
                builder.element("JsonArray", DeferredDescriptor(ValueProvider(7)))
                return Unit
            }
            11 -> {
                val entry = it as Map.Entry<*, *>
                // The key must be a String and the value a JsonNode; the result is the key written
                // by printQuoted, then ':', then the value's string form.
                val key = entry.key as String
                val value = entry.value as JsonNode
                val builder = StringBuilder()
                JsonQuoting.printQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
            12 -> {
                return false
            }
            13 -> {
                return true
            }
            14 -> {
                // The 0x30 mask keeps only the night bits, e.g. uiMode 0x21 gives 0x20 (32), which
                // is true, while 0x11 gives 0x10, which is false.
                val resources = it as Resources
                // True when the night-mode bits are set to "night"
                return (resources.configuration.uiMode and 0x30) == 32
            }
            15 -> {
                // Modes 15, 22 and 23 all apply this same role value to the semantics receiver.
                SemanticsHelpers.setRole(it as SemanticsPropertyReceiver, 0)
                return Unit
            }
            16 -> {
                return Unit
            }
            17 -> {
                return it as Int
            }
            18, 19 -> {
                // Modes 18, 19 and 28 share this heading marker.
                SemanticsHelpers.markHeading(it as SemanticsPropertyReceiver)
                return Unit
            }
            20 -> {
                val target = it as SemanticsPropertyReceiver
                // Both bounds of the range come from ValueProvider in mode 15, with the flag
                // false.
                target.set(SemanticsKeys.scrollRange, AxisRange(ValueProvider(15), ValueProvider(15), false))
                return Unit
            }
            21 -> {
                // Modes 21 and 25 both mark the receiver as a group through the helper, while mode
                // 26 sets groupMarker directly.
                SemanticsHelpers.markGroup(it as SemanticsPropertyReceiver)
                return Unit
            }
            22, 23 -> {
                SemanticsHelpers.setRole(it as SemanticsPropertyReceiver, 0)
                return Unit
            }
            24 -> {
                return true
            }
            25 -> {
                SemanticsHelpers.markGroup(it as SemanticsPropertyReceiver)
                return Unit
            }
            26 -> {
                val target = it as SemanticsPropertyReceiver
                target.set(SemanticsKeys.groupMarker, Unit)
                return Unit
            }
            27 -> {
                val config = it as KeyframesConfig
                // Four quarter turns over 6000 ms: each 300 ms turn is followed by a 1200 ms hold,
                // e.g. 90 degrees is reached at 300 and held to 1500, then 180 is reached at 1800,
                // and so on until 360 at 4800, held to 6000.
                config.durationMillis = 6000
                // Only this keyframe is given an easing; the others are left as they are.
                config.at(300, 90.0f).easing = Easings.STANDARD
                config.at(1500, 90.0f)
                config.at(1800, 180.0f)
                config.at(3000, 180.0f)
                config.at(3300, 270.0f)
                config.at(4500, 270.0f)
                config.at(4800, 360.0f)
                config.at(6000, 360.0f)
                return Unit
            }
            28 -> {
                SemanticsHelpers.markHeading(it as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                // Covers mode 16 as well as any mode outside 0 to 28.
                return Unit
            }
        }
    }
}
