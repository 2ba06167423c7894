/*
 * Renders the session-finish dialog for a fragment in two layers. Variant 0 is the outer content:
 * unless the composer skips it, it remembers a variant 1 instance under a fixed key and renders
 * it. Variant 1 gets the view model from the fragment and remembers callbacks bound to the
 * fragment's finishSession and discardSession methods. It then passes all three to
 * FinishSessionDialog.
 */
package dratavio.ui;

import app.paging.ActionReference;

import composables.ComposableHelper;

import lambdas.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reflection.LambdaFunction;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.EmptyValue;

import kotlin.Unit;

public final class SessionFinishLambda implements Function2 {
    public final int variant;
    public final DrataVioFragment fragment;

    public SessionFinishLambda(DrataVioFragment drataVioFragment, int i) {
        this.variant = i;
        this.fragment = drataVioFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                // changed is false only when the low two bits of the flags equal 2, and then
                // shouldExecute may skip the whole group.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    // remember holds the inner variant 1 lambda under the fixed key, and render
                    // receives it with flags 6.
                    ComposableHelper.render(ComposableLambdas.remember(2025080111, new SessionFinishLambda(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    DrataVioFragment drataVioFragment = this.fragment;
                    DrataVioViewModel viewModel = drataVioFragment.getViewModel();
                    // The remembered callbacks are only recreated when the fragment changes.
                    boolean finishChanged = composerImpl.changed(drataVioFragment);
                    // rememberedValue takes no key, so it returns whichever slot comes next.
                    // Finish must be read before discard on every pass, or the two callbacks would
                    // trade slots.
                    Object finishAction = composerImpl.rememberedValue();
                    EmptyValue empty = ComposerDefaults.empty;
                    // A new reference is built when the slot still holds the empty marker or when
                    // changed reports a different fragment; otherwise the stored one is used.
                    if (finishChanged || finishAction == empty) {
                        // Binds finishSession()V on this fragment, so calling the callback calls
                        // that method.
                        finishAction = new ActionReference(0, drataVioFragment, DrataVioFragment.class, "finishSession", "finishSession()V", 0, 13);
                        composerImpl.updateRememberedValue(finishAction);
                    }
                    Function0 function0 = (Function0) ((LambdaFunction) finishAction);
                    // Each remembered slot gets its own changed check against the same fragment.
                    boolean discardChanged = composerImpl.changed(drataVioFragment);
                    Object discardAction = composerImpl.rememberedValue();
                    if (discardChanged || discardAction == empty) {
                        discardAction = new ActionReference(0, drataVioFragment, DrataVioFragment.class, "discardSession", "discardSession()V", 0, 14);
                        composerImpl.updateRememberedValue(discardAction);
                    }
                    // The dialog receives flags 0.
                    DrataVioScreensKt.FinishSessionDialog(viewModel, function0, (Function0) ((LambdaFunction) discardAction), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
