/*
 * Captures every input of lifestyleQuest and replays that call when the composer invokes it. The
 * inputs are the body measures, gender, activity, training frequency, weight-change pattern and an
 * item list. Each field is set once in the constructor, so every invocation renders from the same
 * values.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency;
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifestyleQuestAction implements Function2 {

    public final Gender gender;
    public final EverydayActivity activity;
    public final TrainingFrequency frequency;
    public final TypicalWeightChange weightChange;
    public final double weight;
    public final double height;
    public final double targetWeight;
    public final List items;

    public LifestyleQuestAction(double weight, double height, double targetWeight, Gender gender, EverydayActivity activity, TrainingFrequency frequency, TypicalWeightChange weightChange, List items, int changed) {
        this.weight = weight;
        this.height = height;
        this.targetWeight = targetWeight;
        this.gender = gender;
        this.activity = activity;
        this.frequency = frequency;
        this.weightChange = weightChange;
        this.items = items;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
        ((Integer) $changed).intValue();
        // The flags come from the fixed 24577 through f1.u_2.I on every call, independent of the
        // caller.
        int updateChangedFlags = f1.u_2.I(24577);
        OnboardingQuestScreens.lifestyleQuest(this.weight, this.height, this.targetWeight, this.gender, this.activity, this.frequency, this.weightChange, this.items, $composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
