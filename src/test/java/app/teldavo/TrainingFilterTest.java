/*
 * Checks the workout overview's filters and the difficulty rule behind them. Preset, region and
 * equipment filters each decide through matches whether a workout stays. An equipment filter shows
 * its equipment's own title unless one is given, and Difficulty.canTrain accepts the receiver's
 * level and the levels below it.
 */
package app.teldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelnomex.tim.mfc.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filter chips of the workout overview: what each keeps, and the titles they show. */
@RunWith(RobolectricTestRunner.class)
public class TrainingFilterTest {

    /**
     * Only duration, region and equipment vary, so each assertion turns on those three alone.
     */
    private static DrataVioWorkout workout(int totalSeconds, MuscleRegion2 region, Equipment equipment) {
        return new DrataVioWorkout(1L, "Core", "", WorkoutCategory.STRENGTH, region, Difficulty.BEGINNER,
                equipment, totalSeconds, 4, true, "core");
    }

    @Test
    public void presetsRegionAndEquipmentKeepTheirWorkouts() {
        // 899 seconds is one second under fifteen minutes; with the 900 seconds below, this pair
        // brackets where SHORT stops matching.
        DrataVioWorkout short14 = workout(14 * 60 + 59, MuscleRegion2.UPPER_BODY, Equipment.BODYWEIGHT);
        DrataVioWorkout long15 = workout(15 * 60, MuscleRegion2.LOWER_BODY, Equipment.DUMBBELLS);

        assertTrue(PresetFilter.Companion.getALL().matches(long15));
        assertTrue(PresetFilter.Companion.getSHORT().matches(short14));
        assertFalse(PresetFilter.Companion.getSHORT().matches(long15));

        assertTrue(new RegionFilter(MuscleRegion2.LOWER_BODY).matches(long15));
        assertFalse(new RegionFilter(MuscleRegion2.LOWER_BODY).matches(short14));

        // A null title makes the filter fall back to the equipment's own string, as the next test
        // shows.
        assertTrue(new EquipmentFilter(Equipment.DUMBBELLS, null).matches(long15));
        assertFalse(new EquipmentFilter(Equipment.DUMBBELLS, null).matches(short14));
    }

    @Test
    public void equipmentTitleFallsBackToTheEquipmentsOwn() {
        assertEquals(R.string.follow_along_filter_dumbbells, new EquipmentFilter(Equipment.DUMBBELLS, null).getTitle());
        assertEquals(R.string.follow_along_filter_all, new EquipmentFilter(Equipment.DUMBBELLS, R.string.follow_along_filter_all).getTitle());
        // The cast selects the numeric overload of assertEquals for the emoji resource.
        assertEquals(R.string.emoji_high_voltage, (int) PresetFilter.Companion.getSHORT().getEmojiRes());
    }

    @Test
    public void difficultyAllowsItsOwnLevelAndLowerOnly() {
        assertTrue(Difficulty.INTERMEDIATE.canTrain(Difficulty.BEGINNER));
        assertFalse(Difficulty.INTERMEDIATE.canTrain(Difficulty.PRO));
        assertFalse(Difficulty.BEGINNER.canTrain(Difficulty.INTERMEDIATE));
        // UNKNOWN as the receiver accepts nothing, not even UNKNOWN, while PRO accepts it.
        assertFalse(Difficulty.UNKNOWN.canTrain(Difficulty.UNKNOWN));
        assertTrue(Difficulty.PRO.canTrain(Difficulty.UNKNOWN));
    }
}
