/*
 * Builds, once during class initialisation, six int tables that turn an enum constant's ordinal
 * into a small case number for a switch. Each table is sized to its enum's values().length, so
 * every ordinal indexes in range. The listed constants get 1, 2, 3 and so on in the order written
 * here, not in their declared order. Slots never assigned stay 0, Java's default for int arrays,
 * so a switch on table[x.ordinal()] sends such constants to its default branch.
 */
package app.ralbetix;

import app.teldavo.BodyRegion;
import app.teldavo.Difficulty;
import app.teldavo.Equipment;
import app.teldavo.SectionType;
import app.teldavo.WorkoutFocus;
import de.talmeria.common.data.training.Muscle;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class EnumOrdinalMaps {
    /**
     * Indexed by WorkoutFocus.ordinal(): STRENGTH gives 1, CORE_ABS 2, MOBILITY 3, UNKNOWN 4, any
     * other constant 0.
     */
    public static final int[] $SwitchMap$app$teldavo$WorkoutFocus;
    public static final int[] $SwitchMap$app$teldavo$BodyRegion;
    public static final int[] $SwitchMap$app$teldavo$Difficulty;
    public static final int[] $SwitchMap$app$teldavo$Equipment;
    public static final int[] $SwitchMap$app$teldavo$SectionType;
    public static final int[] $SwitchMap$de$mfc$common$data$training$Muscle;

    static {
        // Sizing from values() keeps every ordinal in bounds, whatever number of constants
        // WorkoutFocus declares.
        int[] focusMap = new int[WorkoutFocus.values().length];
        try {
            // Each store sits in its own try. A constant missing from the enum at runtime raises
            // NoSuchFieldError, which skips only that slot and leaves it 0, while the later
            // entries are still filled.
            focusMap[WorkoutFocus.STRENGTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMap[WorkoutFocus.CORE_ABS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMap[WorkoutFocus.MOBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            focusMap[WorkoutFocus.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Assigned after all four stores, so the field receives the finished table.
        $SwitchMap$app$teldavo$WorkoutFocus = focusMap;

        int[] regionMap = new int[BodyRegion.values().length];
        try {
            regionMap[BodyRegion.FULL_BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            regionMap[BodyRegion.UPPER_BODY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            regionMap[BodyRegion.LOWER_BODY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            regionMap[BodyRegion.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$teldavo$BodyRegion = regionMap;

        // Example: if BEGINNER is declared first, difficultyMap[0] becomes 1, and a switch over
        // difficultyMap[d.ordinal()] reaches its case 1 for BEGINNER.
        int[] difficultyMap = new int[Difficulty.values().length];
        try {
            difficultyMap[Difficulty.BEGINNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            difficultyMap[Difficulty.INTERMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            difficultyMap[Difficulty.PRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            difficultyMap[Difficulty.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$teldavo$Difficulty = difficultyMap;

        // Equipment lists three constants, so its case numbers stop at 3, and UNKNOWN is 3 here
        // rather than 4.
        int[] equipmentMap = new int[Equipment.values().length];
        try {
            equipmentMap[Equipment.BODYWEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            equipmentMap[Equipment.DUMBBELLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            equipmentMap[Equipment.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$teldavo$Equipment = equipmentMap;

        // SectionType follows the same pattern with four cases, starting with WARM_UP at 1.
        int[] sectionTypeMap = new int[SectionType.values().length];
        try {
            sectionTypeMap[SectionType.WARM_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sectionTypeMap[SectionType.TRAINING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sectionTypeMap[SectionType.COOLDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sectionTypeMap[SectionType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$teldavo$SectionType = sectionTypeMap;

        // Seventeen Muscle constants get 1 to 17; any further constant that Muscle declares keeps
        // 0 and falls to the default branch.
        int[] muscleMap = new int[Muscle.values().length];
        try {
            muscleMap[Muscle.Abs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Quad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Triceps.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Hamstring.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Biceps.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Chest.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Glute.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Back.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Backextensor.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Calve.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Sidedelt.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Frontdelt.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Reardelt.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.UpperBack.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Traps.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Adductor.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            muscleMap[Muscle.Forearm.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        // This is the last table set; once the static block ends, all six fields are non-null.
        $SwitchMap$de$mfc$common$data$training$Muscle = muscleMap;
    }
}
