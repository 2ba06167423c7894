package de.talmeria.common.data.user;

import static org.junit.Assert.assertEquals;

import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class BodyMetricsTest {
    private static final long DAY = 86_400_000L;
    private static final Date NOW = new Date(1_718_409_600_000L); // 2024-06-15 00:00 UTC

    /** A 30-year-old man of 180 cm who estimates 20 % body fat, weighed on the given days. */
    static User user(float[] weights, int[] daysAgo) {
        User u = new User();
        u.setTestValues(new TestValues(true, NOW));
        u.setPrivateData(new PrivateData("Max", "Muster", new Date(NOW.getTime() - 30 * 365 * DAY), 180f, Gender.Male));
        u.getMiscData().setStartWeight(85f);
        u.getMiscData().setBodyFatSelfEstimation(20f);
        List<WeightDate> list = new ArrayList<>();
        for (int i = 0; i < weights.length; i++) {
            list.add(new WeightDate(new Date(NOW.getTime() - daysAgo[i] * DAY), weights[i]));
        }
        u.getMiscData().setWeightDateList(list);
        return u;
    }

    /**
     * The current weight is the mean of the newest weigh-ins (at most three, none older than five
     * days before the newest); the other metrics follow from it, height, age and body fat.
     */
    @Test
    public void calculatedDataUpdate() {
        User u = user(new float[]{60f, 82f, 80f}, new int[]{7, 1, 0});
        CalculatedData cd = u.getCalculatedData();
        cd.update(u);
        assertEquals(81f, cd.getCurrentWeight(), 1e-4);
        assertEquals(25f, cd.getBodyMassIndex(), 1e-3);
        assertEquals(30f, cd.getAge(), 0f);
        assertEquals(20f, cd.getBodyFat(), 1e-4);
        assertEquals(64.8f, cd.getFatFreeMass(), 1e-3);
        assertEquals(20f, cd.getFatFreeMassIndex(), 1e-3);
        // no wrist and ankle: the FFMI potential (20 / 25) gives the training level
        assertEquals(1f, cd.getTrainingLevel(), 1e-4);
        assertEquals(1f / 1.8f + 3f, cd.getRecommendedTrainingdays(), 1e-4);

        // more than three recent weigh-ins: only the newest three count
        User four = user(new float[]{100f, 78f, 82f, 80f}, new int[]{3, 2, 1, 0});
        four.getCalculatedData().update(four);
        assertEquals(80f, four.getCalculatedData().getCurrentWeight(), 1e-4);

        // no weigh-in at all: the start weight
        User none = user(new float[0], new int[0]);
        none.getCalculatedData().update(none);
        assertEquals(85f, none.getCalculatedData().getCurrentWeight(), 0f);
    }

    /** Mifflin-St Jeor: User.ggetBMR on the current weight, Util3.getBMR on the start weight. */
    @Test
    public void bmr() {
        User u = user(new float[]{81f}, new int[]{0});
        assertEquals(810 + 5 + 1125 - 150, u.ggetBMR(), 1e-3);
        assertEquals(850 + 5 + 1125 - 150, Util3.getBMR(u), 1e-3);
        u.getPrivateData().setGender(Gender.Female);
        assertEquals(810 - 161 + 1125 - 150, u.ggetBMR(), 1e-3);
        assertEquals(850 - 161 + 1125 - 150, Util3.getBMR(u), 1e-3);
    }

    /**
     * The weekly weight-change limits follow body fat and BMI above the standard, the current
     * weight and the training level; the supplement targets scale with the weight and the goal.
     */
    @Test
    public void goalAndAdditionalRecommendations() {
        User u = user(new float[]{81f}, new int[]{0});
        GoalRecommendations gr = u.getGoalRecommendations();
        gr.update(u);
        // body fat 20 vs 509/26 and BMI 25 vs 23.9 (BMI part capped at 0.03)
        float offset = (20f - 509f / 26f) * 0.019285714f + 0.03f;
        assertEquals(offset, gr.getOffset(), 1e-4);
        assertEquals((offset + 1) * -4 * 0.81f * 0.23026316f, gr.getUpperCutLimit(), 1e-4);
        assertEquals((offset + 0.5f) * -4 * 0.81f * 0.23026316f, gr.getLowerCutLimit(), 1e-4);
        assertEquals(0.81f * 0.23026316f, gr.getLowerGainLimit(), 1e-4);
        assertEquals(1.75f * 0.81f * 0.23026316f, gr.getUpperGainLimit(), 1e-4);

        // aiming at half the upper gain limit, with 2500 kcal of goal macros
        u.getMiscData().getGoalWeightGain().add(new WeightDate(NOW, gr.getUpperGainLimit() / 2));
        u.getMiscData().getGoalMacros().add(new MacroDate(NOW, new Macros(160f, 300f, 70f)));
        AddtionalRecommendations ar = u.getAddtionalRecommendations();
        ar.update(u);
        assertEquals(0.5f, ar.getGoalMultiplier(), 1e-4);
        assertEquals(81f * 0.03f, ar.getLowerCreatin(), 1e-4);
        assertEquals((0.035f - 0.5f * 0.003f) * 81f, ar.getLowerWater(), 1e-4);
        assertEquals(160f * 0.175f, ar.getLowerProteinPerMeal(), 1e-4);
        assertEquals(7f, ar.getSleepLower(), 0f);
        assertEquals(9f, ar.getSleepUpper(), 0f);
    }
}
