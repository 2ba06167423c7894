/*
 * Checks the weekly streak counts that a user's Gamification derives from its training plan.
 * userWithWorkouts builds a user with one training week that holds a finished day per given date
 * plus one unfinished day, and hands the "today" date to the user through TestValues. Each test
 * then reads confirmed workouts, longest streak or current streak from that user.
 */
package de.talmeria.common.data.user;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;

/** The streak screen's rules: weeks in a row with a finished training; the current one lapses after a missed week. */
public class GamificationTest {

    private static Date day(String iso) {
        // Fixes the time at 18:00 in the system zone, so each Date falls on the given calendar day
        // locally.
        return Date.from(LocalDate.parse(iso).atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static User userWithWorkouts(String today, String... finished) {
        User user = new User();
        user.setTestValues(new TestValues(true, day(today)));
        List<TrainingDay> days = new ArrayList<>();
        for (String f : finished) {
            TrainingDay d = new TrainingDay();
            d.setFinishDate(day(f));
            days.add(d);
        }
        days.add(new TrainingDay()); // not finished: no workout
        TrainingWeek week = new TrainingWeek();
        week.setTrainingDayList(days);
        List<TrainingWeek> plan = new ArrayList<>();
        plan.add(week);
        user.getTrainData().setTrainingPlan(plan);
        return user;
    }

    @Test
    public void streaksCountWeeksInARow() {
        // Weeks of 2024-06-03, 06-10 (twice), 06-24: two weeks in a row, then a gap.
        Gamification g = userWithWorkouts("2024-06-26", "2024-06-04", "2024-06-11", "2024-06-13", "2024-06-25").getGamification();
        // Four finished dates give four workouts: the unfinished day adds none, and 06-11 and
        // 06-13 count separately though they share a week.
        assertEquals(4, g.getConfirmedWorkouts().size());
        assertEquals(2, g.getLongestStreak());
        // Today (06-26) lies in the week of 06-24, which has 06-25; the week of 06-17 is empty, so
        // the current run is that one week.
        assertEquals(1, g.getCurrentStreak());
    }

    @Test
    public void currentStreakHoldsOneWeekThenLapses() {
        // Today is in the still empty week of 06-17, and the two weeks before it are in a row, so
        // the streak of 2 still holds.
        assertEquals(2, userWithWorkouts("2024-06-19", "2024-06-04", "2024-06-11").getGamification().getCurrentStreak());
        // By 06-26 the week of 06-17 has passed without a workout and the week of 06-24 has none,
        // so the current streak is 0.
        assertEquals(0, userWithWorkouts("2024-06-26", "2024-06-04", "2024-06-11").getGamification().getCurrentStreak());
        // Only the unfinished day is in the plan, so there is nothing to count.
        assertEquals(0, userWithWorkouts("2024-06-26").getGamification().getCurrentStreak());
    }
}
