/*
 * Groups many small callbacks behind one Function1. They include canvas calls, storing callbacks
 * into state, turning animation values into deltas, SQLite updates, scroll-offset routing,
 * link-click handling, moving a lifecycle observer, placement calls, catalog filtering and naming,
 * and a scroll call. Each branch casts the two captured values and the argument to its own types,
 * so a caseIndex that does not match what was captured ends in a ClassCastException. Branches that
 * produce a value return it directly. The others fall through to return Unit.
 */
package app.ui.actions

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.State
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.ExerciseCatalogHandler
import de.talmeria.common.data.Language
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.LocalizedUrls
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.sqlite.SQLiteConnection

// Single-argument callback whose behaviour is selected by caseIndex; firstArg and secondArg are its captured values
class CaseLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val first = firstArg
        val second = secondArg

        // Any caseIndex outside 0 to 22, including negative ones, goes to else, which reads the
        // captured values as a catalog and Resources.
        when (caseIndex) {
            0 -> {
                val isRecording = first as State<*>
                val clickedCoordinates = second as State<*>
                val drawScope = p1 as c2.e_2

                val recordButtonStrokeWidth = drawScope.c0(u0.w1_2.f)
                val canvasSize = (isRecording.value as a2.y_2).a
                val canvasCenter = drawScope.c0(u0.w1_2.d)
                // Both c2.e_2.D calls receive a value reduced by half the stroke width, so a width
                // of 8 reduces it by 4.
                val halfStroke = recordButtonStrokeWidth / 2

                c2.e_2.D(
                    drawScope,
                    canvasSize,
                    canvasCenter - halfStroke,
                    0L,
                    c2.i_2(recordButtonStrokeWidth, 0.0f, 0, 0, 30),
                    0,
                    108
                )

                // The second call is made only when comparing clickedCoordinates' x against 0
                // returns a positive result.
                if (r3.f_2.a((clickedCoordinates.value as r3.f_2).x, 0f) > 0) {
                    c2.e_2.D(
                        drawScope,
                        (isRecording.value as a2.y_2).a,
                        drawScope.c0((clickedCoordinates.value as r3.f_2).x) - halfStroke,
                        0L,
                        c2.h_2.a,
                        0,
                        108
                    )
                }
            }
            1 -> {
                val s = first as u0.j1_2
                val callbackFun1 = second as y.w2
                val callbackFun = p1 as y.w2
                // The state is overwritten with a new y.g0_2 that pairs the captured callback with
                // the one passed in.
                s.a.value = y.g0_2(callbackFun1, callbackFun)
            }
            2 -> {
                val composableScope = first as d1.q_2
                val lastX = second as Ref.FloatRef
                val it = p1 as q.c_2
                // The change since the previous call is passed first, and then the current value
                // is recorded. With lastX 10 and a new value of 14 it passes 4 and stores 14.
                // SliderAnimationCoroutine seeds lastX with its start value, so the first delta is
                // measured from there.
                composableScope.a((it.e() as Number).toFloat() - lastX.element)
                lastX.element = (it.e() as Number).toFloat()
            }
            // Cases 3 to 6 and 9 have the same shape: each passes the connection and its second
            // captured value to scope.b.r.
            3 -> {
                val scope = first as ub.b_2
                val showTitle = second as ub.a_2
                val it = p1 as SQLiteConnection
                scope.b.r(it, showTitle)
            }
            4 -> {
                val scope = first as ub.d_2
                val showLogcat = second as ub.c_2
                val it = p1 as SQLiteConnection
                scope.b.r(it, showLogcat)
            }
            5 -> {
                val scope = first as ub.h_2
                val showSettings = second as ub.f_2
                val it = p1 as SQLiteConnection
                scope.b.r(it, showSettings)
            }
            6 -> {
                val scope = first as ub.k
                val showDiagnostic = second as ub.j_2
                val it = p1 as SQLiteConnection
                scope.b.r(it, showDiagnostic)
            }
            7 -> {
                val state = first as mb.d0_2
                val id = second as String
                val connection = p1 as SQLiteConnection
                // The converted state is bound as parameter 1 and id as parameter 2, and the
                // update runs. The branch returns jj.t1_2.s for the same connection. The finally
                // block closes the statement even when binding or execution throws.
                val statement = connection.E0("UPDATE workspec SET state=? WHERE id=?")
                val updated = try {
                    val i = 1
                    val stateValue = com.google.android.gms.internal.measurement.d4_2.U(state)
                    statement.i(i, stateValue)
                    statement.H(2, id)
                    statement.x0()
                    jj.t1_2.s(connection)
                } finally {
                    statement.close()
                }
                return updated
            }
            8 -> {
                val state = first as mb.h_2
                val id = second as String
                val connection = p1 as SQLiteConnection
                // This follows case 7's pattern for the output column, but returns Unit. Here the
                // parameter index is the second argument of j.
                val statement = connection.E0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    val i = 1
                    statement.j(zf.a_2.F(state), i)
                    statement.H(2, id)
                    statement.x0()
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val scope = first as ub.u_2
                val showAnimations = second as ub.t_2
                val it = p1 as SQLiteConnection
                scope.b.r(it, showAnimations)
            }
            10 -> {
                val direction = first as vn.d_2
                val scrollColumnState = second as tn.k
                val it = p1 as r2.w_2
                // The low 32 bits of the packed position hold the vertical coordinate
                val offset = Float.fromBits((0xffffffffL and it.d0(0L)).toInt())
                // BOTTOM sends the offset to p, and every other direction sends it to o.
                if (direction == vn.d_2.BOTTOM) {
                    scrollColumnState.p.e(offset)
                } else {
                    scrollColumnState.o.e(offset)
                }
            }
            11 -> {
                val text = first as p.c1_2
                val onLinkClick = second as p.e1_2
                return p.i_2.c(text, onLinkClick)
            }
            12 -> {
                val root = first as w9.v_2
                val tweenTarget = second as w9.z_2
                val node = p1 as w9.d0_2

                // Both fields are zeroed on every call, before the root check, so they are reset
                // even when root is not a w9.w_2.
                node.a.e = 0
                node.a.f = 0

                if (root is w9.w_2) {
                    val targetName = tweenTarget.b
                    // The pop-up options are applied only when no hierarchy element matches
                    val iterator = la.y_2.R(root).iterator()
                    // The loop stops at the first element equal to the target's g()?.z. A null g()
                    // is compared as null, and an empty sequence counts as no match.
                    while (true) {
                        if (!iterator.hasNext()) {
                            node.d = mb.f0_2.Q(targetName.h()).y.a
                            node.f = false
                            node.g = true
                            break
                        }
                        if (iterator.next() == targetName.g()?.z) {
                            break
                        }
                    }
                }
            }
            13 -> {
                val clickableText = first as e3.h_2
                val context = second as Context
                val offset = p1 as Int
                // Annotations tagged "URL" are looked up at exactly the clicked offset, and a null
                // result leaves the click with no effect.
                val annotation = kp.m_2.T0(clickableText.b(offset, offset, "URL")) as e3.f_2<*>?
                if (annotation != null) {
                    val annotationValue = annotation.a
                    // Only "privacy" and "terms" act, and any other value is ignored. Both map the
                    // default locale's language through getByLanguageCodeOrDefault. Nothing opens
                    // when vo.a_2.e returns null for the context.
                    when (annotationValue) {
                        "privacy" -> {
                            // Open the localized privacy page
                            vo.a_2.e(context)?.also { activity ->
                                val rawLanguage = java.util.Locale.getDefault().language
                                val languageCode: String = Language.getByLanguageCodeOrDefault(rawLanguage).languageCode
                                LocalizedUrls.openLocalizedPage(activity, languageCode, "/privacy")
                            }
                        }
                        "terms" -> {
                            // Open the localized terms page
                            vo.a_2.e(context)?.also { activity ->
                                val rawLanguage = java.util.Locale.getDefault().language
                                val languageCode: String = Language.getByLanguageCodeOrDefault(rawLanguage).languageCode
                                LocalizedUrls.openLocalizedPage(activity, languageCode, "/terms")
                            }
                        }
                    }
                }
            }
            14 -> {
                val currentState = first as State<*>
                val entry = second as x9.i_2
                return c0.o1_2(13, currentState, entry)
            }
            15 -> {
                val tweenTarget = first as w9.z_2
                val source = second as androidx.lifecycle.z_2
                val controller = tweenTarget.b
                val observer = controller.r
                // Move the observer from the previous owner's lifecycle to the new owner's
                if (source != controller.n) {
                    controller.n?.lifecycle?.d(observer)
                    controller.n = source
                    source.lifecycle.a(observer)
                }
                return x9.r_2()
            }
            16 -> {
                val staticAnchor = first as y.r1_2
                val layoutCoordinates = second as r2.f1_2
                val coordinates = p1 as r2.e1_2
                // Case 18 has the same shape. The flag chooses between r2.e1_2.l and
                // coordinates.g, both called with L and M converted by p0, and g also gets 0.0f.
                if (staticAnchor.N) {
                    r2.e1_2.l(coordinates, layoutCoordinates, coordinates.p0(staticAnchor.L), coordinates.p0(staticAnchor.M))
                } else {
                    coordinates.g(layoutCoordinates, coordinates.p0(staticAnchor.L), coordinates.p0(staticAnchor.M), 0.0f)
                }
            }
            17 -> {
                val staticSize = first as y.t1_2
                val layoutCoordinates = second as r2.f1_2
                val coordinates = p1 as r2.e1_2
                val size = (staticSize.L.invoke(coordinates) as r3.j_2).a
                if (staticSize.M) {
                    // The packed size is split into the high 32 bits as the first int and the low
                    // 32 bits as the second. A size packed from 200 and 100 passes 200 and then
                    // 100.
                    r2.e1_2.n(coordinates, layoutCoordinates, (size shr 32).toInt(), (0xffffffffL and size).toInt())
                } else {
                    r2.e1_2.z(coordinates, layoutCoordinates, (size shr 32).toInt(), (0xffffffffL and size).toInt(), null, 12)
                }
            }
            18 -> {
                val snapAnchor = first as y.v1_2
                val layoutCoordinates = second as r2.f1_2
                val coordinates = p1 as r2.e1_2

                if (snapAnchor.P) {
                    r2.e1_2.l(coordinates, layoutCoordinates, coordinates.p0(snapAnchor.L), coordinates.p0(snapAnchor.M))
                } else {
                    coordinates.g(layoutCoordinates, coordinates.p0(snapAnchor.L), coordinates.p0(snapAnchor.M), 0.0f)
                }
            }
            19 -> {
                val tooltipState = first as y.x2
                val parentModelProvider = second as View
                // tooltipState.a runs before the c0.o1_2 with first argument 14 is built, and that
                // object captures the same pair.
                tooltipState.a(parentModelProvider)
                return c0.o1_2(14, tooltipState, parentModelProvider)
            }
            20 -> {
                val restService = first as yj.h_2
                val baseUrl = second as String
                val retrofitBuilder = p1 as h5.b_2
                // The builder receives the base URL before restService.d is called with it. This
                // branch returns null, not Unit.
                retrofitBuilder.d(yj.h_2.d, baseUrl)
                restService.d(retrofitBuilder, baseUrl)
                return null
            }
            21 -> {
                val searchQuery = first as zm.s_2
                val catalog = second as ExerciseCatalogHandler.ExerciseCatalog
                val exerciseIndex = p1 as Int
                val trimmedSearch = searchQuery.b
                val name: String = catalog.get(exerciseIndex).getName()
                // The result is true only when the search text is non-empty and the score is at
                // most 0.7. A score of 0.5 gives true, 0.8 gives false, and an empty search gives
                // false.
                return !(trimmedSearch.isEmpty() || searchQuery.a(trimmedSearch, name) > 0.7)
            }
            22 -> {
                val scope = first as CoroutineScope
                val listState = second as e0.c0_2
                val index = p1 as Int
                // The scroll call is passed a new e0.b0_2 built from listState and the index. The
                // branch returns Unit without a value from that call.
                kq.z_2.y(scope, null, null, e0.b0_2(listState, index, null, 1), 3)
            }
            else -> {
                val catalog = first as ExerciseCatalogHandler.ExerciseCatalog
                val resources = second as Resources
                val entry: ExerciseCatalogEntry? = catalog.get(p1 as Int)
                // A null entry falls back to the R.string.unknown text.
                return entry?.ggetNameWithEquipment() ?: resources.getString(R.string.unknown)
            }
        }
        return unit
    }
}
