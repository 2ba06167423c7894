package de.talmeria.common.data.user;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;

/**
 * The user's training streaks (the streak screen): the confirmed workouts are the finish dates of
 * the finished training days of the plan; a streak counts the weeks in a row (Monday to Sunday) with
 * at least one of them. The current streak still holds while the last workout lies in this week or
 * the week before (this week = the week of the user's current date).
 */
public class Gamification {
    private final List<Date> confirmedWorkouts;
    private final Date today;

    public Gamification(User user) {
        List<Date> dates = new ArrayList<>();
        if (user.getTrainData() != null && user.getTrainData().getTrainingPlan() != null) {
            for (TrainingWeek week : user.getTrainData().getTrainingPlan()) {
                for (TrainingDay day : week.getTrainingDayList()) {
                    if (day.isFinished()) dates.add(day.getFinishDate());
                }
            }
        }
        Collections.sort(dates);
        this.confirmedWorkouts = dates;
        this.today = user.getTestValues() != null && user.getTestValues().getDate() != null ? user.getTestValues().getDate() : new Date();
    }

    public List<Date> getConfirmedWorkouts() {
        return confirmedWorkouts;
    }

    private static LocalDate weekStart(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    /** The trained weeks' starts, ascending, each once. */
    private List<LocalDate> trainedWeeks() {
        List<LocalDate> weeks = new ArrayList<>();
        for (Date date : confirmedWorkouts) {
            LocalDate week = weekStart(date);
            if (weeks.isEmpty() || !weeks.get(weeks.size() - 1).equals(week)) weeks.add(week);
        }
        return weeks;
    }

    public int getLongestStreak() {
        int longest = 0;
        int run = 0;
        LocalDate previous = null;
        for (LocalDate week : trainedWeeks()) {
            run = previous != null && ChronoUnit.WEEKS.between(previous, week) == 1 ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = week;
        }
        return longest;
    }

    public int getCurrentStreak() {
        List<LocalDate> weeks = trainedWeeks();
        if (weeks.isEmpty()) return 0;
        LocalDate last = weeks.get(weeks.size() - 1);
        if (ChronoUnit.WEEKS.between(last, weekStart(today)) > 1) return 0;
        int run = 1;
        for (int i = weeks.size() - 1; i > 0 && ChronoUnit.WEEKS.between(weeks.get(i - 1), weeks.get(i)) == 1; i--) run++;
        return run;
    }
}
