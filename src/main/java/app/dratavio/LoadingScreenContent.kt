/*
 * Supplies one three-argument composable body that draws either a pause overlay or a loading
 * screen, chosen by the kind that the secondary constructor fixes. The untyped content, first and
 * second fields carry that constructor's arguments, and invoke casts them back for its own branch,
 * so the two sets never mix. The pause branch lays out a box with the next-exercise card, the
 * pause label and the buttons. The loading branch first checks the changed bits, then lays out a
 * scrolling column with a progress bar, a title, the loading section and a pager of alternatives.
 */
package app.dratavio

import androidx.compose.runtime.Composer
import app.teldavo.ExerciseData
import app.loading.LoadingSection
import app.pager.PageContent
import app.progress.ProgressBars
import app.ui.theme.Dimensions
import com.google.android.gms.internal.measurement.j4_2
import de.pelnomex.tim.mfc.R

    // kind 0: pause overlay with the next exercise; kind 1: loading screen with progress and pager
    class LoadingScreenContent private constructor(
        val kind: Int,
        val index: Int,
        val content: Any,
        val first: Any,
        val second: Any,
    ) : Function3 {
        /**
         * Pause overlay form: kind 0, with the exercise in content and the two callbacks in first
         * and second.
         */
        constructor(exercise: ExerciseData, index: Int, onFirst: Function1, onSecond: Function0) :
            this(0, index, exercise, onFirst, onSecond)

        /**
         * Loading form: kind 1, with the animatable, pager state and alternatives list in content,
         * first and second.
         */
        constructor(animatable: q.c_2, index: Int, pagerState: androidx.compose.foundation.pager.PagerState, alternatives: List<*>) :
            this(1, index, animatable, pagerState, alternatives)

        /**
         * Kind 0 ignores receiver and changedParam and always emits. Kind 1 reads receiver as its
         * inner padding and may skip based on changedParam. Both return Unit.
         */
        override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
            when (kind) {
            0 -> {
                val exercise = content as ExerciseData
                val onFirst = first as Function1
                val onSecond = second as Function0
                val composer = composerParam as Composer
                val background = a2.y_2.b(0.9f, u0.e1_2.b(composer).a())
                val shape = a2.h0_2.b
                val modifier = t1.o_2.x
                val backgroundModifier = s.n_2.f(modifier, background, shape)
                val insetsCache = y.x2.w
                val boxModifier = y.f_2.A(backgroundModifier, y.f_2.i(y.e_2.d(composer).l, composer)).g(y.k2_2.c)
                val measurePolicy = y.q_2.d(t1.c_2.x, false)
                val composerImpl = composer as Composer
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = t1.a_2.c(composer, boxModifier)
                val nodeFactory = t2.g_2.b
                // emit the box layout node
                composerImpl.e0()
                // Exactly one of l(nodeFactory) or o0() runs, chosen by S, and the five f1.u_2
                // calls that follow run on both paths.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                f1.u_2.F(composer, locals, t2.g_2.e)
                f1.u_2.x(composer, keyHash, t2.g_2.g)
                f1.u_2.B(composer, t2.g_2.h)
                f1.u_2.F(composer, materialized, t2.g_2.d)
                val topAlignment = t1.c_2.y
                val boxScope = y.u_2.a
                // Each child gets its own boxScope.b modifier with a different alignment, and the
                // card also takes a 54f offset plus the screen padding.
                DrataVioComposables.showNextExerciseCard(
                    exercise,
                    y.f_2.B(y.f_2.F(boxScope.b(modifier, topAlignment), 0f, 54f, 0f, 0f, 13), Dimensions.current(composer).screenPadding),
                    composer,
                    0,
                )
                DrataVioComposables.showPauseLabel(boxScope.b(modifier, t1.c_2.B), composer, index, 0)
                // onFirst and onSecond are only passed on here; this class never calls them
                // itself.
                DrataVioComposables.showAddAndSkipButtons(
                    onFirst,
                    onSecond,
                    y.f_2.B(boxScope.b(modifier, t1.c_2.E), Dimensions.current(composer).screenPadding),
                    composer,
                    0,
                )
                composerImpl.q(true)
                return Unit
            }
            else -> {
                val animatable = content as q.c_2
                val pagerState = first as e0.c0_2
                val alternatives = second as List<*>
                val innerPadding = receiver as y.w1_2
                val composer = composerParam as Composer
                var changed = changedParam as Int
                // If neither bit of 6 is set, the bits are filled from g(innerPadding): 4 when it
                // returns true, 2 otherwise, so a changed value of 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(innerPadding)) 4 else 2)
                }
                // With changed 18 the masked value is 18, so shouldCompose is false; with 2 or 4
                // the masked value is 2 or 0, so it is true. forceFlag keeps only bit 1.
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                // When R returns false, the else branch calls U() and nothing below is emitted.
                if (composerImpl.R(forceFlag, shouldCompose)) {
                    val horizontalAlignment = t1.c_2.K
                    // innerPadding.d() offsets the column from the top, while innerPadding.a() is
                    // added to bottomSpacing for the pager further down.
                    val topPadding = innerPadding.d()
                    val modifier = t1.o_2.x
                    val scrollModifier = s.n_2.t(
                        y.f_2.F(modifier, 0f, topPadding, 0f, 0f, 13),
                        s.n_2.s(0, composerImpl, 1),
                        false,
                        true,
                        true,
                    )
                    val measurePolicy = y.x_2.a(y.k.c, horizontalAlignment, composerImpl, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = t1.a_2.c(composerImpl, scrollModifier)
                    val nodeFactory = t2.g_2.b
                    // emit the column layout node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, measurePolicy, t2.g_2.f)
                    f1.u_2.F(composerImpl, locals, t2.g_2.e)
                    f1.u_2.x(composerImpl, keyHash, t2.g_2.g)
                    f1.u_2.B(composerImpl, t2.g_2.h)
                    f1.u_2.F(composerImpl, materialized, t2.g_2.d)
                    // e() must yield a Number, which is narrowed to Float; any other type throws
                    // ClassCastException.
                    ProgressBars.progressBar(
                        (animatable.e() as Number).toFloat(),
                        y.f_2.F(modifier, 0f, Dimensions.current(composerImpl).topSpacing, 0f, 0f, 13),
                        composerImpl,
                        0,
                    )
                    val title = j4_2.U(composerImpl, R.string.loading_screen_title)
                    val textStyle = u0.e1_2.d(composerImpl).i
                    u0.h4_2.b(
                        title,
                        y.f_2.D(modifier, Dimensions.current(composerImpl).screenPadding, 0f, 2),
                        0L, 0L, null, 0L, null, p3.k(3), 0L, 0,
                        false, 0, 0, null, textStyle, composerImpl, 0, 0, 65020,
                    )
                    val spacing = Dimensions.current(composerImpl).contentSpacing
                    u0.x_2.c(y.f_2.C(Dimensions.current(composerImpl).indicatorWidth, spacing, modifier), 0L, 2, 0f, composerImpl, 384, 10)
                    LoadingSection.content(
                        y.f_2.F(modifier, 0f, 0f, 0f, Dimensions.current(composerImpl).contentSpacing, 7),
                        composerImpl,
                        0,
                    )
                    val contentPadding = y.f_2.d(Dimensions.current(composerImpl).contentSpacing, 2)
                    val fillModifier = y.k2_2.r(modifier)
                    val bottomSpacing = Dimensions.current(composerImpl).bottomSpacing
                    // index is lowered by one before it is passed, so index 1 passes 0 and index 0
                    // passes -1.
                    j4_2.a(
                        pagerState,
                        y.f_2.F(fillModifier, 0f, 0f, 0f, innerPadding.a() + bottomSpacing, 7),
                        contentPadding, null, index - 1, 0f, null,
                        null, false, null, null, null,
                        n1.f_2.c(1600683448, PageContent(2, alternatives), composerImpl),
                        composerImpl, 0, 16360,
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
        }
    }
