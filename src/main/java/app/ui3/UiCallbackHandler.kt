/*
 * Serves as a one-argument callback for three uses, and each public constructor fixes the mode and
 * puts its arguments into the untyped slots. Mode 0 checks typed date text, stores accepted input,
 * and reports a parsed value or null with an error message. Mode 1 picks the anchor nearest the
 * current offset and either finishes at once or hands an animation to kq.z_2.y. Mode 2 keeps
 * per-entry z-index values in zIndices and returns the content transform for an entry.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.internal.play_billing.v1_2
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback body for three call sites; [mode] picks which one runs.
 */
class UiCallbackHandler private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?
) : (Any?) -> Any? {

    /**
     * Slot order differs from parameter order: fieldValue goes to third and onDateChanged to
     * fourth.
     */
    constructor(
        dateFormat: d1.k0_2,
        errorText: MutableState,
        onDateChanged: (Any?) -> Any?,
        calendarModel: d1.d0_2,
        locale: Locale,
        validator: InputValidator,
        fieldValue: MutableState
    ) : this(0, dateFormat, errorText, fieldValue, onDateChanged, calendarModel, locale, validator)

    constructor(
        offset: f1.b1_2,
        anchors: List<*>,
        minBound: Ref.FloatRef,
        maxBound: Ref.FloatRef,
        scope: CoroutineScope,
        swipeState: u0.k2_2,
        onSettled: (() -> Any?)?
    ) : this(1, offset, anchors, minBound, maxBound, scope, swipeState, onSettled)

    /**
     * popState goes to second and navigator to third.
     */
    constructor(
        zIndices: n.b0_2,
        navigator: x9.i_2,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State,
        popState: MutableState
    ) : this(2, zIndices, popState, navigator, enterTransition, exitTransition, sizeTransform, visibleEntries)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val dateFormat = first as d1.k0_2
                val errorText = second as MutableState
                val onDateChanged = fourth as (Any?) -> Any?
                val calendarModel = fifth as d1.d0_2
                val locale = sixth as Locale
                val validator = seventh as InputValidator
                val fieldValue = third as MutableState
                val input = o as androidx.compose.ui.text.input.TextFieldValue
                val text = input.a.y
                val pattern = dateFormat.c
                // Only digit input that fits the pattern is accepted.
                if (text.length <= pattern.length && text.all { Character.isDigit(it) }) {
                    // Input failing the check never reaches fieldValue, so the field keeps its old
                    // value. Empty text passes, since all() is true on it.
                    fieldValue.value = input
                    // Trimming cannot shorten the text here, because every character is a digit.
                    val trimmed = text.trim().toString()
                    // A partial entry clears the error and reports null. With an 8-character
                    // pattern, 4 digits give null, 8 digits are parsed, and 9 digits were rejected
                    // above.
                    if (trimmed.length == 0 || trimmed.length < pattern.length) {
                        errorText.value = ""
                        onDateChanged(null)
                    } else {
                        val date = calendarModel.c(trimmed, pattern, locale)
                        errorText.value = validator.validate(date, locale)
                        // date.A is passed only when the validator returned an empty message and
                        // parsing gave a date.
                        onDateChanged(
                            if ((errorText.value as CharSequence).length == 0 && date != null) date.A else null
                        )
                    }
                }
                Unit
            }
            1 -> {
                val offset = first as f1.b1_2
                val anchors = second as List<*>
                val minBound = third as Ref.FloatRef
                val maxBound = fourth as Ref.FloatRef
                val scope = fifth as CoroutineScope
                val swipeState = sixth as u0.k2_2
                val onSettled = seventh as (() -> Any?)?
                val velocity = o as Float
                val current = (offset as f1.j1_2).d()
                val min = minBound.element
                val max = maxBound.element
                // Snap to the anchor closest to the current offset.
                val nearest = anchors.minByOrNull {
                    // Each anchor goes through v1_2.A with min and max before its distance to
                    // current is measured; on ties the first anchor wins.
                    Math.abs(v1_2.A(min, max, (it as Number).toFloat()) - current)
                }
                // The winner is cast to Float, so anchors must be Floats even though the
                // comparison accepts any Number; an empty list gives null and target stays
                // current.
                val nearestValue = nearest as Float?
                val target = if (nearestValue != null) {
                    v1_2.A(min, max, nearestValue)
                } else {
                    current
                }
                // Exact float comparison; when already at target, no coroutine starts and
                // onSettled runs only if present and swipeState.b.value is false.
                if (current == target) {
                    if (!(swipeState.b.value as Boolean) && onSettled != null) {
                        onSettled()
                    }
                } else {
                    // u0.w2 receives start, target, velocity and onSettled, and is handed to
                    // kq.z_2.y with scope.
                    kq.z_2.y(scope, null, null, u0.w2(swipeState, current, target, velocity, onSettled, null), 3)
                }
                Unit
            }
            else -> {
                val zIndices = first as n.b0_2
                val navigator = third as x9.i_2
                val enterTransition = fourth as (Any?) -> Any?
                val exitTransition = fifth as (Any?) -> Any?
                val sizeTransform = sixth as (Any?) -> Any?
                val visibleEntries = seventh as State
                val popState = second as MutableState
                val transitionScope = o as p.n_2
                val entries = visibleEntries.value as List<*>
                val scopeImpl = transitionScope as p.u_2
                val transform: p.i0_2
                // Entries missing from visibleEntries get the default from p.i_2.c instead of the
                // supplied transitions.
                if (entries.contains(scopeImpl.a())) {
                    val entryId = (scopeImpl.a() as w9.i_2).C
                    val index = zIndices.b(entryId)
                    var zIndex: Float
                    // A non-negative result of zIndices.b indexes zIndices.c; otherwise the id of
                    // scopeImpl.a() is recorded with 0.
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.d(entryId, 0.0f)
                        zIndex = 0.0f
                    }
                    // When the two ids differ, the value moves by one: 2 becomes 3 if neither
                    // navigator.c.value nor popState is true, and 1 if either is.
                    if ((scopeImpl.c() as w9.i_2).C != (scopeImpl.a() as w9.i_2).C) {
                        if (!(navigator.c.value as Boolean) && !(popState.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Stored under the id of scopeImpl.c() for later lookups; with equal ids the
                    // value is written back unchanged.
                    zIndices.d((scopeImpl.c() as w9.i_2).C, zIndex)
                    transform = p.i0_2(
                        enterTransition(scopeImpl) as p.c1_2,
                        exitTransition(scopeImpl) as p.e1_2,
                        zIndex,
                        sizeTransform(scopeImpl) as p.r1_2?
                    )
                } else {
                    transform = p.i_2.c(p.c1_2.a, p.e1_2.a)
                }
                transform
            }
        }
    }
}
