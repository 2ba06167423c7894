/*
 * Holds the arguments for one of two composable calls and replays them when invoked as a
 * kotlin.jvm.functions.Function2. The constructor picked by argument types sets caseIndex: 0 for a
 * Muscle with a WorkoutPhase, 1 for a question subtype with an Answer. invoke casts payload and
 * secondPayload back to those types, so the pairing between caseIndex and the stored objects must
 * stay as the constructors set it.
 */
package app.dratavio;

import de.talmeria.common.data.training.Muscle;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import dratavio.ui.WorkoutPhase;

public final class MuscleOrQuestionLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final int changedFlags;
    /**
     * Typed as Enum because it holds either a Muscle or a question subtype; which one is fixed by
     * caseIndex.
     */
    public final Enum payload;
    public final Object secondPayload;
    public final int startIndex;
    public final int endIndex;

    public MuscleOrQuestionLambda(int startIndex, int endIndex, SurveyData.Step.Question.QuestionData.QuestionSubType questionSubType, Answer answer, int changedFlags) {
        this.caseIndex = 1;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.payload = questionSubType;
        this.secondPayload = answer;
        this.changedFlags = changedFlags;
    }

    public MuscleOrQuestionLambda(int startIndex, int endIndex, Muscle muscle, WorkoutPhase workoutPhase, int changedFlags) {
        this.caseIndex = 0;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.payload = muscle;
        this.secondPayload = workoutPhase;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.caseIndex) {
            case 0:
                // The Muscle branch ignores $changed, passes changedFlags with bit 0 forced on
                // through f1.u_2.I, then returns kotlin.Unit.INSTANCE.
                DrataVioComposables.showMuscleCard(this.startIndex, this.endIndex, (Muscle) this.payload, (WorkoutPhase) this.secondPayload, (f1.o_2) $composer, f1.u_2.I(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Any caseIndex other than 0 lands here. It forwards $changed and changedFlags
            // unmodified and returns the callee's result rather than kotlin.Unit.INSTANCE.
            default:
                return NumericRatingQuestionKt.b(this.startIndex, this.endIndex, (SurveyData.Step.Question.QuestionData.QuestionSubType) this.payload, (Answer) this.secondPayload, this.changedFlags, (f1.o_2) $composer, ((Integer) $changed).intValue());
        }
    }
}
