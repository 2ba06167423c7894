/*
 * Packs four captured objects and a case index into one composable function of composer and flags.
 * invoke switches on the index, casts the four objects to the parameter types of one target
 * composable and calls it with a fixed changed-flags value. Case 3 instead builds a box layout
 * node in place, wiring remembered state callbacks and an overlay around the given content. The
 * index and objects are fixed at construction, and the second constructor always selects case 3.
 */
package app.ui3;

import app.exercise.ui.TrainingDialogs;
import app.exercise.ui.TrainingScreenListener;
import app.exercise.ui.TrainingViewModel;
import app.teldavo.OverviewData;
import app.teldavo.Workout;
import app.glue.NodeFactory;
import app.glue.SemanticsDefaults;
import app.glue.SemanticsTree;
import app.onboarding.TrainingComponents;
import app.quest2.AgeCategoryOption;
import app.quest2.OnboardingQuestScreens;
import app.ui.actions.ActionColors;
import app.ui.actions.ActionItem;
import app.ui.actions.ActionStyle;
import app.ui.actions.ThemeHolder;
import compose.ComposeContext;
import compose.Composer;
import compose.ComposerDefaults;
import compose.ComposerEmptyKey;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose.MutableStateHolder;
import compose2.ComposableBlock;
import compose4.AlignmentKeys;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import flow.StateStream;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ThreeArgFunction;
import kotlin.Unit;
import layout.BoxLayout;
import overlay.OverlayContent;
import tools.MathUtils;
import ui10.MeasurePolicy;
import ui10.ModifierExtensions;
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency;
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.List;

public final class DispatchingLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The values 0 to 7 have explicit cases, and any other value,
     * including a negative one, falls to the targetBodyCard default.
     */
    public final int caseIndex;
    /**
     * The four slots are untyped and are cast per case when invoke runs. The caller must supply
     * objects in the order the chosen case expects, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the slots as given; nothing is checked until invoke runs.
     */
    public DispatchingLambda(Object first, Object second, Object third, Object fourth, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            case 0:
                ColorScheme colorScheme = (ColorScheme) first;
                Shapes shapes = (Shapes) second;
                Typography typography = (Typography) third;
                Function2 function2 = (Function2) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The incoming flags are cast only for the null and type check. The call always
                // receives updateChangedFlags(1).
                ThemeComposables.theme(colorScheme, shapes, typography, function2, composer, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                OverviewData overviewData = (OverviewData) first;
                Workout workout = (Workout) second;
                Function1 function1 = (Function1) third;
                Function1 function12 = (Function1) fourth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                TrainingComponents.ContentScaffold(overviewData, workout, function1, function12, composer2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                TrainingViewModel trainingViewModel = (TrainingViewModel) first;
                Function0 function0 = (Function0) second;
                TrainingScreenListener trainingScreenListener = (TrainingScreenListener) third;
                Function0 function02 = (Function0) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                TrainingDialogs.TrainingScreen(trainingViewModel, function0, trainingScreenListener, function02, composer3, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                Modifier modifier2 = (Modifier) first;
                MutableStateHolder stateHolder = (MutableStateHolder) second;
                ComposableBlock lambda = (ComposableBlock) third;
                OverlayContent overlayContent = (OverlayContent) fourth;
                Composer composer4 = (Composer) composerArg;
                // Case 3 is the only branch that reads the flags. canSkip holds when the low two
                // bits equal 2. Flags 2 or 6 make canSkip true and pass false as shouldExecute's
                // second argument, while flags 0, 1 or 3 pass true. The low bit goes in as the
                // first argument.
                int intValue = ((Integer) flagsArg).intValue();
                boolean canSkip = false;
                if ((intValue & 3) == 2) {
                    canSkip = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer4;
                if (composerImpl.shouldExecute(intValue & 1, !canSkip)) {
                    // The handler is built only when the slot still holds ComposerDefaults.Empty.
                    // Once it is stored with updateRememberedValue, later passes get back the same
                    // StateSetter bound to stateHolder.
                    Object rememberedValue = composerImpl.rememberedValue();
                    ComposerEmptyKey emptyKey = ComposerDefaults.Empty;
                    if (rememberedValue == emptyKey) {
                        rememberedValue = new StateSetter(stateHolder, 20);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Attaches the remembered handler to the caller's modifier. The result is what
                    // LayoutModifier.apply receives below.
                    Modifier handledModifier = ModifierExtensions.withHandler(modifier2, (Function1) rememberedValue);
                    // The box measure policy, the context, the key hash and the applied modifier
                    // are all computed before startNode, so they can be written onto the node once
                    // it exists.
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentKeys.defaultAlignment, true);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeContext searchForProvidedValue = composerImpl.compositionContext();
                    Modifier modifierManager = LayoutModifier.apply(composerImpl, handledModifier);
                    SemanticsTree.root.getClass();
                    NodeFactory applier = SemanticsDefaults.modifierKey;
                    // When the composer is inserting, the node is created through the applier;
                    // otherwise the existing node is reused. The set calls that follow write the
                    // policy, context, hash and modifier under their SemanticsDefaults keys.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(applier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.set(composerImpl, measurePolicy, SemanticsDefaults.policyKey);
                    ComposerKt.set(composerImpl, searchForProvidedValue, SemanticsDefaults.densityKey);
                    ComposerKt.setInt(composerImpl, hashCode, SemanticsDefaults.hashKey);
                    ComposerKt.setValue(composerImpl, SemanticsDefaults.idKey);
                    ComposerKt.set(composerImpl, modifierManager, SemanticsDefaults.alignmentKey);
                    // The content runs between startNode and endNode, so whatever it emits ends up
                    // inside this box.
                    lambda.invoke(composerImpl, Integer.valueOf(0));
                    // A second remembered slot, filled the same way as the first. Its Function0,
                    // bound to stateHolder, is handed to overlayContent.show.
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == emptyKey) {
                        rememberedValue2 = new io.intercom.android.sdk.survey.ui.questiontype.dropdown.b_2(stateHolder, 13);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    overlayContent.show((Function0) rememberedValue2, composerImpl, 6);
                    // Closes the node opened above. The overlay is shown before this point, so
                    // anything it emits also falls inside the node.
                    composerImpl.endNode(true);
                } else {
                    // When execution is not required, the whole group is skipped and the node and
                    // remembered values stay as they were.
                    composerImpl.skipToGroupEnd();
                }
                // This case returns directly, while the other cases break to the shared return
                // below.
                return Unit.INSTANCE;
            case 4:
                Function0 dismissAction = (Function0) first;
                ThreeArgFunction threeArgFunction = (ThreeArgFunction) second;
                Function0 function03 = (Function0) third;
                StateStream stateStream = (StateStream) fourth;
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                MathUtils.show(dismissAction, threeArgFunction, function03, stateStream, composer5, ComposerKt.updateChangedFlags(1));
                break;
            case 5:
                ActionItem actionItem = (ActionItem) first;
                ActionStyle actionStyle = (ActionStyle) second;
                ActionColors actionColors = (ActionColors) third;
                ComposableBlock content = (ComposableBlock) fourth;
                Composer composer6 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Cases 5 and 6 pass other fixed flag values, 439 and 55, through
                // updateChangedFlags instead of 1.
                ThemeHolder.render(actionItem, actionStyle, actionColors, content, composer6, ComposerKt.updateChangedFlags(439));
                break;
            case 6:
                AgeCategoryOption ageCategoryOption = (AgeCategoryOption) first;
                AgeCategory ageCategory = (AgeCategory) second;
                Gender gender = (Gender) third;
                Function1 function13 = (Function1) fourth;
                Composer composer7 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                OnboardingQuestScreens.ageCategoryCard(ageCategoryOption, ageCategory, gender, function13, composer7, ComposerKt.updateChangedFlags(55));
                break;
            case 7:
                EverydayActivity everydayActivity = (EverydayActivity) first;
                TrainingFrequency trainingFrequency = (TrainingFrequency) second;
                TypicalWeightChange typicalWeightChange = (TypicalWeightChange) third;
                List list = (List) fourth;
                Composer composer8 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                OnboardingQuestScreens.activitySummary(everydayActivity, trainingFrequency, typicalWeightChange, list, composer8, ComposerKt.updateChangedFlags(1));
                break;
            // The default is the targetBodyCard call, which expects Gender, AgeCategory,
            // TargetBody and Function1 in the four slots.
            default:
                Gender gender2 = (Gender) first;
                AgeCategory ageCategory2 = (AgeCategory) second;
                TargetBody targetBody = (TargetBody) third;
                Function1 function14 = (Function1) fourth;
                Composer composer9 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                OnboardingQuestScreens.targetBodyCard(gender2, ageCategory2, targetBody, function14, composer9, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * A convenience form for the box case. The index is fixed at 3, and the slots are filled in
     * exactly the order case 3 casts them.
     */
    public DispatchingLambda(Modifier modifier, MutableStateHolder stateHolder, ComposableBlock content, OverlayContent overlayContent) {
        caseIndex = 3;
        this.first = modifier;
        this.second = stateHolder;
        this.third = content;
        this.fourth = overlayContent;
    }
}
