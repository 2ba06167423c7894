/*
 * Lists the five workout equipment answers, each linking a WorkoutEquipment value to a title
 * string resource and a description string resource. getEntries returns them in declaration order,
 * which puts LARGE_GYM before SMALL_GYM and HOME_GYM last.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkoutEquipmentChoice {

        BODYWEIGHT_ONLY(WorkoutEquipment.BODYWEIGHT_ONLY, R.string.quest_workout_equipment_bodyweight, R.string.quest_workout_equipment_bodyweight_desc),
        MINIMAL_EQUIPMENT(WorkoutEquipment.MINIMAL_EQUIPMENT, R.string.quest_workout_equipment_minimal, R.string.quest_workout_equipment_minimal_desc),
        LARGE_GYM(WorkoutEquipment.LARGE_GYM, R.string.quest_workout_equipment_gym_large, R.string.quest_workout_equipment_gym_large_desc),
        SMALL_GYM(WorkoutEquipment.SMALL_GYM, R.string.quest_workout_equipment_gym_small, R.string.quest_workout_equipment_gym_small_desc),
        HOME_GYM(WorkoutEquipment.HOME_GYM, R.string.quest_workout_equipment_home_gym, R.string.quest_workout_equipment_home_gym_desc);

        private final WorkoutEquipment category;
        private final int title;
        /**
         * Holds the string resource id paired with the title. Title and description are both ints,
         * so the constructor accepts them swapped without error.
         */
        private final int description;

        /**
         * Built once from values() when the enum class initializes and shared by every getEntries
         * call.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
                return entries;
        }

        WorkoutEquipmentChoice(WorkoutEquipment category, int title ,int description) {
                this.category = category;
                this.title = title;
                this.description = description;
        }

        public final WorkoutEquipment getCategory() {
                return this.category;
        }

        public final int getDescription() {
                return this.description;
        }

        public final int getTitle() {
                return this.title;
        }
}
