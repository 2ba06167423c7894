package app.quest2;

import java.util.List;

import lambdas.QuestLambda;
import references.StylingReference;

/**
 * One class serves two roles, picked by caseId. Case 0 wraps a new instance with caseId 1; every
 * other value renders the single-choice step from model and items.
 */
public final class QuestStepContent implements yp.e_2 {
    public final int caseId;
    public final SingleChoiceQuestFragment model;
    public final List items;

    public QuestStepContent(final SingleChoiceQuestFragment model, final List items, int caseId) {
        this.caseId = caseId;
        this.model = model;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int caseId = this.caseId;
        final f1.o_2 composer = (f1.o_2) p0;
        final int intValue = (Integer) p1;
        switch (caseId) {
            case 0:
                // The second argument is false only when the low two bits of intValue are exactly
                // 0b10.
                if (((f1.t_2) composer).R(intValue & 1, (intValue & 0x3) != 0x2)) {
                    // The wrapped instance keeps the same model and items but has caseId 1, so it
                    // takes the default branch below.
                    kp.e0_2.d(n1.f_2.c(1060944883, new QuestStepContent(this.model, this.items, 1), (f1.t_2) composer), (f1.t_2) composer, 0x6);
                } else {
                    ((f1.t_2) composer).U();
                }
                return jp.c0_2.a;
            default:
                if (((f1.t_2) composer).R(intValue & 1, (intValue & 0x3) != 0x2)) {
                    final SingleChoiceQuestFragment fragment = this.model;
                    final Integer titleRes = fragment.getTitleRes();
                    final List options = fragment.getOptions();
                    final Object selectedOption = fragment.getSelectedOption();
                    final boolean stylingChanged = ((f1.t_2) composer).i(fragment);
                    Object stylingSlot = ((f1.t_2) composer).O();
                    // A new StylingReference is built and stored only when the check on the
                    // fragment is true or the slot still holds the f1.n_2.a marker. Otherwise the
                    // stored reference is reused.
                    if (stylingChanged || stylingSlot == f1.n_2.a) {
                        final StylingReference reference = new StylingReference(1, fragment, SingleChoiceQuestFragment.class, "getStylingFor", "getStylingFor(Ljava/lang/Object;)Lde/pelnomex/tim/pelnomex/ui/component/SelectionCardStyling;", 0, 0x18);
                        ((f1.t_2) composer).l0(reference);
                        stylingSlot = reference;
                    }
                    final yp.c_2 stylingFunction = (yp.c_2) (fq.e_2) stylingSlot;
                    // The same fragment check guards a second stored value, a QuestLambda with tag
                    // 10. Both are rebuilt together whenever the fragment changes.
                    final boolean selectChanged = ((f1.t_2) composer).i(fragment);
                    Object selectSlot = ((f1.t_2) composer).O();
                    if (selectChanged || selectSlot == f1.n_2.a) {
                        selectSlot = new QuestLambda(10, fragment);
                        ((f1.t_2) composer).l0(selectSlot);
                    }
                    OnboardingQuestScreens.SelectionCards(titleRes, options, selectedOption, stylingFunction, this.items, false, null, (yp.c_2) selectSlot, (f1.t_2) composer, 0x0, 0x60);
                } else {
                    ((f1.t_2) composer).U();
                }
                return jp.c0_2.a;
        }
    }
}
