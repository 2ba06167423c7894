/*
 * Compose content function for an OptionQuestFragment, with the branch chosen by switchIndex.
 * Index 0 builds a QuestLambda with index 1 for the same fragment and hands it on. Any other index
 * reads the fragment's title, subtitle resource, options and current selection and draws them with
 * OnboardingQuestScreens.TitledOptionSelector. Both branches skip their work when the changed
 * flags allow it and the composer is skipping.
 */
package app.quest2;

import java.util.List;

public final class QuestLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 takes the wrapping branch; every other value takes the rendering branch.
     */
    public final int switchIndex;
    public final OptionQuestFragment item;

    public QuestLambda(OptionQuestFragment item, int switchIndex) {
        this.switchIndex = switchIndex;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (switchIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                int changed = (Integer) p1;
                // Work is skipped only when the low two bits of changed equal 2 and getSkipping is
                // true; for example, changed 0 always runs, while changed 2 runs only if the
                // composer is not skipping.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((shouldRun || !composerImpl.getSkipping())) {
                    kp.e0_2.d(n1.f_2.c(1300671567, new QuestLambda(this.item, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                int changed = (Integer) p1;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((shouldRun || !composerImpl.getSkipping())) {
                    OptionQuestFragment fragment = this.item;
                    String title = fragment.getTitle();
                    Integer subtitleRes = fragment.getSubtitleRes();
                    List options = fragment.getOptions();
                    boolean fragmentChanged = composerImpl.changed(fragment);
                    Object styling = composerImpl.rememberedValue();
                    Object empty = f1.n_2.a;
                    // The getStylingFor reference is remembered in the composer and rebuilt only
                    // when the fragment instance changed or the remembered slot holds the same
                    // object as empty.
                    if (fragmentChanged || styling == empty) {
                        // Remembered reference to getStylingFor
                        kotlin.jvm.functions.Function1 reference = (kotlin.jvm.functions.Function1<Object, Object>) fragment::getStylingFor;
                        composerImpl.updateRememberedValue(reference);
                        styling = reference;
                    }
                    kotlin.jvm.functions.Function1 stylingFor = (kotlin.jvm.functions.Function1) styling;
                    Object selected = fragment.getSelected();
                    // Each changed and rememberedValue pair uses its own composer slot, so these
                    // calls must stay in this order for the remembered values to line up.
                    boolean fragmentChangedAgain = composerImpl.changed(fragment);
                    Object onSelect = composerImpl.rememberedValue();
                    if (fragmentChangedAgain || onSelect == empty) {
                        // The select handler is an ActionHandler with code 11 bound to the
                        // fragment, reused across recompositions until the fragment changes.
                        onSelect = new app.pipeline.handlers.ActionHandler(11, fragment);
                        composerImpl.updateRememberedValue(onSelect);
                    }
                    OnboardingQuestScreens.TitledOptionSelector(title, subtitleRes, options, stylingFor, selected, (kotlin.jvm.functions.Function1) onSelect, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
