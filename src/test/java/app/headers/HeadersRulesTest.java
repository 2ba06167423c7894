package app.headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.talmeria.common.data.user.StatCalculations;

/**
 * The training rules of app/headers that set logging and the plan statistics rest on: the
 * estimated maximum, the scoring of goal candidates, rounding to the weight increment, the
 * alignment of a set with the one before it, and the filled-sets and statistics rules.
 */
public class HeadersRulesTest {

    /** Up to 13 reps the rep factor is 0.85; above it shrinks by 0.01 a rep (a smaller estimate). */
    @Test
    public void estimatedMaxShrinksTheRepFactorAboveThirteenReps() {
        assertEquals(36f / (37f - 8.5f) * 100f, ProgressionCalculator.estimateMax(10f, 100f), 0.001f);
        assertEquals(36f / (37f - 0.85f * 13f) * 100f, ProgressionCalculator.estimateMax(13f, 100f), 0.001f);
        // 15 reps: factor 0.83, not 0.85
        assertEquals(36f / (37f - 0.83f * 15f) * 100f, ProgressionCalculator.estimateMax(15f, 100f), 0.001f);
    }

    /**
     * Setting 1 rejects a candidate that does not beat the old maximum, setting 2 one more than
     * 0.5 % above the goal, setting 3 one below 99.5 % of it; other settings only score the distance.
     */
    @Test
    public void candidateScoresPenaliseWhatTheSettingForbids() {
        float max = ProgressionCalculator.estimateMax(10f, 100f); // 8 reps + 2 in reserve at 100
        assertTrue(ProgressionCalculator.rateCandidate(8, 100f, 8f, max, 2f, max, 1) >= 999999f);
        assertEquals(0f, ProgressionCalculator.rateCandidate(8, 100f, 8f, max, 2f, max - 5f, 1), 0.0001f);
        assertTrue(ProgressionCalculator.rateCandidate(8, 100f, 8f, 120f, 2f, 0f, 2) >= 999999f);
        assertTrue(ProgressionCalculator.rateCandidate(8, 100f, 8f, 130f, 2f, 0f, 3) >= 999999f);
        // no penalty: the distance to the goal plus 5 % of the distance to the middle of the range
        float expected = Math.abs(130f - max) / 130f + 0.05f * 2f / 10f;
        assertEquals(expected, ProgressionCalculator.rateCandidate(8, 100f, 10f, 130f, 2f, 0f, 4), 0.0001f);
    }

    /** "up" rounds to the next increment, anything else down; no increment keeps the number. */
    @Test
    public void weightsRoundToTheIncrement() {
        assertEquals(52.5f, ProgressionCalculator.roundToIncrement(52.3f, 2.5f, "up"), 0.0001f);
        assertEquals(50f, ProgressionCalculator.roundToIncrement(52.3f, 2.5f, "down"), 0.0001f);
        assertEquals(52.3f, ProgressionCalculator.roundToIncrement(52.3f, null, "up"), 0.0001f);
    }

    /**
     * A set follows the set before it: the same reps in reserve take its weight, the same weight
     * recomputes the reps for this set's effort; goal reps never pass 60.
     */
    @Test
    public void aSetIsAlignedWithTheSetBeforeIt() {
        ProgressionCalculator calculator = new ProgressionCalculator(80f, 0f, null, null);
        TrainingSet sameEffort = set(8, "8", 100f);
        calculator.correctGoalsForBadBestGuess(10f, 90f, sameEffort);
        assertEquals(90f, sameEffort.getGoalWeight(), 0f);
        assertEquals(8, sameEffort.getGoalReps());

        TrainingSet sameWeight = set(8, "8", 100f);
        calculator.correctGoalsForBadBestGuess(11f, 100f, sameWeight);
        assertEquals(9, sameWeight.getGoalReps());
        assertEquals(100f, sameWeight.getGoalWeight(), 0f);

        TrainingSet tooMany = set(70, "8", 100f);
        calculator.correctGoalsForBadBestGuess(72f, 100f, tooMany);
        assertEquals(60, tooMany.getGoalReps());
    }

    /** Filled sets need at least one rep (0 kg counts); 2 of 3 pass two thirds, an empty list never. */
    @Test
    public void filledSetsCountRepsNotWeight() {
        Exercise exercise = new Exercise();
        ArrayList<TrainingSet> sets = new ArrayList<>();
        sets.add(done(10, 0f));
        sets.add(done(8, 20f));
        sets.add(new TrainingSet());
        exercise.setTrainingSetList(sets);
        assertTrue(BackwardCompat.hasEnoughFilledSets(exercise, 0.6667f));
        assertFalse(BackwardCompat.allSetsFilled(exercise));
        exercise.setTrainingSetList(new ArrayList<>());
        assertFalse(BackwardCompat.hasEnoughFilledSets(exercise, 0f));
    }

    /**
     * The plan statistics: a set adds load, reps, one set, its estimate, 78.26 % of it and its
     * effort, each times the factor; an average over no sets divides by 1.
     */
    @Test
    public void setStatisticsSumAndAverage() {
        ArrayList<?> stats = TpAnalysis.createStatList();
        TpAnalysis.accumulateStats(stats, 8f, 100f, 8f, 0.5f);
        TpAnalysis.accumulateStats(stats, 10f, 50f, 8f, 1f);
        assertEquals(0.5f * 800f + 500f, stat(stats, 0).getSum(), 0.001f);
        assertEquals(500f, stat(stats, 0).getMax(), 0.001f);
        assertEquals(1.5f, stat(stats, 2).getSum(), 0.001f);
        float estimate = ProgressionCalculator.estimateMax(10f, 100f);
        assertEquals(0.5f * 0.7826f * estimate + 0.7826f * ProgressionCalculator.estimateMax(12f, 50f), stat(stats, 4).getSum(), 0.01f);
        TpAnalysis.averageStats(stats, 0f);
        assertEquals(stat(stats, 5).getSum(), stat(stats, 5).getAvg());
        TpAnalysis.averageStats(stats, 1.5f);
        assertEquals(1f, stat(stats, 2).getAvg(), 0.001f);
    }

    private static StatCalculations stat(ArrayList<?> stats, int slot) {
        return (StatCalculations) stats.get(slot);
    }

    private static TrainingSet set(int goalReps, String goalRpe, float goalWeight) {
        TrainingSet set = new TrainingSet();
        set.setGoalReps((byte) goalReps);
        set.setGoalRpe(goalRpe);
        set.setGoalWeight(goalWeight);
        return set;
    }

    private static TrainingSet done(int reps, float weight) {
        TrainingSet set = new TrainingSet();
        set.setActualReps((byte) reps);
        set.setActualWeight(weight);
        return set;
    }
}
