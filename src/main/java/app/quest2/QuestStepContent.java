/*
 * Supplies composable content as a Function2 of composer and change flags, in two cases. Case 0
 * builds a new case-1 instance over the same fragment and items, wraps it through n1.f_2.c and
 * passes it to kp.e0_2.d. Case 1 reads the title, options and current choice from the
 * SingleChoiceQuestFragment and draws them with SelectionCards. Across recompositions it keeps a
 * styling function and a selection handler in remembered slots.
 */
package app.quest2;

import java.util.List;


public final class QuestStepContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the wrapper; any other value selects the SelectionCards body.
     */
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
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        final int intValue = (Integer) p1;
        switch (caseId) {
            case 0:
                // Runs the body unless the low two flag bits equal 2 and the composer reports
                // skipping; in that case skipToGroupEnd keeps the earlier output.
                if (((intValue & 0x3) != 0x2) || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    kp.e0_2.d(n1.f_2.c(1060944883, new QuestStepContent(this.model, this.items, 1), (androidx.compose.runtime.Composer) composer), (androidx.compose.runtime.Composer) composer, 0x6);
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((intValue & 0x3) != 0x2) || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    final SingleChoiceQuestFragment fragment = this.model;
                    final Integer titleRes = fragment.getTitleRes();
                    final List options = fragment.getOptions();
                    final Object selectedOption = fragment.getSelectedOption();
                    // Compose reads changed and rememberedValue slots in call order, so this
                    // sequence must stay the same on every pass. The fragment::getStylingFor
                    // reference is rebuilt only when the fragment differs or the slot still holds
                    // f1.n_2.a.
                    final boolean stylingChanged = ((androidx.compose.runtime.Composer) composer).changed(fragment);
                    Object stylingSlot = ((androidx.compose.runtime.Composer) composer).rememberedValue();
                    if (stylingChanged || stylingSlot == f1.n_2.a) {
                        final kotlin.jvm.functions.Function1 reference = (kotlin.jvm.functions.Function1<Object, Object>) fragment::getStylingFor;
                        ((androidx.compose.runtime.Composer) composer).updateRememberedValue(reference);
                        stylingSlot = reference;
                    }
                    final kotlin.jvm.functions.Function1 stylingFunction = (kotlin.jvm.functions.Function1) stylingSlot;
                    // A second changed check guards its own slot, which holds an ActionHandler
                    // with code 10 around the fragment, used as the selection callback.
                    final boolean selectChanged = ((androidx.compose.runtime.Composer) composer).changed(fragment);
                    Object selectSlot = ((androidx.compose.runtime.Composer) composer).rememberedValue();
                    if (selectChanged || selectSlot == f1.n_2.a) {
                        selectSlot = new app.pipeline.handlers.ActionHandler(10, fragment);
                        ((androidx.compose.runtime.Composer) composer).updateRememberedValue(selectSlot);
                    }
                    // items passes through unchanged from the constructor, and the false, null,
                    // 0x0 and 0x60 arguments are fixed.
                    OnboardingQuestScreens.SelectionCards(titleRes, options, selectedOption, stylingFunction, this.items, false, null, (kotlin.jvm.functions.Function1) selectSlot, (androidx.compose.runtime.Composer) composer, 0x0, 0x60);
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
