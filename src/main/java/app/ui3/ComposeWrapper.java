/*
 * Captures the arguments of one of five composable calls and replays them later as a Function2
 * taking a composer and a change mask. Each constructor fixes variant and spreads its parameters
 * over the shared slots arg1 to arg5, flag and changed. invoke switches on variant and casts the
 * slots back to the types that branch needs. A slot's meaning therefore depends on the variant,
 * and a constructor and its matching case must be changed together.
 */
package app.ui3;

import app.headers.TrainingDayIdentifier;
import app.training3.TrainingDayScreensKt;
import app.training3.TrainingDayView;
import d1.l_2;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import f1.c1_2;
import f1.e1_2;
import f1.o_2;
import f1.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import n1.e_2;
import t.c_2;
import t.h_2;
import androidx.compose.ui.Modifier;
import v3.a0_2;
import y.w1_2;

public final class ComposeWrapper implements Function2 {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int variant;
    public final boolean flag;
    public final int changed;

    /**
     * Variant 4 has no explicit case and reaches the default branch of invoke, which calls h_2.c
     * with arg1 as String, arg3 as c_2, arg2 as Modifier, arg5 as Function3 and arg4 as Function0.
     */
    public ComposeWrapper(String logged, boolean isLoading, c_2 state, Modifier modifier, Function3 resetJoint, Function0 onResetJoint, int changed) {
        this.variant = 4;
        arg1 = logged;
        flag = isLoading;
        arg3 = state;
        arg2 = modifier;
        arg5 = resetJoint;
        arg4 = onResetJoint;
        this.changed = changed;
    }

    /**
     * Variant 0 feeds ClickableControls.clickableControl. invoke reads arg4 as the Function0, arg2
     * as the Modifier, arg3 as ControlColors and arg5 as w1_2, whatever these parameters are named
     * here.
     */
    public ComposeWrapper(e_2 composable, Function0 modifier, Modifier content, boolean onTrainingDayOverview, ControlColors isTrainingDayOverview, w1_2 trainingDay, int allowExpandedTraining) {
        this.variant = 0;
        arg1 = composable;
        arg4 = modifier;
        arg2 = content;
        this.flag = onTrainingDayOverview;
        arg3 = isTrainingDayOverview;
        arg5 = trainingDay;
        this.changed = allowExpandedTraining;
    }

    /**
     * Variant 2 is replayed through l_2.e, with arg4 as the a0_2, arg2 as Colors, arg3 as the
     * CoroutineScope, arg5 as e1_2 and arg1 as the e_2.
     */
    public ComposeWrapper(a0_2 navController, Colors colors, CoroutineScope scope, boolean modifier, e1_2 isExpanded, e_2 header, int onToggleExpanded) {
        this.variant = 2;
        arg4 = navController;
        arg2 = colors;
        this.arg3 = scope;
        this.flag = modifier;
        arg5 = isExpanded;
        this.arg1 = header;
        this.changed = onToggleExpanded;
    }

    /**
     * Variant 1 is replayed through Containers.coloredContainer. The two e_2 values go to arg1 and
     * arg5, and their order in that call must match this assignment.
     */
    public ComposeWrapper(a0_2 navController, e_2 modifier, Colors content, Modifier onTrainingDayOverview, boolean isTrainingDayOverview, e_2 trainingDay, int category) {
        this.variant = 1;
        arg4 = navController;
        arg1 = modifier;
        arg3 = content;
        arg2 = onTrainingDayOverview;
        this.flag = isTrainingDayOverview;
        this.arg5 = trainingDay;
        this.changed = category;
    }

    /**
     * Variant 3 is replayed through TrainingDayScreensKt.DayContent, with flag passed first and
     * arg1, arg4, arg2, arg3 and arg5 cast in that order.
     */
    public ComposeWrapper(boolean isEdit, TrainingDayIdentifier identifier, TrainingWeek currentWeek, TrainingDay trainingDay, c1_2 updateTrainingDay, TrainingDayView view, int modifier) {
        this.variant = 3;
        this.flag = isEdit;
        this.arg1 = identifier;
        this.arg4 = currentWeek;
        this.arg2 = trainingDay;
        this.arg3 = updateTrainingDay;
        this.arg5 = view;
        this.changed = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o_2 composer = (o_2) composerObject;
        Integer num = (Integer) changedObject;
        // The unboxed value is discarded. The cast and unboxing still throw if the second argument
        // is null or is not an Integer.
        num.intValue();
        // Sets the lowest bit of the stored mask before it goes through u_2.I. For example, a
        // stored changed of 6 becomes 7.
        int updatedChanged = u_2.I(changed | 1);
        // Only variants 0 to 3 have their own case; every other value takes the h_2.c branch.
        switch (variant) {
            case 0:
                ClickableControls.clickableControl((e_2) arg1, (Function0) arg4, (Modifier) arg2, flag, (ControlColors) arg3, (w1_2) arg5, composer, updatedChanged);
                break;
            case 1:
                Containers.coloredContainer((a0_2) arg4, (e_2) arg1, (Colors) arg3, (Modifier) arg2, flag, (e_2) arg5, composer, updatedChanged);
                break;
            case 2:
                l_2.e((a0_2) arg4, (Colors) arg2, (CoroutineScope) arg3, flag, (e1_2) arg5, (e_2) arg1, composer, updatedChanged);
                break;
            case 3:
                TrainingDayScreensKt.DayContent(flag, (TrainingDayIdentifier) arg1, (TrainingWeek) arg4, (TrainingDay) arg2, (c1_2) arg3, (TrainingDayView) arg5, composer, updatedChanged);
                break;
            default:
                h_2.c((String) arg1, flag, (c_2) arg3, (Modifier) arg2, (Function3) arg5, (Function0) arg4, composer, updatedChanged);
                break;
        }
        return Unit.INSTANCE;
    }
}
