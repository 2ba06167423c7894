/*
 * Tests the training data model on plain JUnit. It covers per-exercise set statistics and personal
 * records, and the Util3 helpers that add body weight. It also covers how a new TrainingWeek
 * derives from the plan's last week, how clones and dummy weeks behave, TrainData's equipment
 * expressions, units and height formatting, and the CreateUserRequest round trip with
 * User.deepClone.
 */
package de.talmeria.common.data.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.HeightQuestData;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.PersonalRecord;
import de.talmeria.common.data.training.day.exercise.PersonalRecordLogic;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.WeightUnit;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.dto.CreateUserRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class TrainingModelTest {

    /**
     * Reps are stored as bytes, so counts must fit in -128..127; -1 for both actual values marks a
     * set as untracked.
     */
    static TrainingSet set(int goalReps, float goalWeight, int actualReps, float actualWeight) {
        TrainingSet s = new TrainingSet();
        s.setGoalReps((byte) goalReps);
        s.setGoalWeight(goalWeight);
        s.setActualReps((byte) actualReps);
        s.setActualWeight(actualWeight);
        return s;
    }

    /**
     * Set averages leave out untracked (-1) values, minimum and maximum too; the relevant value
     * falls back from actual to adjusted to goal; the muscle volume weighs the catalog's stress by
     * the goal reps; the personal record list keeps one record.
     */
    @Test
    public void exerciseAndSetStatistics() {
        Exercise ex = new Exercise();
        ex.setExerciseCatalogID(1); // Barbell Bench Press: chest 100, triceps 50
        // The sets are goal 10×60 done 8×60, goal 10×60 untracked, and goal 8×70 done 10×65.
        ex.getTrainingSetList().addAll(Arrays.asList(set(10, 60f, 8, 60f), set(10, 60f, -1, -1f), set(8, 70f, 10, 65f)));
        // The untracked set is left out: (8 + 10) / 2 = 9 reps and (60 + 65) / 2 = 62.5 kg.
        assertEquals(9f, ex.getAvgActualReps(), 1e-4);
        assertEquals(62.5f, ex.getAvgActualWeight(), 1e-4);
        // The untracked -1 neither lowers the minimum nor counts toward the maximum.
        assertEquals(65f, ex.getMaxActualWeight(), 0f);
        assertEquals(60f, ex.getMinActualWeight(), 0f);
        // Goal reps are set on every set, so all three count: (10 + 10 + 8) / 3.
        assertEquals(28f / 3f, ex.getAvgGoalReps(), 1e-4);
        // An exercise without sets reports -1, the same marker as an untracked value.
        assertEquals(-1f, new Exercise().getAvgActualReps(), 0f);

        TrainingSet untracked = ex.getTrainingSetList().get(1);
        // Untracked actual reps fall back to the goal of 10.
        assertEquals(10, untracked.getRelevantReps());
        untracked.setAdjustedReps(12);
        // Once set, the adjusted value wins over the goal.
        assertEquals(12, untracked.getRelevantReps());
        assertEquals(8, ex.getTrainingSetList().get(0).getRelevantReps());

        User user = new User();
        // Goal reps total 28; chest stress 100 gives 100 × 28 / 100 = 28, and triceps stress 50
        // gives 14.
        assertEquals(100 * 28 / 100f, ex.ggetVolumeMuscle(DatenbankDummy.getCatalog(user, Language.ENGLISH), Muscle.Chest), 1e-4);
        assertEquals(50 * 28 / 100f, ex.ggetVolumeMuscle(DatenbankDummy.getCatalog(user, Language.ENGLISH), Muscle.Triceps), 1e-4);

        assertFalse(ex.hasValidPR());
        ex.updatePersonalRecord(new PersonalRecord((byte) 5, 100f, new Date()));
        ex.updatePersonalRecord(new PersonalRecord((byte) 3, 110f, new Date()));
        // Two updates leave a single record, the 3 × 110 one.
        assertEquals(1, ex.ggetPersonalRecordCount());
        assertEquals(110f, ex.ggetLastPR().getWeight(), 0f);
        assertTrue(ex.hasValidPR());
        PersonalRecordLogic.fillPRData(ex);
        assertFalse(ex.hasValidPR());

        // body-weight exercises: the stack gets the weight of the moved body part added
        assertEquals(10f + 80f * 0.5f, Util3.getFullWeight(10f, 80f, 0.5f), 1e-4);
        // Each stack weight gets 80 × 0.5 = 40 added: 0 becomes 40 and 5 becomes 45.
        assertEquals(Arrays.asList(40f, 45f), Util3.getFullWeightStack(new ArrayList<>(Arrays.asList(0f, 5f)), 80f, 0.5f));
        // The inverse: a total of 45 minus the 40 of body weight leaves 5.
        assertEquals(5f, Util3.getAdditionalWeight(45f, 80f, 0.5f), 1e-4);
    }

    /**
     * A new week takes the re-entry of the last one and 1.75 % over the current weight; a clone
     * owns its days; dummies replace all but the last two weeks and come back from full data.
     */
    @Test
    public void trainingWeekLifecycle() {
        User user = new User();
        user.setTestValues(new TestValues(true, new Date(1_718_409_600_000L)));
        user.getPrivateData().setGender(de.talmeria.common.data.user.privatedata.Gender.Female);
        user.getPrivateData().setHeight(170f);
        // This single weigh-in of 80 is the base the new week's body weight grows from.
        user.getMiscData().getWeightDateList().add(new WeightDate(new Date(1_718_409_600_000L), 80f));
        user.getAccountdata().setBackwardCompatibilityVersionID(8);
        List<TrainingWeek> plan = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TrainingWeek tw = new TrainingWeek(user);
            TrainingDay day = new TrainingDay();
            day.setName("Day " + i);
            tw.setTrainingDayList(new ArrayList<>(List.of(day)));
            plan.add(tw);
            // Set on every pass, so each week after the first is constructed with the earlier
            // weeks already in the plan.
            user.getTrainData().setTrainingPlan(plan);
        }
        // A re-entry percentage on the last week makes the next week a re-entry.
        plan.get(3).setReEntryPercentage(0.6f);
        TrainingWeek next = new TrainingWeek(user);
        // 80 × 1.0175 = 81.4.
        assertEquals(80f * 1.0175f, next.getTrainingBodyWeight(), 1e-3);
        assertTrue(next.isReentry());
        assertEquals(50f, next.getFatigueMuscleMap().get(Muscle.Chest), 0f);

        // The clone gets its own day objects, so finishing a day in it leaves the original
        // untouched.
        TrainingWeek copy = (TrainingWeek) plan.get(3).clone();
        assertNotSame(plan.get(3).getTrainingDayList().get(0), copy.getTrainingDayList().get(0));
        copy.getTrainingDayList().get(0).setFinishDate(new Date());
        assertNull(plan.get(3).getTrainingDayList().get(0).getFinishDate());
        // Rebuilding a week from the finished copy gives days with no finish date again.
        TrainingWeek again = TrainingWeek.TrainingWeekWithOldDataAndNewBW(user, copy);
        assertNull(again.getTrainingDayList().get(0).getFinishDate());

        // Taken before the dummies go in; the real weeks are restored from this copy.
        User full = user.deepClone();
        // With four weeks, weeks 0 and 1 become dummies and the last two stay real.
        Util3.putTWDummys(user);
        assertTrue(plan.get(0).getIsDummy());
        assertTrue(plan.get(1).getIsDummy());
        assertFalse(plan.get(2).getIsDummy());
        // Restoring brings back the first week's own day name and clears the dummy flags.
        Util3.removeTWDummys(user, full);
        assertEquals("Day 0", user.getTrainData().getTrainingPlan().get(0).getTrainingDayList().get(0).getName());
        assertFalse(user.getTrainData().getTrainingPlan().get(1).getIsDummy());
    }

    /** Equipment: "o" separates alternatives, "u" joins what one alternative needs. */
    @Test
    public void exerciseExclusionByEquipment() {
        // The user owns equipment 1 and 4.
        List<Integer> owned = Arrays.asList(1, 4);
        assertTrue(TrainData.exerciseEquipmentAvailable("-", owned));
        assertTrue(TrainData.exerciseEquipmentAvailable("1u4", owned));
        assertFalse(TrainData.exerciseEquipmentAvailable("1u2", owned));
        // Either 2 or 4 suffices, and 4 is owned.
        assertTrue(TrainData.exerciseEquipmentAvailable("2o4", owned));
        // "o" binds looser than "u": the alternatives are 2, or both 3 and 4, and neither is fully
        // owned.
        assertFalse(TrainData.exerciseEquipmentAvailable("2o3u4", owned));
    }

    /** Units convert from and to the SI base; heights print in cm or feet and inches. */
    @Test
    public void units() {
        // 10 kg × 2.204622 = 22.04622 lb.
        assertEquals(22.04622, WeightUnit.POUND.fromSIUnit(10.0), 1e-9);
        assertEquals(10.0, WeightUnit.POUND.toSIUnit(22.04622), 1e-9);
        assertEquals(80.0, WeightUnit.KILO.toSIUnit(80f), 0);
        assertEquals("180 cm", new HeightQuestData(180f, LengthUnit.CENTIMETER).format());
        // 180 cm is about 70.87 in, which is 5 ft and 10.87 in, printed rounded to 11 in.
        assertEquals("5 ft 11 in", new HeightQuestData(180f, LengthUnit.INCH).format());
    }

    /** A user becomes a create-user request and back; the e-mail is stored in lower case. */
    @Test
    public void dtoRoundTripAndDeepClone() {
        User user = new User();
        user.setEmail("Max@Example.com");
        user.setPassword("secret");
        user.getPrivateData().setFirstname("Max");
        user.getMiscData().setLanguage(Language.GERMAN);
        user.getAccountdata().setGaid("gaid-1");
        // The request carries the user's account, private and misc fields; writeValuesInUser
        // copies them into another user.
        CreateUserRequest request = new CreateUserRequest(user);

        User stored = new User();
        request.writeValuesInUser(stored);
        assertEquals("max@example.com", stored.getEmail());
        assertEquals("secret", stored.getPassword());
        assertEquals("Max", stored.getPrivateData().getFirstname());
        assertEquals(Language.GERMAN, stored.getMiscData().getLanguage());
        assertEquals("gaid-1", stored.getAccountdata().getGaid());

        User clone = stored.deepClone();
        // The clone is equal by value yet has its own nested objects, so edits to the clone stay
        // in the clone.
        assertEquals(stored, clone);
        assertNotSame(stored.getMiscData(), clone.getMiscData());
        clone.getPrivateData().setFirstname("Moritz");
        assertEquals("Max", stored.getPrivateData().getFirstname());
        assertSame(Language.GERMAN, clone.getMiscData().getLanguage());
    }
}
