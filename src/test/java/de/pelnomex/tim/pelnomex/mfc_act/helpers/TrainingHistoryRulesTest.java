/*
 * Covers two helpers. collectTrainingDays yields a plan's finished days, sorted by finish time
 * within each week, with the weeks kept in plan order. SearchMatcher.similarity scores a keyword
 * against an exercise name from 1.0 down to 0.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import static org.junit.Assert.assertEquals;

import app.exercises.filter.SearchMatcher;
import de.talmeria.common.data.ExerciseListFilter;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.TrainData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The training history the calendar and charts walk, and the exercise search's ranking. */
@RunWith(RobolectricTestRunner.class)
public class TrainingHistoryRulesTest {

    private static TrainingDay day(String name, Long finishedAt) {
        TrainingDay day = new TrainingDay();
        day.setName(name);
        // A null time leaves the day unfinished, so the collector skips it.
        day.setFinishDate(finishedAt == null ? null : new Date(finishedAt));
        return day;
    }

    private static TrainingWeek week(TrainingDay... days) {
        TrainingWeek week = new TrainingWeek();
        week.setTrainingDayList(new ArrayList<>(Arrays.asList(days)));
        return week;
    }

    @Test
    public void historyHasOnlyFinishedDaysSortedWithinEachWeekAndWeeksInPlanOrder() {
        TrainData data = new TrainData();
        // Week 2's day was finished before week 1's days: weeks are never merged by date.
        data.setTrainingPlan(new ArrayList<>(Arrays.asList(
                week(day("A", 3_000L), day("B", null), day("C", 1_000L)),
                week(day("D", 500L)))));

        // The collector returns a Kotlin sequence, so it is copied into a list before reading.
        List<TrainingDay> days = SequencesKt.toList(TrainingDayCollectorKt.collectTrainingDays(data));

        List<String> names = new ArrayList<>();
        for (TrainingDay d : days) names.add(d.getName());
        // Week 1 gives C (1000) before A (3000) and drops the unfinished B; D (500) still comes
        // last.
        assertEquals(Arrays.asList("C", "A", "D"), names);

        data.setTrainingPlan(new ArrayList<>(Collections.singletonList(week(day("E", null)))));
        // A plan whose only day is unfinished yields an empty sequence.
        assertEquals(0, SequencesKt.count(TrainingDayCollectorKt.collectTrainingDays(data)));
    }

    @Test
    public void searchRanksExactThenPrefixThenSubstringThenEditSimilarity() {
        // Only similarity is exercised, so the remaining constructor arguments are left blank or
        // off.
        SearchMatcher matcher = new SearchMatcher(new User(), null, new ExerciseListFilter(), "", false, false, false);

        // Case and surrounding spaces are ignored before the exact comparison.
        assertEquals(1.0, matcher.similarity("Bench Press ", "bench press"), 0.0);
        assertEquals(0.999, matcher.similarity("bench", "Bench Press"), 0.0);
        assertEquals(0.998, matcher.similarity("press", "Bench Press"), 0.0);
        assertEquals("a blank keyword matches nothing", 0.0, matcher.similarity("   ", "Squat"), 0.0);
        // One letter of five differs: 1 - 1/5.
        assertEquals(0.8, matcher.similarity("squad", "squat"), 1e-9);
        // All three letters differ: 1 - 3/3 = 0.
        assertEquals(0.0, matcher.similarity("abc", "xyz"), 1e-9);
    }
}
