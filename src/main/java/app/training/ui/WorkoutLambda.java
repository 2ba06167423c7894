/*
 * Adapts Compose's two-argument lambda shape to three composables, with classId fixed by whichever
 * constructor is used. firstArg and secondArg are stored as Object and cast back in invoke
 * according to classId. Each constructor's argument types must therefore match its branch, or the
 * casts throw ClassCastException. Branch 1 forwards the caller's changed value and returns the
 * callee's result. Branches 0 and 2 ignore that value beyond a cast, build their own flags and
 * return Unit.
 */
package app.training.ui;

import androidx.compose.runtime.Composer;
import app.callbacks2.OnboardingComposablesKt;
import app.exercise.ui.TrainingViewModel;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation;
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceButtonStyle;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable callbacks grouped by classId: 0 renders the exercise content,
 * 1 the team presence component, 2 the onboarding overview summary.
 */
public final class WorkoutLambda implements Function2 {
    public final int classId;
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final int intArg;
    public final int otherIntArg;

    /**
     * classId 1: firstArg holds the presence state and secondArg the button style.
     */
    public WorkoutLambda(ArticleViewState.TeamPresenceState teamPresenceState, boolean flag, TeamPresenceButtonStyle teamPresenceButtonStyle, int intArg, int otherIntArg) {
        this.classId = 1;
        this.firstArg = teamPresenceState;
        this.flag = flag;
        this.secondArg = teamPresenceButtonStyle;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
    }

    /**
     * classId 2: firstArg holds the location and secondArg the equipment; the last int is not
     * stored.
     */
    public WorkoutLambda(boolean flag, int intArg, int otherIntArg, WorkoutLocation workoutLocation, WorkoutEquipment workoutEquipment, int unusedFlags) {
        this.classId = 2;
        this.flag = flag;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
        this.firstArg = workoutLocation;
        this.secondArg = workoutEquipment;
    }

    /**
     * classId 0: firstArg holds the catalog entry and secondArg the view model.
     */
    public WorkoutLambda(boolean flag, ExerciseCatalogEntry exerciseCatalogEntry, TrainingViewModel trainingViewModel, int intArg, int otherIntArg) {
        this.classId = 0;
        this.flag = flag;
        this.firstArg = exerciseCatalogEntry;
        this.secondArg = trainingViewModel;
        this.intArg = intArg;
        this.otherIntArg = otherIntArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The constructors only ever set classId to 0, 1 or 2, so 2 is the value that reaches the
        // default branch.
        switch (this.classId) {
            case 0: {
                ExerciseCatalogEntry entry = (ExerciseCatalogEntry) this.firstArg;
                TrainingViewModel trainingViewModel = (TrainingViewModel) this.secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here otherIntArg supplies the flags with its lowest bit set, so 8 becomes 9, for
                // example. Only intArg reaches ExerciseContent as content.
                int changed = f1.u_2.I(this.otherIntArg | 1);
                TrainingComposablesKt.ExerciseContent(this.flag, entry, trainingViewModel, this.intArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ArticleViewState.TeamPresenceState teamPresenceState = (ArticleViewState.TeamPresenceState) this.firstArg;
                TeamPresenceButtonStyle teamPresenceButtonStyle = (TeamPresenceButtonStyle) this.secondArg;
                Composer composer2 = (Composer) composerArg;
                // Unboxing throws NullPointerException on a null changedArg.
                int intValue = (Integer) changedArg;
                return TeamPresenceComponentKt.h(teamPresenceState, this.flag, teamPresenceButtonStyle, this.intArg, this.otherIntArg, composer2, intValue);
            }
            default: {
                WorkoutLocation workoutLocation = (WorkoutLocation) this.firstArg;
                WorkoutEquipment workoutEquipment = (WorkoutEquipment) this.secondArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags are a constant 1 passed through f1.u_2.I, whatever the caller sent.
                int changed = f1.u_2.I(1);
                // Unlike branch 0, both ints go to OverviewSummary as content arguments.
                OnboardingComposablesKt.OverviewSummary(this.flag, this.intArg, this.otherIntArg, workoutLocation, workoutEquipment, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
