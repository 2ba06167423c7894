/*
 * Compose recomposition lambda for goal achievement content. It redraws one of three composables
 * from the view model and goal data captured at construction: variant 0 draws the info content,
 * variant 1 the time text, and any other value the progress label. The composer arrives as the
 * first argument.
 */
package app.quest2;

import app.network3.DelegatingWrapper;

public final class QuestStepLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final DelegatingWrapper viewModel;
    public final GoalAchievementData callback;

    public QuestStepLambda(DelegatingWrapper delegatingWrapper, GoalAchievementData goalAchievementData, int flags, int variant) {
        this.variant = variant;
        this.viewModel = delegatingWrapper;
        this.callback = goalAchievementData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        GoalAchievementData goalAchievementData = this.callback;
        DelegatingWrapper delegatingWrapper = this.viewModel;
        switch (i) {
            case 0:
                // Each branch passes f1.u_2.I(1) as the changed flags rather than a value stored
                // at construction.
                int updateChangedFlags = f1.u_2.I(1);
                OnboardingQuestScreens.AchievementInfoContent(delegatingWrapper, goalAchievementData, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = f1.u_2.I(1);
                OnboardingQuestScreens.AchievementTimeText(delegatingWrapper, goalAchievementData, composer, updateChangedFlags2);
                break;
            default:
                int updateChangedFlags3 = f1.u_2.I(1);
                OnboardingQuestScreens.AchievementProgressLabel(delegatingWrapper, goalAchievementData, composer, updateChangedFlags3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
