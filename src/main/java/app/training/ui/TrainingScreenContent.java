/*
 * Deferred composable call over a TrainingViewModel and an index that, when invoked with a
 * composer and an int, renders one training piece chosen by kind: ExerciseItem, RepControls,
 * ExerciseCard, TrainingTimerScreenKt.showTimerButton, or a row holding ExerciseCard followed by
 * RepControls. Kinds 0, 1, 2, 3, 5 and 6 read the incoming int but do not use it and pass
 * f1.u_2.I(1) as change flags. Kind 4 and the default branch treat the int as change flags and let
 * the composer's R call decide whether to render or to call U(). Every branch returns
 * kotlin.Unit.INSTANCE.
 */
package app.training.ui;

import app.exercise.ui.TrainingTimerScreenKt;
import app.exercise.ui.TrainingViewModel;
import ui.animation.ThemeAccessor;

import f1.t1_2;

public final class TrainingScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TrainingViewModel session;
    public final int index;

    public TrainingScreenContent(TrainingViewModel session, int index, int kind) {

        this.kind = kind;
        this.session = session;
        this.index = index;
    }

    /**
     * The extra argument is not stored, so this constructor gives the same object as the
     * three-argument one.
     */
    public TrainingScreenContent(TrainingViewModel session, int index, int extra, int kind) {

        this.kind = kind;
        this.session = session;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        f1.o_2 $composer;
        switch (this.kind) {
            case 0: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingComposablesKt.ExerciseItem(this.session, this.index, $composer, $changed);
                break;
            }
            // Kind 1 makes the same ExerciseItem call as kind 0.
            case 1: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingComposablesKt.ExerciseItem(this.session, this.index, $composer, $changed);
                break;
            }
            case 2: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingComposablesKt.RepControls(this.session, this.index, $composer, $changed);
                break;
            }
            case 3: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingComposablesKt.ExerciseCard(this.session, this.index, $composer, $changed);
                break;
            }
            case 4: {
                $composer = (f1.o_2) p1;
                int $changed = (Integer) p2;
                // $force is false only when the low two bits of the flags equal 2; for example
                // flags 6 (binary 110) give false and flags 7 give true. That value and the lowest
                // bit go to R, which chooses between rendering the row and calling U().
                boolean $force = ($changed & 3) != 2;
                int $skipDefault = $changed & 1;
                var $composer2 = (f1.t_2) $composer;
                if ($composer2.R($skipDefault, $force)) {
                    // Row with vertical padding holding the exercise card and its rep controls.
                    float gap = ThemeAccessor.getTheme($composer2).spacing;
                    androidx.compose.ui.Modifier hoisted = y.f_2.D(t1.o_2.x, 0.0F, gap, 1);
                    y.y_2 rowPlacementStrategy = y.x_2.a(y.k.c, t1.c_2.J, $composer2, 0);
                    // The hash of the composer's T field, the local map from m() and the modifier
                    // from t1.a_2.c are all computed before e0() starts the node and are written
                    // into it by the setter calls below.
                    int compositeKeyHash = Long.hashCode($composer2.T);
                    t1_2 localMap = $composer2.m();
                    androidx.compose.ui.Modifier localModifier = t1.a_2.c($composer2, hoisted);
                    t2.f_2 factory = t2.g_2.b;
                    $composer2.e0();
                    // When S is true the node is created from factory through l(); otherwise o0()
                    // is called and no factory is used.
                    if ($composer2.S) {
                        $composer2.l(factory);
                    } else {
                        $composer2.o0();
                    }

                    // The node is filled in this order: placement strategy, local map, key hash, a
                    // B call with t2.g_2.h, then the modifier; the children are emitted only after
                    // all of these.
                    f1.u_2.F($composer2, rowPlacementStrategy, t2.g_2.f);
                    f1.u_2.F($composer2, localMap, t2.g_2.e);
                    f1.u_2.x($composer2, compositeKeyHash, t2.g_2.g);
                    f1.u_2.B($composer2, t2.g_2.h);
                    f1.u_2.F($composer2, localModifier, t2.g_2.d);
                    // Both children receive 0 as change flags, and q(true) closes the row after
                    // the second one.
                    TrainingComposablesKt.ExerciseCard(this.session, this.index, $composer2, 0);
                    TrainingComposablesKt.RepControls(this.session, this.index, $composer2, 0);
                    $composer2.q(true);
                } else {
                    $composer2.U();
                }

                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingTimerScreenKt.showTimerButton(this.session, this.index, $composer, $changed);
                break;
            }
            // Kind 6 makes the same showTimerButton call as kind 5.
            case 6: {
                $composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(1);
                TrainingTimerScreenKt.showTimerButton(this.session, this.index, $composer, $changed);
                break;
            }
            // Any kind above 6 lands here and renders only ExerciseItem, under the same R check as
            // kind 4.
            default: {
                $composer = (f1.o_2) p1;
                int $changed = (Integer) p2;
                boolean $force = ($changed & 3) != 2;
                int $skipDefault = $changed & 1;
                var $composer2 = (f1.t_2) $composer;
                if ($composer2.R($skipDefault, $force)) {
                    TrainingComposablesKt.ExerciseItem(this.session, this.index, $composer2, 0);
                } else {
                    $composer2.U();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
