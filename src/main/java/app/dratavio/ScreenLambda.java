/*
 * Replays one of five composable calls as a two-argument function of a composer. Each constructor
 * fixes kind and fills the shared slots first, second, third, flag, action and changed. invoke
 * casts the slots back to the types that constructor stored, so a slot's meaning depends on kind;
 * for example, second is a SectionState for kind 0 but a Gender for kind 4. Kinds 0, 2, 3 and 4
 * pass changed with its lowest bit set.
 */
package app.dratavio;

import app.teldavo.SectionState;
import app.onboarding4.EdgeToEdgeUtils;
import de.talmeria.common.data.user.privatedata.Gender;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 0 navigation buttons, 1 c1.t3_2.h, 2 c1.yb_2.l, 3 u0.q_2.c, 4
     * gender selection. invoke treats any value outside 0 to 3 as 4.
     */
    public final int kind;
    public final boolean flag;
    /**
     * These slots are typed Object because each kind stores a different type in them; the casts in
     * invoke must match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;

    public ScreenLambda(Gender gender, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 firstAction, boolean flag, int changed) {
        super();
        this.kind = 4;
        this.second = gender;
        this.third = content;
        this.action = action;
        this.first = firstAction;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Only changedCompose is kept, in the changed field; the changed parameter is not stored.
     */
    public ScreenLambda(kotlin.jvm.functions.Function0 action, g2.f_2 textStyle, String s, androidx.compose.ui.Modifier modifier, boolean flag, int changed, int changedCompose) {
        super();
        this.kind = 1;
        this.action = action;
        this.first = textStyle;
        this.second = s;
        this.third = modifier;
        this.flag = flag;
        this.changed = changedCompose;
    }

    public ScreenLambda(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 firstAction, SectionState sectionState, boolean flag, androidx.compose.ui.Modifier modifier, int changed) {
        super();
        this.kind = 0;
        this.action = action;
        this.first = firstAction;
        this.second = sectionState;
        this.flag = flag;
        this.third = modifier;
        this.changed = changed;
    }

    public ScreenLambda(boolean flag, h0.e_2 colorSource, kotlin.jvm.functions.Function0 action, c1.cb_2 colorScheme, n1.e_2 composable, int changed) {
        super();
        this.kind = 2;
        this.flag = flag;
        this.first = colorSource;
        this.action = action;
        this.second = colorScheme;
        this.third = composable;
        this.changed = changed;
    }

    public ScreenLambda(d3.a_2 source, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, boolean flag, u0.e0_2 options, int changed) {
        super();
        this.kind = 3;
        this.first = source;
        this.action = action;
        this.third = modifier;
        this.flag = flag;
        this.second = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0: {
                DrataVioComposables.showNavigationButtons(action, (kotlin.jvm.functions.Function0) first, (SectionState) second, flag, (androidx.compose.ui.Modifier) third, (f1.o_2) composer, f1.u_2.I(changed | 1));
                break;
            }
            case 1: {
                // This call gets f1.u_2.I(1) whatever the stored flags are, and the stored
                // changedCompose as its last argument.
                c1.t3_2.h(action, (g2.f_2) first, (String) second, (androidx.compose.ui.Modifier) third, flag, (f1.o_2) composer, f1.u_2.I(1), changed);
                break;
            }
            case 2: {
                c1.yb_2.l(flag, (h0.e_2) first, action, (c1.cb_2) second, (n1.e_2) third, (f1.o_2) composer, f1.u_2.I(changed | 1));
                break;
            }
            case 3: {
                u0.q_2.c((d3.a_2) first, action, (androidx.compose.ui.Modifier) third, flag, (u0.e0_2) second, (f1.o_2) composer, f1.u_2.I(changed | 1));
                break;
            }
            default: {
                // first carries the constructor's firstAction Function0, and third carries the
                // Function1 content.
                app.onboarding4.GenderSelectionKt.GenderSelectionScreen((Gender) second, (kotlin.jvm.functions.Function1) this.third, action, (kotlin.jvm.functions.Function0) first, flag, (f1.o_2) composer, f1.u_2.I(changed | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
