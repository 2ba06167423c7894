/*
 * Renders the quest screen from a controller, the goal-achievement state and a time in seconds,
 * choosing by kind how much to draw. Kind 0 emits one layout node, padded by theme values, whose
 * children are questScreenContent followed by questScreenOverlay. Kind 1 draws only the overlay,
 * and any other kind draws only the content. The three-argument constructor always yields kind 0,
 * while the five-argument one takes the kind explicitly.
 */
package app.quest2;

import app.network3.DelegatingWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.animation.ThemeAccessor;

public final class QuestScreenAction implements Function2 {
    public final int kind;
    public final DelegatingWrapper scope;
    public final GoalAchievementData state;
    public final long timestamp;

    public QuestScreenAction(DelegatingWrapper controller, GoalAchievementData state, long currentTimeInSeconds) {
        this.kind = 0;
        this.scope = controller;
        this.state = state;
        this.timestamp = currentTimeInSeconds;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                f1.t_2 composer = (f1.t_2) $composer;
                int i = ((Integer) $changed).intValue();
                // Low two bits of $changed equal to 2 are the skippable case. For example, 3
                // passes i&1 = 1 and true, while 2 passes 0 and false.
                if (composer.R(i & 0x1, (i & 3) != 2)) {
                    float top = ThemeAccessor.current(composer).topPadding;
                    float start = ThemeAccessor.current(composer).contentPadding;
                    float end = ThemeAccessor.current(composer).contentPadding;
                    // The theme's content padding goes on both start and end, and the theme's top
                    // padding goes on top.
                    androidx.compose.ui.Modifier mod = y.f_2.E(t1.o_2.x, 16, start, top, end);
                    // Emits a box layout node holding the content and the overlay
                    r2.q0_2 measurePolicy = y.q_2.d(t1.c_2.x, false);
                    // Long.hashCode folds T into an int by XOR-ing its high and low halves; for T
                    // = 0x100000002 that gives 1 ^ 2 = 3.
                    int currentCompositeKeyHash = Long.hashCode(composer.T);
                    f1.t1_2 currentCompositionLocalScope = composer.m();
                    androidx.compose.ui.Modifier materialized = t1.a_2.c(composer, mod);
                    t2.h_2.w.getClass();
                    t2.f_2 factory = t2.g_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.o0();
                    }
                    f1.u_2.F(composer, measurePolicy, t2.g_2.f);
                    f1.u_2.F(composer, currentCompositionLocalScope, t2.g_2.e);
                    f1.u_2.x(composer, currentCompositeKeyHash, t2.g_2.g);
                    f1.u_2.B(composer, t2.g_2.h);
                    f1.u_2.F(composer, materialized, t2.g_2.d);
                    // Content is emitted before the overlay, so in the box the overlay draws over
                    // the content. Both calls sit between the node setup and composer.q(true).
                    OnboardingQuestScreens.questScreenContent(this.scope, this.state, this.timestamp, composer, 3078);
                    OnboardingQuestScreens.questScreenOverlay(this.scope, this.state, this.timestamp, composer, 384);
                    composer.q(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
                ((Integer) $changed).intValue();
                // Kinds 1 and 2 each draw one half alone; their flags are fixed values passed
                // through f1.u_2.I rather than the incoming $changed.
                OnboardingQuestScreens.questScreenOverlay(this.scope, this.state, this.timestamp, $composer2, f1.u_2.I(385));
                break;
            }
            default: {
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) $composer;
                ((Integer) $changed).intValue();
                OnboardingQuestScreens.questScreenContent(this.scope, this.state, this.timestamp, $composer3, f1.u_2.I(3079));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public QuestScreenAction(DelegatingWrapper controller, GoalAchievementData state, long currentTimeInSeconds, int changed, int k) {
        this.kind = k;
        this.scope = controller;
        this.state = state;
        this.timestamp = currentTimeInSeconds;
    }
}
