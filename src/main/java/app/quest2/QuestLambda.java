package app.quest2;

import java.util.List;

/**
 * switchIndex picks the behaviour. With 0, it wraps a nested QuestLambda that uses index 1. Any
 * other value renders TitledOptionSelector for item.
 */
public final class QuestLambda implements yp.e_2 {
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
                f1.o_2 composer = (f1.o_2) p0;
                int changed = (Integer) p1;
                // shouldRun is false only when the low two bits are exactly 2, and force is bit 0.
                // For example, changed=6 gives shouldRun false and force 0, and changed=5 gives
                // shouldRun true and force 1.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(force, shouldRun)) {
                    ui.ComposableHelper.wrapContent(n1.f_2.c(1300671567, new QuestLambda(this.item, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return jp.c0_2.a;
            }
            default: {
                f1.o_2 composer = (f1.o_2) p0;
                int changed = (Integer) p1;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(force, shouldRun)) {
                    OptionQuestFragment fragment = this.item;
                    String title = fragment.getTitle();
                    Integer subtitleRes = fragment.getSubtitleRes();
                    List options = fragment.getOptions();
                    boolean fragmentChanged = composerImpl.i(fragment);
                    Object styling = composerImpl.O();
                    f1.g_2 empty = f1.n_2.a;
                    // A new reference is built and passed to l0 only when i(fragment) is true or
                    // O() returned f1.n_2.a. Otherwise the object from O() is reused.
                    if (fragmentChanged || styling == empty) {
                        // Remembered reference to getStylingFor
                        refs.MergedReference reference = new refs.MergedReference(1, fragment, OptionQuestFragment.class, "getStylingFor",
                                "getStylingFor(Ljava/lang/Object;)Lde/pelnomex/tim/pelnomex/ui/component/SelectionCardStyling;",
                                0, 25);
                        composerImpl.l0(reference);
                        styling = reference;
                    }
                    yp.c_2 stylingFor = (yp.c_2) styling;
                    Object selected = fragment.getSelected();
                    boolean fragmentChangedAgain = composerImpl.i(fragment);
                    Object onSelect = composerImpl.O();
                    // Same rule as for styling: a new MergedLambda is built only on a change or
                    // when nothing was returned.
                    if (fragmentChangedAgain || onSelect == empty) {
                        onSelect = new lambdas.MergedLambda(11, fragment);
                        composerImpl.l0(onSelect);
                    }
                    OnboardingQuestScreens.TitledOptionSelector(title, subtitleRes, options, stylingFor, selected, (yp.c_2) onSelect, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return jp.c0_2.a;
            }
        }
    }
}
