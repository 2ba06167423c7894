/*
 * Packs many two-argument composable calls into one class. dispatchId picks the target that invoke
 * calls, receiver and data hold that target's first two arguments, and flags holds the caller's
 * change bits. Each branch casts the first argument to a composer, unboxes the second only as a
 * type check, and returns Unit. Most branches set the lowest bit of flags and pass the result
 * through updateChangedFlags. Cases 8 and 12 instead hand flags to the target as a plain argument
 * and build the changed value from a constant. The three constructors differ in argument order,
 * and the TrainingDay one fixes dispatchId at 1.
 */
package app.training3;

import app.animation.compose.PaywallScreens;
import app.animation.compose.PaywallState;
import app.callbacks2.OnboardingComposablesKt;
import app.coach.CoachTabContent;
import app.coroutines2.ContainerKt;
import app.exercise.state.TrainingViewModel;
import app.exercise.ui.TrainingTimerScreenKt;
import app.quest2.GoalAchievementData;
import app.quest2.OnboardingQuestScreens;
import app.subscription.PaywallViewModel;
import app.ui.actions.ActionsKt;
import app.ui.theme.Cancellable;
import compose.Composer;
import compose.ComposerKt;
import compose.Writable;
import compose2.ComposableBlock;
import androidx.compose.ui.Modifier;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DeloadState;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import slots.ContentSlot;
import app.ui.composables.ComponentsKt;
import app.ui.composables.ExerciseCard;
import app.ui.composables.SizeOption;

public final class DispatchLambda implements Function2 {
    /**
     * This is the target's second argument, cast separately in each branch. The third constructor
     * stores a Modifier here.
     */
    public final Object data;
    /**
     * Selects the switch branch. Any value outside 0 to 12 falls through to the paywall branch.
     */
    public final int dispatchId;
    public final int flags;
    /**
     * This is the target's first argument, so its real type depends on dispatchId.
     */
    public final Object receiver;

    /**
     * In this generic form the first int is the flags and the second int is the dispatch id.
     */
    public DispatchLambda(int i, int i2, Object obj, Object obj2) {
        this.dispatchId = i2;
        this.receiver = obj;
        this.data = obj2;
        this.flags = i;
    }

    public DispatchLambda(TrainingDay trainingDay, Writable writable, int i) {
        this.dispatchId = 1;
        this.data = trainingDay;
        this.receiver = writable;
        this.flags = i;
    }

    /**
     * The last int selects the branch, and data receives the modifier. Cases 8, 10, 11 and 12 read
     * data as a Modifier.
     */
    public DispatchLambda(int i, Object obj, Modifier modifier2, int i2, int i3) {
        this.dispatchId = i3;
        this.flags = i;
        this.receiver = obj;
        this.data = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // flags and data are read once, before the switch, so every branch uses the same values.
        int i = this.flags;
        Object obj3 = this.data;
        switch (this.dispatchId) {
            case 0: {
                TrainingWeek trainingWeek = (TrainingWeek) this.receiver;
                TrainingDay trainingDay = (TrainingDay) obj3;
                // Example: stored flags 4 become 4 | 1 = 5, and 5 goes to updateChangedFlags.
                int updateChangedFlags = ComposerKt.updateChangedFlags(i | 1);
                ((Integer) obj2).intValue();
                TrainingScreensKt.renderDayBadge(trainingWeek, trainingDay, (Composer) obj, updateChangedFlags);
                return unit;
            }
            // Reached through the TrainingDay constructor, which puts the day in data and the
            // writable in receiver.
            case 1: {
                TrainingDay trainingDay2 = (TrainingDay) obj3;
                Writable writable = (Writable) this.receiver;
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(i | 1);
                ((Integer) obj2).intValue();
                TrainingScreensKt.renderDuration(trainingDay2, writable, (Composer) obj, updateChangedFlags2);
                return unit;
            }
            case 2: {
                ComposableBlock block = (ComposableBlock) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags are updated first, then the bit is set (unlike the other cases)
                int changed = ComposerKt.updateChangedFlags(i) | 1;
                // data is passed to the block without a cast, so the block alone determines what
                // type it expects.
                block.invoke(obj3, composer, changed);
                return unit;
            }
            case 3: {
                GoalAchievementData achievement = (GoalAchievementData) this.receiver;
                Function0 onClose = (Function0) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OnboardingQuestScreens.achievementScreen(achievement, onClose, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 4: {
                ContentSlot slot = (ContentSlot) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposerKt.updateChangedFlags(i | 1);
                // As in case 2, data reaches the slot uncast. Here the lowest bit is set before
                // updateChangedFlags runs, not after.
                slot.render(obj3, composer, changed);
                return unit;
            }
            case 5: {
                Modifier modifier = (Modifier) this.receiver;
                Function1 content = (Function1) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContainerKt.container(modifier, content, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 6: {
                Gender gender = (Gender) this.receiver;
                GoalType goalType = (GoalType) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OnboardingComposablesKt.genderSelection(gender, goalType, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 7: {
                Cancellable style = (Cancellable) this.receiver;
                ComposableBlock content = (ComposableBlock) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionsKt.provideStyle(style, content, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 8: {
                Function0 action = (Function0) this.receiver;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags become tabContent's first argument, and the changed value comes
                // from the constant 1 rather than from the flags.
                int changed = ComposerKt.updateChangedFlags(1);
                CoachTabContent.tabContent(i, changed, composer, modifier, action);
                return unit;
            }
            case 9: {
                TrainingViewModel viewModel = (TrainingViewModel) this.receiver;
                Function0 onClose = (Function0) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TrainingTimerScreenKt.timerScreen(viewModel, onClose, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 10: {
                String title = (String) this.receiver;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.titleText(title, modifier, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 11: {
                DeloadState state = (DeloadState) this.receiver;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.stateBadge(state, modifier, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 12: {
                SizeOption option = (SizeOption) this.receiver;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in case 8, flags go to renderCard as its first argument, while the changed
                // value is built from the fixed constant 49.
                int changed = ComposerKt.updateChangedFlags(49);
                ExerciseCard.renderCard(i, option, modifier, composer, changed);
                return unit;
            }
            // Handles 13 and any other id. If receiver is not a PaywallViewModel, the cast throws
            // ClassCastException.
            default: {
                PaywallViewModel viewModel = (PaywallViewModel) this.receiver;
                PaywallState state = (PaywallState) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallScreens.paywallContent(viewModel, state, composer, ComposerKt.updateChangedFlags(i | 1));
                return unit;
            }
        }
    }
}
