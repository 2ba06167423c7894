/*
 * Compose recomposition lambda that redraws OnboardingQuestScreens.AchievementDateLine with the
 * view model, goal data and date captured at construction. The composer arrives as the first
 * argument.
 */
package app.quest2;

import app.network3.DelegatingWrapper;

import java.util.Date;

public final class QuestDateLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final DelegatingWrapper viewModel;
    public final GoalAchievementData callback;
    public final Date date;
    /**
     * Changed flags from the original call. Each invocation passes them with bit 0 set, through
     * f1.u_2.I.
     */
    public final int changedFlags;

    public QuestDateLambda(DelegatingWrapper delegatingWrapper, GoalAchievementData goalAchievementData, Date date, int flags, int variant) {
        this.variant = variant;
        this.viewModel = delegatingWrapper;
        this.callback = goalAchievementData;
        this.date = date;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int flags = this.changedFlags;
        Date date = this.date;
        GoalAchievementData goalAchievementData = this.callback;
        DelegatingWrapper delegatingWrapper = this.viewModel;
        // Both variants make the same call, so the variant value does not change what is drawn.
        switch (i) {
            case 0:
                int updateChangedFlags = f1.u_2.I(flags | 1);
                OnboardingQuestScreens.AchievementDateLine(delegatingWrapper, goalAchievementData, date, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = f1.u_2.I(flags | 1);
                OnboardingQuestScreens.AchievementDateLine(delegatingWrapper, goalAchievementData, date, composer, updateChangedFlags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
