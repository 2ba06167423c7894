/*
 * Implements many small two-argument lambdas behind one class, and the integer kind fixed at
 * construction picks the body. Many composable kinds take a Composer and a changed-flags Int. They
 * pass shouldExecute two values: whether the low two bits differ from 2, and the lowest bit.
 * Depending on the result they either emit content or call skipToGroupEnd. Other kinds serve as
 * fold steps over coroutine context elements, as TextFieldValue save steps, as a newest-first
 * WeightDate comparator, or as small value selectors. The only state is kind, so one instance can
 * be reused for every call of its kind.
 */
package app.training.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import app.ui.components.HorizontalSpace as HorizontalSpacer
import app.ui.navigation.BottomBar
import runtime.shouldExecute
import compose.withComposer
import app.ui.surface.SurfaceContainer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Close
import app.ui.theme.AppColors
import ui.animation.ThemeAccessor
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.j4_2
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import androidx.compose.foundation.background
import app.ui.dispatch.r1_2
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.MaterialTheme
import material.Texts as h4_2
import app.ui.actions.y0
import layout.RowPolicies
import y.k2_2
import layout.WeightModifier as n1_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

/**
 * Each instance is bound to one kind for its whole life. Kinds 0 to 28 have their own branch, and
 * every other value, negative ones included, falls through to the bottom-bar branch.
 */
class ExerciseLambdaDispatch(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    // The first argument is ignored; only the kind selects the behaviour.
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The arguments are untyped, so each branch casts them itself. Passing a null or
        // wrong-typed argument for a kind makes that cast throw instead of returning a value.
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Inverted test: a true result from shouldExecute leads to nothing being emitted,
                // and only a false result calls skipToGroupEnd. With changed = 2 the first
                // argument is false and the bit is 0. With changed = 3 the first argument is true
                // and the bit is 1.
                if (!composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    val color = AppColors.background
                    val shape = androidx.compose.ui.graphics.RectangleShape
                    // The Box fills its background with AppColors.background in a rectangle shape,
                    // so no corners are rounded.
                    withComposer(composer) { androidx.compose.foundation.layout.Box(t1.o_2.x.background(color, shape)) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Passes y0.a the painter for the Material Close vector, the action_close
                    // string, the current LocalContentColor converted to a Long, and the flags 8
                    // and 4.
                    y0.a(
                        withComposer(composer) { androidx.compose.ui.graphics.vector.rememberVectorPainter(androidx.compose.material.icons.Icons.Filled.Close) },
                        j4_2.U(composer, R.string.action_close),
                        t1.o_2.x, withComposer(composer) { androidx.compose.material3.LocalContentColor.current }.value.toLong(),
                        composer, 8, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                // Only the Composer is read here, and p2 is ignored. The second argument comes
                // from f1.u_2.I(0x1) instead, as in kinds 4 and 18, while kind 5 passes
                // f1.u_2.I(7).
                BottomPadding(composer, f1.u_2.I(0x1))
                Unit
            }

            4 -> {
                val composer = p1 as Composer
                Separator(composer, f1.u_2.I(0x1))
                Unit
            }

            5 -> {
                val composer = p1 as Composer
                DividerLine(composer, f1.u_2.I(7))
                Unit
            }

            6 -> {
                val pointerIcon = p2 as r1_2
                // p1 is ignored. The result depends only on a.floatValue and on whether f.value
                // equals Orientation.Vertical, and the cast requires f.value to be an Orientation.
                la.y_2.Z(pointerIcon.a.floatValue, (pointerIcon.f.value as Orientation) == Orientation.Vertical)
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Same call shape as kind 2, but the painter is loaded from the
                    // ic_baseline_close_24 drawable and the label is the
                    // health_connect_card_dismiss string.
                    y0.a(
                        d4_2.L(R.drawable.ic_baseline_close_24, composer, 0x6),
                        j4_2.U(composer, R.string.health_connect_card_dismiss),
                        t1.o_2.x, withComposer(composer) { androidx.compose.material3.LocalContentColor.current }.value.toLong(),
                        composer, 8, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Save step for a TextFieldValue, delegated to TextFieldSaver.b with the SaverScope
            // and the value.
            8 -> TextFieldSaver.b(p1 as SaverScope, p2 as androidx.compose.ui.text.input.TextFieldValue)
            9 -> {
                val composer = p1 as SaverScope
                val pointerIcon = p2 as androidx.compose.ui.text.input.TextFieldValue
                // The annotated text and then the selection each go through e3.p0_2.a with the
                // same SaverScope but a different second argument. Both results are placed into a
                // two-element array with the text first.
                la.y_2.H(
                    arrayOf(
                        e3.p0_2.a(pointerIcon.annotatedString, e3.p0_2.a, composer),
                        e3.p0_2.a(pointerIcon.selection, e3.p0_2.p, composer)
                    )
                )
            }

            10 -> {
                val pointerIcon = p1 as Boolean
                // Returns p1 as it came, and a null or non-Boolean argument makes the cast throw.
                pointerIcon
            }

            11 -> {
                val defaultFieldMapper = p1 as CoroutineContext
                val defaultFieldDescriptor = p2 as CoroutineContext.Element
                // Kinds 11 and 12 are identical and return p1 plus p2. Following
                // CoroutineContext.plus, the element replaces any entry with the same key.
                defaultFieldMapper.plus(defaultFieldDescriptor)
            }

            12 -> {
                val defaultFieldMapper = p1 as CoroutineContext
                val defaultFieldDescriptor = p2 as CoroutineContext.Element
                defaultFieldMapper.plus(defaultFieldDescriptor)
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    val rowScopeInstance = androidx.compose.ui.Alignment.CenterVertically
                    // The same contentPadding value is used for this row padding and for the
                    // spacer after the icon, so both gaps change together.
                    val int = ThemeAccessor.dimensions(composer).contentPadding
                    val colorModifier = t1.o_2.x.padding(int.dp)
                    val rowMeasurePolicy = RowPolicies.measurePolicy(androidx.compose.foundation.layout.Arrangement.Start, rowScopeInstance, composer, 0x30)
                    // The compound key hash and the current composition local map are read before
                    // the node starts and are then written into it through the f1.u_2 calls.
                    val int2 = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val composed = t1.a_2.c(composer, colorModifier)
                    val function02 = t2.g_2.b
                    // startReusableNode must be paired with the endNode call after the last child.
                    // While inserting, a new node is created from t2.g_2.b; on recomposition the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function02)
                    } else {
                        composer.useNode()
                    }
                    f1.u_2.F(composer, rowMeasurePolicy, t2.g_2.f)
                    f1.u_2.F(composer, compositionLocalMap, t2.g_2.e)
                    f1.u_2.x(composer, int2, t2.g_2.g)
                    f1.u_2.B(composer, t2.g_2.h)
                    val modifierLocalModifierNode = t2.g_2.d
                    f1.u_2.F(composer, composed, modifierLocalModifierNode)
                    // Children are emitted in this order: the summary icon, a spacer, the
                    // summaryTitle text given n1_2(true, 1.0f), and the forward icon. Both icons
                    // get k2_2.l with 32f, and only the summary icon adds 4 dp padding.
                    val int3 = d4_2.L(R.drawable.ic_summary, composer, 0x6)

                    y0.a(
                        int3, null, k2_2.l(t1.o_2.x, 32f).padding(4.dp),
                        withComposer(composer) { MaterialTheme.colorScheme.primary }.value.toLong(), composer, 440, 0x0
                    )
                    withComposer(composer) { HorizontalSpacer(ThemeAccessor.dimensions(composer).contentPadding.dp) }

                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    h4_2.Text(
                        j4_2.U(composer, R.string.summaryTitle), n1_2(true, 1.0f),
                        0L, 0L, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Start, 0L, 0, false, 0, 0, null,
                        withComposer(composer) { MaterialTheme.typography.titleMedium },
                        composer, 0x0, 0, 65020
                    )

                    y0.a(
                        d4_2.L(R.drawable.ic_button_forward, composer, 0x6),
                        null, k2_2.l(t1.o_2.x, 32f), AppColors.iconTint.value.toLong(), composer, 3512, 0x0
                    )

                    // Closes the node opened by startReusableNode. Leaving before this call would
                    // unbalance the composer's node groups.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Info icon labelled with R.string.more and tinted with AppColors.infoTint
                    // instead of the local content color.
                    y0.a(
                        d4_2.L(R.drawable.ic_info_outline_black_24dp, composer, 0x6),
                        j4_2.U(composer, R.string.more),
                        t1.o_2.x, AppColors.infoTint.value.toLong(), composer, 3080, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Repeats kind 2 argument for argument, including the flags 0x8 and 0x4.
                    y0.a(
                        withComposer(composer) { androidx.compose.ui.graphics.vector.rememberVectorPainter(androidx.compose.material.icons.Icons.Filled.Close) },
                        j4_2.U(composer, R.string.action_close),
                        t1.o_2.x, withComposer(composer) { androidx.compose.material3.LocalContentColor.current }.value.toLong(),
                        composer, 0x8, 0x4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Close icon like kind 2, except that it is sized through k2_2.l with the
                    // theme iconSize, tinted onSurface, and given 0x0 as the last flag instead of
                    // 4.
                    y0.a(
                        withComposer(composer) { androidx.compose.ui.graphics.vector.rememberVectorPainter(androidx.compose.material.icons.Icons.Filled.Close) },
                        j4_2.U(composer, R.string.action_close),
                        k2_2.l(t1.o_2.x, ThemeAccessor.dimensions(composer).iconSize),
                        withComposer(composer) { MaterialTheme.colorScheme.onSurface }.value.toLong(), composer, 0x8, 0x0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Returns p2 cast to Exercise and ignores p1.
            17 -> p2 as Exercise
            18 -> {
                val composer = p1 as Composer
                SurfaceContainer(composer, f1.u_2.I(0x1))
                Unit
            }

            19 -> {
                val string = p1 as String
                val defaultFieldDescriptor = p2 as CoroutineContext.Element
                // Joins element descriptions with a comma and a space. Folding elements A and then
                // B from an empty string gives A, and then A, B.
                if (string.length == 0) defaultFieldDescriptor.toString() else "$string, $defaultFieldDescriptor"
            }

            20 -> {
                // Adds the element to the context and keeps the interceptor element last.
                val defaultFieldMapper = p1 as CoroutineContext
                val defaultFieldDescriptor = p2 as CoroutineContext.Element
                // The result starts as the element alone and stays so when the remainder after
                // minusKey equals op.j_2.x.
                var merged: CoroutineContext = defaultFieldDescriptor
                // Removing the element's own key first means an element already in the context is
                // replaced, not kept twice.
                val defaultFieldMapper2 = defaultFieldMapper.minusKey(defaultFieldDescriptor.key)
                if (defaultFieldMapper2 != op.j_2.x) {
                    val defaultFieldDescriptor2 = op.d_2.x
                    // Looks up the entry under op.d_2.x and casts it to ContinuationInterceptor. A
                    // null result means the remainder holds no such entry.
                    val defaultFieldDescriptor3 = defaultFieldMapper2.get(defaultFieldDescriptor2) as ContinuationInterceptor?
                    if (defaultFieldDescriptor3 == null) {
                        merged = op.b_2(defaultFieldDescriptor, defaultFieldMapper2)
                    } else {
                        val defaultFieldMapper3 = defaultFieldMapper2.minusKey(defaultFieldDescriptor2)
                        // If the interceptor was all that remained, the result combines only the
                        // interceptor and the new element. Otherwise the element is first combined
                        // with the rest, and the interceptor is added outermost.
                        if (defaultFieldMapper3 == op.j_2.x) {
                            merged = op.b_2(defaultFieldDescriptor3, merged)
                        } else {
                            merged = op.b_2(defaultFieldDescriptor3, op.b_2(defaultFieldDescriptor, defaultFieldMapper3))
                        }
                    }
                }
                merged
            }

            // Increments the Int accumulator, so 4 gives 5.
            21 -> Integer.valueOf(Integer.valueOf(p1 as Int) + 1)
            22 -> {
                val put = p2 as q1.c_2
                val pointerIcon = put.x
                val objectList2 = put.y
                // b supplies the keys, c the values and a the metadata words, all read through the
                // same slot position.
                val intList = objectList2.b
                val objectList = objectList2.c
                val jArray = objectList2.a
                // last is the index of the final metadata word to scan. When a has fewer than two
                // words, the scan is skipped, and the result depends only on what x already held.
                val last = jArray.size - 2

                // Visits every occupied slot of the scatter map and stores each non-empty saved map.
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        var index2 = jArray[index]
                        // A word whose masked test equals the constant is skipped without reading
                        // its slots.
                        if (((index2.inv() shl 7) and index2 and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for each word before last and 7 for the word at last.
                            // With index 3 and last 5, (3 - 5).inv() is 1 and ushr 31 gives 0.
                            // With index equal to last, 0.inv() is -1 and ushr 31 gives 1.
                            val count = 8 - ((index - last).inv() ushr 31)
                            for (slot in 0 until count) {
                                // Only a low byte below 128 marks a slot to process. The word
                                // shifts right 8 bits after each slot, which brings the next
                                // slot's byte to the bottom.
                                if ((index2 and 0xffL) < 128L) {
                                    // There are eight slots per word, so word 2, slot 3 maps to
                                    // position 19 in both the key and value arrays.
                                    val position = (index shl 3) + slot
                                    val key = intList[position]
                                    val map = (objectList[position] as q1.e_2).b()
                                    // An empty result removes any existing entry for that key from
                                    // x instead of leaving a stale one.
                                    if (map.isEmpty()) {
                                        pointerIcon.remove(key)
                                    } else {
                                        pointerIcon.put(key, map)
                                    }
                                }
                                index2 = index2 shr 8
                            }
                            // A count below 8 occurs only on the word at last, so the scan ends
                            // after that word.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                // An empty result map is returned as null, not as the empty map.
                if (pointerIcon.isEmpty()) null else pointerIcon
            }

            // Returns p2 unchanged and ignores p1.
            23 -> p2
            24 -> {
                val int = p1
                val defaultFieldDescriptor = p2 as CoroutineContext.Element
                // Only ThreadContextElement elements change the accumulator; any other element returns it
                // unchanged.
                if (defaultFieldDescriptor is ThreadContextElement<*>) {
                    val valueOfInt = int
                    // An accumulator of 0 is replaced by the element itself, and a non-Int
                    // accumulator counts as 1. Starting from 0, three ThreadContextElement elements give the
                    // element, then 2, then 3.
                    val r7 = if (valueOfInt is Int) valueOfInt else 0x1
                    if (r7 == 0x0) {
                        defaultFieldDescriptor
                    } else {
                        Integer.valueOf(r7 + 0x1)
                    }
                } else {
                    int
                }
            }

            25 -> {
                var defaultOptionDescriptor = p1 as ThreadContextElement<*>?
                val option3 = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement seen; once the accumulator is non-null, later elements
                // are ignored.
                if (defaultOptionDescriptor == null) {
                    defaultOptionDescriptor = if (option3 is ThreadContextElement<*>) option3 else null
                }
                defaultOptionDescriptor
            }

            26 -> {
                val arrayList = p1 as qq.w_2
                val value = p2
                // Values that are not ThreadContextElement pass through without touching the accumulator.
                if (value is ThreadContextElement<*>) {
                    val defaultOptionDescriptor = value
                    // updateThreadContext receives a, and its result goes into b at position d.
                    // The element itself goes into c at the same position, so b and c stay aligned
                    // by index.
                    val jSONObject = defaultOptionDescriptor.updateThreadContext(arrayList.a)
                    val position = arrayList.d
                    arrayList.b[position] = jSONObject
                    val int = arrayList.c
                    // d advances once per ThreadContextElement, so it counts the entries written
                    // so far.
                    arrayList.d = position + 0x1
                    int[position] = defaultOptionDescriptor
                }
                arrayList
            }

            // Returns the current scroll value of p2, and p1 is not used.
            27 -> (p2 as ScrollState).value

            28 -> {
                val weightDate = p1 as WeightDate
                val weightDate2 = p2 as WeightDate
                // Orders newest first: an earlier first date returns 1, a later one returns -1,
                // and equal times return 0.
                if (weightDate.date.time < weightDate2.date.time) 1 else if (weightDate.date.time > weightDate2.date.time) -1 else 0
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Fallback for any kind not matched above: it renders BottomBar.Content with
                    // flags 0x0 unless shouldExecute returns false.
                    BottomBar.Content(composer, 0x0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
