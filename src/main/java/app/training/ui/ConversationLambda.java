/*
 * Adapts Compose's two-argument lambda shape (composer, changed flags) to several composables,
 * with invoke choosing the target by classId. The constructors differ in parameter order and in
 * how classId is set: two fix it at 5 or 1, and the middle one takes it from the caller. Branches
 * 1 to 4 forward the caller's changed value and return the callee's result. Branch 0 and the
 * default branch ignore that value, compute their own flags and return Unit. Any classId outside 0
 * to 4 falls to the default branch.
 */
package app.training.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.callbacks2.OnboardingComposablesKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable callbacks taking a text and a modifier, grouped by classId:
 * 0 unit label, 1 to 4 conversation rows, 5 onboarding overview row.
 */
public final class ConversationLambda implements Function2 {
    public final int classId;
    public final int intArg;
    public final int otherIntArg;
    public final String text;
    public final Modifier modifier;

    /**
     * Sets classId 5, so invoke runs the default branch; the last argument is never stored.
     */
    public ConversationLambda(int intArg, int otherIntArg, String text, Modifier modifier, int unusedFlags) {
        this.classId = 5;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
        this.text = text;
        this.modifier = modifier;
    }

    /**
     * This is the only constructor that lets the caller pick the branch; for example, classId 3
     * routes invoke to SpecialNoticeKt.b.
     */
    public ConversationLambda(String text, Modifier modifier, int intArg, int otherIntArg, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
    }

    /**
     * Fixes classId at 1, so invoke calls HeaderMenuItemRowKt.g.
     */
    public ConversationLambda(Modifier modifier, String text, int intArg, int otherIntArg) {
        this.classId = 1;
        this.modifier = modifier;
        this.text = text;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The caller's changed value is only cast and null-checked above. The flags sent
                // on are intArg with its lowest bit set, passed through f1.u_2.I; for example,
                // intArg 6 becomes 7.
                int changed = f1.u_2.I(this.intArg | 1);
                // In this branch otherIntArg, not intArg, is the content argument handed to
                // UnitLabel.
                TrainingComposablesKt.UnitLabel(this.text, this.modifier, composer, changed, this.otherIntArg);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Returns whatever the row function returns instead of Unit.INSTANCE, as branches
                // 2 to 4 also do.
                return HeaderMenuItemRowKt.g(this.text, this.modifier, this.intArg, this.otherIntArg, composer2, intValue);
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                return DayDividerKt.b(this.text, this.modifier, this.intArg, this.otherIntArg, composer3, intValue2);
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                return SpecialNoticeKt.b(this.text, this.modifier, this.intArg, this.otherIntArg, composer4, intValue3);
            }
            case 4: {
                Composer composer5 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                return TeamIntroKt.a(this.text, this.modifier, this.intArg, this.otherIntArg, composer5, intValue4);
            }
            default: {
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // A fixed 55 goes to f1.u_2.I, so the flags depend on neither the caller's value
                // nor the instance fields.
                int changed = f1.u_2.I(55);
                // Unlike branch 0, both intArg and otherIntArg are passed to OverviewRow as
                // content arguments.
                OnboardingComposablesKt.OverviewRow(this.text, this.modifier, this.intArg, this.otherIntArg, composer6, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
