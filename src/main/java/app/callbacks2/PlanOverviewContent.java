/*
 * Renders the plan overview screen in Jetpack Compose as a two-level function. An instance with
 * index 0 wraps a composable lambda holding an index-1 copy of itself. The index-1 copy reads the
 * user's training and onboarding data and calls OverviewContent. The two callbacks handed to
 * OverviewContent dispatch to the activity's handleBackPressed and navigateToPaywall. Both are
 * kept across recompositions in the composer's remembered values.
 */
package app.callbacks2;

import app.callbacks.FunctionDispatcher;

import androidx.compose.runtime.Composer;
import compose2.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kp.ComposableHelper;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity;

import java.util.List;

public final class PlanOverviewContent implements Function2 {
    public final int index;
    public final Float startValue;
    public final float endValue;
    public final User user;
    public final PlanOverviewActivity activity;

    /**
     * Arguments come in a different order from the fields: start value, end value, user, activity,
     * then index.
     */
    public PlanOverviewContent(Float f, float f2, User user, PlanOverviewActivity planOverviewActivity, int i) {
        this.index = i;
        this.startValue = f;
        this.endValue = f2;
        this.user = user;
        this.activity = planOverviewActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                int flags = (Integer) obj2;
                int i = PlanOverviewActivity.DEFAULT_VALUE;
                Composer composer = (Composer) obj;
                // When the low two bits of flags equal 2 and the composer is skipping, nothing
                // needs redrawing, so the group is skipped; otherwise the content is emitted.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // The index-1 copy carries the same captured values, so the inner content sees
                    // the same start, end, user and activity.
                    ComposableHelper.wrapContent(ComposableLambdas.create(-1465068457, new PlanOverviewContent(this.startValue, this.endValue, this.user, this.activity, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                int flags = (Integer) obj2;
                int i = PlanOverviewActivity.DEFAULT_VALUE;
                Composer composer = (Composer) obj;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    float f = this.startValue;
                    // startValue is unboxed here and must not be null; z is true when the start is
                    // at or above the end, for example 80 against 75.
                    boolean z = f >= this.endValue;
                    byte availableTrainingdays = this.user.getTrainData().getAvailableTrainingdays();
                    // Integer division drops the remainder, so 90 becomes 1.
                    int availableTrianingtime = this.user.getTrainData().getAvailableTrianingtime() / 60;
                    WorkoutLocation workoutLocation = this.user.getMiscData().getOnboardingQuests().getWorkoutLocation();
                    WorkoutEquipment workoutEquipment = this.user.getMiscData().getOnboardingQuests().getWorkoutEquipment();
                    List<Motivation> motivations = this.user.getMiscData().getOnboardingQuests().getMotivations();
                    PlanOverviewActivity planOverviewActivity2 = this.activity;
                    // Each callback is rebuilt only when the activity instance changed or nothing
                    // is stored yet. Compose matches remembered slots by position, so the two
                    // reads must happen in this same order on every composition.
                    boolean i2 = composer.changed(planOverviewActivity2);
                    Object O = composer.rememberedValue();
                    Object composerEmptyKey = Composer.Companion.getEmpty();
                    if (i2 || O == composerEmptyKey) {
                        O = new FunctionDispatcher(0, planOverviewActivity2, PlanOverviewActivity.class, "handleBackPressed", "handleBackPressed()V", 0, 26);
                        composer.updateRememberedValue(O);
                    }
                    Function0 function0 = (Function0) O;
                    boolean i3 = composer.changed(planOverviewActivity2);
                    Object O2 = composer.rememberedValue();
                    if (i3 || O2 == composerEmptyKey) {
                        O2 = new FunctionDispatcher(0, planOverviewActivity2, PlanOverviewActivity.class, "navigateToPaywall", "navigateToPaywall()V", 0, 27);
                        composer.updateRememberedValue(O2);
                    }
                    OnboardingComposablesKt.OverviewContent(z, availableTrainingdays, availableTrianingtime, workoutLocation, workoutEquipment, motivations, function0, (Function0) O2, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return unit;
    }
}
