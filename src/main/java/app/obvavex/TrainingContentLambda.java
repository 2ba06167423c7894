/*
 * Provides the composable content of TrainingDialogFragment in two stages. Variant 0, given to the
 * compose view, places a remembered variant 1 lambda inside ComposableHelper.setContent. Variant 1
 * draws the detail screen for the fragment's trainingId. It remembers three ActionReference
 * callbacks for the fragment's dismiss, startTraining and checkTrainingAccess, so the screen
 * receives the same function objects across recompositions until the fragment instance changes.
 */
package app.obvavex;

import app.paging.ActionReference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import theme.ComposableHelper;

public final class TrainingContentLambda implements Function2 {
    public final int variant;
    public final TrainingDialogFragment fragment;

    public TrainingContentLambda(TrainingDialogFragment trainingDialogFragment, int i) {
        this.variant = i;
        this.fragment = trainingDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping. Flags 2 can skip, while 3 or 0 always run.
                if (((intValue & 3) != 2 || !composerImpl.getSkipping())) {
                    // rememberComposableLambda keeps one composable lambda for this position and
                    // key. The new TrainingContentLambda built on each run only updates that
                    // lambda's block.
                    ComposableHelper.setContent(ComposableLambdaKt.rememberComposableLambda(-945148098, true, new TrainingContentLambda(this.fragment, 1), composerImpl, 0), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (((intValue2 & 3) != 2 || !composerImpl2.getSkipping())) {
                    TrainingDialogFragment trainingDialogFragment = this.fragment;
                    // Read on every composition. The fragment sets it from its arguments in
                    // onCreate, and it is -1 before that.
                    long j = trainingDialogFragment.trainingId;
                    boolean changedInstance = composerImpl2.changedInstance(trainingDialogFragment);
                    // The three remember blocks read consecutive slots, so their order must stay
                    // fixed. Each one rebuilds its ActionReference when the fragment instance
                    // changed or when its slot is still empty on first composition.
                    Object rememberedValue = composerImpl2.rememberedValue();
                    Object composerEmptyKey = Composer.Companion.getEmpty();
                    Object obj3 = rememberedValue;
                    if (changedInstance || obj3 == composerEmptyKey) {
                        // Built from the fragment, its class, a method name and the JVM
                        // descriptor, where V marks a void method and Z a boolean one.
                        ActionReference actionReference = new ActionReference(0, trainingDialogFragment, TrainingDialogFragment.class, "dismiss", "dismiss()V", 0, 7);
                        composerImpl2.updateRememberedValue(actionReference);
                        obj3 = actionReference;
                    }
                    Function0 function0 = (Function0) obj3;
                    boolean changedInstance2 = composerImpl2.changedInstance(trainingDialogFragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    Object obj4 = rememberedValue2;
                    if (changedInstance2 || obj4 == composerEmptyKey) {
                        ActionReference actionReference2 = new ActionReference(0, trainingDialogFragment, TrainingDialogFragment.class, "startTraining", "startTraining()V", 0, 8);
                        composerImpl2.updateRememberedValue(actionReference2);
                        obj4 = actionReference2;
                    }
                    Function0 function02 = (Function0) obj4;
                    boolean changedInstance3 = composerImpl2.changedInstance(trainingDialogFragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    Object obj5 = rememberedValue3;
                    if (changedInstance3 || obj5 == composerEmptyKey) {
                        ActionReference actionReference3 = new ActionReference(0, trainingDialogFragment, TrainingDialogFragment.class, "checkTrainingAccess", "checkTrainingAccess()Z", 0, 9);
                        composerImpl2.updateRememberedValue(actionReference3);
                        obj5 = actionReference3;
                    }
                    // Passes 0 as flags, so no bits from this call reach the detail screen.
                    DrataVioScreens.detailScreen(j, function0, function02, (Function0) obj5, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
