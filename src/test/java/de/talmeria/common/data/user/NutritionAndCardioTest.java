package de.talmeria.common.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.miscdate.WeightDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class NutritionAndCardioTest {
    private static final long DAY = 86_400_000L;

    /** kcal, portions both ways, the arithmetic, and the newest goal as the current one. */
    @Test
    public void macros() {
        Macros m = new Macros(10f, 20f, 5f);
        assertEquals(10 * 4.1f + 20 * 4.1f + 5 * 9.3f, m.getKcal(), 1e-3);
        assertEquals(-1f, new Macros().getKcal(), 0f);
        // a negative amount adds nothing to kcal, but counts without the safety
        Macros neg = new Macros(10f, -20f, 5f);
        assertEquals(10 * 4.1f + 5 * 9.3f, neg.getKcal(), 1e-3);
        assertEquals(10 * 4.1f - 20 * 4.1f + 5 * 9.3f, neg.getKcalWithoutSafety(), 1e-3);

        Macros byPortions = new Macros();
        byPortions.setMacrosByPortions(2f, 10f, 4f);
        Macros back = new Macros(byPortions);
        assertEquals(2f, back.getProtPortion(), 1e-3);
        assertEquals(10f, back.getCarbPortion(), 1e-3);
        assertEquals(4f, back.getFatPortion(), 1e-3);

        Macros sum = new Macros(m);
        sum.addMacros(new Macros(5f, 5f, 5f));
        sum.multMacros(2f);
        sum.divMacros(3f);
        assertEquals(10f, sum.getProtein(), 1e-4);
        Macros diff = m.subMacros(new Macros(9.5f, 19.5f, 4.5f));
        assertTrue(diff.isEmpty());
        assertFalse(m.isEmpty());

        User u = new User();
        u.getMiscData().getGoalMacros().add(new MacroDate(new Date(0), new Macros(100f, 200f, 50f)));
        MacroDate newest = new MacroDate(new Date(DAY), new Macros(150f, 250f, 60f));
        u.getMiscData().getGoalMacros().add(newest);
        assertSame(newest.getMacros(), u.ggetLastGoalMacros());
    }

    /**
     * Steps burn kcal after the BMR of the body weight around that day (height 180 cm: 2184.8
     * steps a mile); getStepsByKcal turns it back; a day's activities add up.
     */
    @Test
    public void stepsAndKcal() {
        User u = BodyMetricsTest.user(new float[0], new int[0]);
        Date start = new Date(1_718_150_400_000L); // 2024-06-12 00:00 UTC, three days before
        u.getAccountdata().setFirstLogin(start);
        List<WeightDate> daily = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            daily.add(new WeightDate(new Date(start.getTime() + i * DAY), i == 1 ? -1f : 80f));
        }
        u.getMiscData().setWeightDateList(daily);
        Date day = new Date(start.getTime() + 3 * DAY + 3_600_000L);

        float bmr = 800 + 5 + 1125 - 150;
        float expected = 10000f / (3184f - 180f * 0.3937f * 14.1f) / 3f * bmr * 2.5f / 24f;
        CardioSteps steps = new CardioSteps(10000);
        assertEquals(expected, steps.getBurnedKcal(u, day), 1e-2);
        assertEquals(10000, CardioSteps.getStepsByKcal(steps.getBurnedKcal(u, day), u, day), 1);

        CardioActDate act = new CardioActDate();
        act.setDate(day);
        act.getAct().add(new CardioSteps(10000));
        act.getAct().add(new CardioSteps(5000));
        assertEquals(expected * 1.5f, act.getTotalBurnedKcal(u), 1e-2);
    }

    /** Day 0 is the UTC day of the first login; a date maps back to its day id. */
    @Test
    public void dayIds() {
        AccountData account = new AccountData();
        account.setFirstLogin(new Date(1_718_028_000_000L)); // 2024-06-10 14:00 UTC
        Date day5 = account.getDateFromDayID(5);
        assertEquals(1_718_409_600_000L, day5.getTime()); // 2024-06-15 00:00 UTC
        assertEquals(5, account.getDayIDFromDate(new Date(day5.getTime() + 20 * 3_600_000L)));
        assertEquals(0, account.getDayIDFromDate(account.getDateFromDayID(0)));
        assertEquals(-1, account.getDayIDFromDate(new Date(1_717_970_400_000L))); // 2024-06-09 22:00
    }
}
