/*
 * Checks two AppUtils numbers on a default user. One is the split count, which follows the
 * available training days unless a split preference is set. The other is the kcal surplus, which
 * is the latest goal macros' kcal less an amount for the weekly weight gain.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.miscdate.WeightDate;

/** AppUtils' numbers for the profile stats and the store attributes: the split and the planned surplus. */
@RunWith(RobolectricTestRunner.class)
public class PlanNumbersTest {

    @Test
    public void splitFollowsTheTrainingDaysUnlessOneWasChosen() {
        User user = AppUtils.createDefaultUser();
        // With preference 0 the days decide: 1 or 2 days give 1, 3 or 5 give 3, and 6 give 4.
        user.getTrainData().setSplitPreference(0);
        int[] days = {1, 2, 3, 5, 6};
        int[] splits = {1, 1, 3, 3, 4};
        for (int i = 0; i < days.length; i++) {
            user.getTrainData().setAvailableTrainingdays((byte) days[i]);
            assertEquals("days " + days[i], splits[i], AppUtils.getSplitCount(user));
        }
        // Preference 2 is set while 6 days are still available, so the result of 2 shows the
        // preference overriding the days.
        user.getTrainData().setSplitPreference(2);
        assertEquals(2, AppUtils.getSplitCount(user));
    }

    @Test
    public void surplusIsTheLatestGoalLessTheWeeklyGain() {
        User user = AppUtils.createDefaultUser();
        // This goal is dated at epoch 0, earlier than the next one, so it checks that only the
        // latest goal counts.
        user.getMiscData().getGoalMacros().add(new MacroDate(new Date(0), new Macros(1f, 1f, 1f)));
        // 100 g protein and 200 g carbs at 4.1 kcal, 50 g fat at 9.3: 1695 kcal
        user.getMiscData().getGoalMacros().add(new MacroDate(new Date(), new Macros(100f, 200f, 50f)));
        user.getMiscData().getGoalWeightGain().add(new WeightDate(new Date(), 0.25f));
        // The 1695 kcal goal less 1445 leaves 250 for a weekly gain of 0.25.
        assertEquals(1445f, AppUtils.getKcalSurplus(user), 0.01f);
    }
}
